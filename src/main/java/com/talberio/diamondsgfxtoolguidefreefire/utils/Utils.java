/*
 * Static helpers that open a package's Play Store page, with this app's own page used for ratings,
 * and check through PackageManager whether a package is installed.
 */
package com.talberio.diamondsgfxtoolguidefreefire.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Play Store links and package checks shared by the screens.
 */
public class Utils {

    public static void goToGooglePlayRateApp(Context context) {
        goToGooglePlay(context, context.getPackageName());
    }

    /**
     * Opens the Play Store page of packageName, in the browser when no app handles market: links.
     */
    public static void goToGooglePlay(Context context, String packageName) {
        try {
            // The market: URI is tried first; ActivityNotFoundException means no app takes it, and
            // the https page is opened instead with the same id.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra data; only whether the lookup succeeds matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
