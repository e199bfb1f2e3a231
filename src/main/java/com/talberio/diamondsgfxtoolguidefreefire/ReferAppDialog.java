/*
 * Builds an alert dialog whose positive button opens the Play Store page of the package named by
 * the remote config key refer_app_id; the negative button only dismisses it.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.talberio.diamondsgfxtoolguidefreefire.utils.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Invites the user to try the app in remote config refer_app_id, through its Play Store page.
 */
public class ReferAppDialog extends DialogFragment {

    public static ReferAppDialog newInstance() {
        // No arguments are stored, so the dialog has no state to restore when it is recreated.
        return new ReferAppDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.refer_app_title)
                .setMessage(R.string.refer_app_message)
                .setPositiveButton(R.string.try_it, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read on the click, not at creation, so a value fetched while
                        // the dialog is open is used.
                        Utils.goToGooglePlay(getActivity(), FirebaseRemoteConfig.getInstance().getString("refer_app_id"));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
