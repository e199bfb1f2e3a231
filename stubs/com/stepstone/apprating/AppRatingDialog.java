// Replacement for com.stepstone.apprating:app-rating (not served here): a rating dialog with a
// title, a description, stars, the note of the chosen star count, an optional comment box and
// three buttons that report to the host activity's RatingDialogListener.
package com.stepstone.apprating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {
    private final FragmentActivity activity;
    private final Builder builder;

    private AppRatingDialog(FragmentActivity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    /**
     * Builds and shows a plain AlertDialog here; the library shows its dialog as a fragment, which
     * the fragment manager brings back after a configuration change.
     */
    public void show() {
        // Only the activity is told here, and an activity that doesn't implement
        // RatingDialogListener throws ClassCastException on show; the library can also report to a
        // target fragment.
        final RatingDialogListener listener = (RatingDialogListener) activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 32, 48, 0);
        content.addView(text(builder.title, builder.titleTextColor));
        content.addView(text(builder.description, builder.descriptionTextColor));

        final RatingBar ratingBar = new RatingBar(activity);
        // Always five stars here; the library takes the count from setNumberOfStars, which this
        // Builder lacks.
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        if (Build.VERSION.SDK_INT >= 21) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(color(builder.starColor)));
        }
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        content.addView(ratingBar, wrap);

        final TextView note = text(0, builder.noteDescriptionTextColor);
        content.addView(note);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                int stars = (int) rating;
                note.setText(stars > 0 && stars <= builder.noteDescriptions.size() ? builder.noteDescriptions.get(stars - 1) : "");
            }
        });
        ratingBar.setRating(builder.defaultRating);

        final EditText comment = new EditText(activity);
        if (builder.commentInputEnabled) {
            comment.setTextColor(color(builder.commentTextColor));
            comment.setBackgroundColor(color(builder.commentBackgroundColor));
            content.addView(comment);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveButtonClicked((int) ratingBar.getRating(), comment.getText().toString());
                    }
                })
                .setNeutralButton(builder.neutralButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNeutralButtonClicked();
                    }
                })
                .setNegativeButton(builder.negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.getWindow().setWindowAnimations(builder.windowAnimation);
        dialog.show();
    }

    private TextView text(int textRes, int colorRes) {
        TextView textView = new TextView(activity);
        if (textRes != 0) {
            textView.setText(textRes);
        }
        textView.setTextColor(color(colorRes));
        return textView;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    public static class Builder {
        private int positiveButtonText, negativeButtonText, neutralButtonText, title, description;
        private int starColor, noteDescriptionTextColor, titleTextColor, descriptionTextColor;
        private int commentTextColor, commentBackgroundColor, windowAnimation, defaultRating;
        private List<String> noteDescriptions;
        private boolean commentInputEnabled, cancelable, canceledOnTouchOutside;

        public Builder setPositiveButtonText(int text) {
            positiveButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(int text) {
            negativeButtonText = text;
            return this;
        }

        public Builder setNeutralButtonText(int text) {
            neutralButtonText = text;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setCommentInputEnabled(boolean enabled) {
            commentInputEnabled = enabled;
            return this;
        }

        public Builder setStarColor(int color) {
            starColor = color;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int color) {
            noteDescriptionTextColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder setDescriptionTextColor(int color) {
            descriptionTextColor = color;
            return this;
        }

        public Builder setCommentTextColor(int color) {
            commentTextColor = color;
            return this;
        }

        public Builder setCommentBackgroundColor(int color) {
            commentBackgroundColor = color;
            return this;
        }

        public Builder setWindowAnimation(int style) {
            windowAnimation = style;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
