// Replacement for com.stepstone.apprating:app-rating (not served here): what the host activity
// hears from the rating dialog.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNeutralButtonClicked();

    void onNegativeButtonClicked();
}
