/*
 * Shared fixture for the Robolectric tests. reset runs before each test, clearing the PrefUtils
 * static instance by reflection and emptying fetched remote config so no state carries over.
 * launch, click and follow drive screens like a user: each step reads the next intent the current
 * activity started, checks its target class and builds that activity from the same intent. install
 * and runOtherApp shape the package and process lists, and idle advances the main looper's virtual
 * clock.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Walks the app the way a user does: from the launcher entry, through the intents it starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String GAME = "com.dts.freefireth";
    /**
     * This is the only package runOtherApp lists as running, so it is the one RamBooster kills.
     */
    static final String OTHER = "com.example.other";

    Application app;

    @Before
    public void reset() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        Field instance = PrefUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Drops any values a previous test fetched, such as the ad flag override in RulesTest.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.<String, Object>emptyMap());
    }

    MainActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so successive calls read successive starts;
        // if nothing was started, the null fails the test with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        return follow(from, next);
    }

    CompleteActivity complete() {
        QualityActivity quality = click(click(launch(), R.id.gfxToolBtn, SelectResolutionActivity.class),
                R.id.nextBtn, QualityActivity.class);
        BoostActivity boost = click(quality, R.id.nextBtn, BoostActivity.class);
        // Matches the BOOST_DURATION_MS of 2000 in BoostActivity; with less virtual time
        // CompleteActivity is not yet started, so follow would fail.
        idle(2000);
        return follow(boost, CompleteActivity.class);
    }

    static void idle(long millis) {
        // Runs main-looper tasks that fall due within the given virtual time; idle(0) runs only
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the completion animation load on its own thread and play out. */
    static void playOut(CompleteActivity activity) throws InterruptedException {
        View overlay = activity.findViewById(R.id.loadingContainer);
        // Runs at most 100 rounds of 20 ms real sleep plus 500 ms looper time, about 2 s real and
        // 50 s virtual, and ends once the overlay is no longer visible.
        for (int i = 0; i < 100 && overlay.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle(500);
        }
    }

    void install(String packageName, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Without launchable, the package exists but has no launcher activity and so no launch
        // intent, which is the case RulesTest uses for its toast.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    ActivityManager runOtherApp() {
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.pkgList = new String[]{OTHER};
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the whole process list; getBackgroundPackage then reports the package passed to
        // killBackgroundProcesses.
        shadowOf(manager).setProcesses(Collections.singletonList(other));
        return manager;
    }

    /** Picks the stars in the latest rating dialog and submits them. */
    static void submitRating(int stars) {
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) find(rating.getWindow().getDecorView())).setRating(stars);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private static View find(View view) {
        if (view instanceof RatingBar) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
