/*
 * Finds the launcher activity from the package manager's launch intent rather than naming it, and
 * runs it through Robolectric's full create-to-resume setup. It then walks the window's view tree
 * and prints the text of each shown button in tree order.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, from the manifest's launcher entry, and prints
 * the buttons that the home screen shows. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A missing launch intent fails here with a NullPointerException, and a class that is not
        // an Activity fails with a ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Started " + type.getSimpleName() + "; its buttons:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Buttons are not descended into, and buttons that are not shown, including those under a
        // hidden parent, are skipped.
        if (view instanceof Button && view.isShown()) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
