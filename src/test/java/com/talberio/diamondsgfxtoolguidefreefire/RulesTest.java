/*
 * Edge-case tests on the same fixture. They cover visit counting on the completed screen, negative
 * and low-star rating paths, missing launch intents and link handlers, a guide step opened without
 * its extra, the home screen with the ad flag off, and RamBooster with its setting off. Each test
 * sets up state through PrefUtils, install or remote config before driving the screens.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talberio.diamondsgfxtoolguidefreefire.guide.ContentGuideActivity;
import com.talberio.diamondsgfxtoolguidefreefire.settings.SettingActivity;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;
import com.talberio.diamondsgfxtoolguidefreefire.utils.RamBooster;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths that the jobs rest on, grouped by screen. */
public class RulesTest extends AppTestBase {

    private boolean referShown(CompleteActivity complete) {
        // The referral dialog is added by a queued fragment transaction, so the looper runs before
        // the tag lookup.
        idle(0);
        return complete.getSupportFragmentManager().findFragmentByTag("ReferAppDialog") != null;
    }

    @Test
    public void completedVisitCounting() {
        // The first visit shows neither dialog, though 0 divides by every N.
        assertFalse(referShown(complete()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Both counters start at 0, and this visit raises each to 1.
        assertEquals(1, PrefUtils.with(app).getUsageTime());
        assertEquals(1, PrefUtils.with(app).getNumberOfUsage());

        // The N-th visit asks for a rating instead while the referred app is installed.
        install(app.getString(R.string.refer_app_id_placeholder), false);
        PrefUtils.with(app).setUsageTime(5);
        // 5 and 3 each make a prompt visit; with the referred app installed, only the rating
        // dialog is expected.
        PrefUtils.with(app).setNumberOfUsage(3);
        assertFalse(referShown(complete()));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void negativeCountNeverPromptsAndStaysNegative() {
        // Any negative count, not only -1, must block the prompt and survive the visit unchanged.
        PrefUtils.with(app).setNumberOfUsage(-3);
        complete();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(-3, PrefUtils.with(app).getNumberOfUsage());
    }

    @Test
    public void threeStarSubmitOpensNoStoreButEndsThePrompt() {
        PrefUtils.with(app).setNumberOfUsage(6);
        CompleteActivity complete = complete();
        submitRating(3);
        assertNull(shadowOf(complete).getNextStartedActivity());
        assertEquals(-1, PrefUtils.with(app).getNumberOfUsage());
    }

    @Test
    public void launchWithNoLaunchIntentShowsAToastAndStays() {
        install(GAME, false);
        CompleteActivity complete = complete();
        complete.findViewById(R.id.launchAppBtn).performClick();
        assertEquals(app.getString(R.string.app_boosted_error), ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
    }

    @Test
    public void privacyLinkWithNoAppShowsAToast() {
        SettingActivity settings = click(launch(), R.id.settingBtn, SettingActivity.class);
        // checkActivities makes startActivity throw when no activity resolves the intent, as on a
        // device with no browser.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.privacyPolicyContainer).performClick();
        assertEquals(app.getString(R.string.no_app_handle_this_request), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideStepWithoutExtraKeepsTheLayoutText() {
        // The step is built directly, not from the list, so the intent carries no step extra.
        ContentGuideActivity step = Robolectric.buildActivity(ContentGuideActivity.class,
                new Intent(app, ContentGuideActivity.class)).setup().get();
        assertEquals(app.getString(R.string.choose_step), ((TextView) step.findViewById(R.id.contentText)).getText().toString());
    }

    @Test
    public void homeWithTheAdFlagOffShowsNoOverlay() {
        launch();
        // The override is set after the first launch, so the second launch must read false and
        // show no overlay.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.<String, Object>singletonMap(
                Constants.SHOW_FULLSCREEN_AD_BEFORE_STARTING_GUIDE_CONFIG_KEY, false));
        assertEquals(View.GONE, launch().findViewById(R.id.loadingContainer).getVisibility());
    }

    @Test
    public void ramBoostOffKillsNothing() {
        ActivityManager manager = runOtherApp();
        PrefUtils.with(app).setRamBoost(false);
        // Calls RamBooster directly; with the setting off, it returns before asking for processes.
        new RamBooster(app).clearRAM();
        assertNull(shadowOf(manager).getBackgroundPackage());
    }
}
