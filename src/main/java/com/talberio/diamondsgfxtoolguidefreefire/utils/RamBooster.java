/*
 * Kills the background processes of each package listed among the running app processes, except
 * this app's own, and only while the PrefUtils RAM boost flag is on. Only the application context
 * is kept, so holding a RamBooster retains no activity.
 */
package com.talberio.diamondsgfxtoolguidefreefire.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Frees memory by killing the background processes of the other running apps, while the RAM
 * boost setting is on.
 */
public class RamBooster {

    private final Context context;

    public RamBooster(Context context) {
        this.context = context.getApplicationContext();
    }

    public void clearRAM() {
        if (!PrefUtils.with(context).getRamBoost()) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list ends the call with nothing killed.
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            for (String packageName : process.pkgList) {
                if (!packageName.equals(context.getPackageName())) {
                    activityManager.killBackgroundProcesses(packageName);
                }
            }
        }
    }
}
