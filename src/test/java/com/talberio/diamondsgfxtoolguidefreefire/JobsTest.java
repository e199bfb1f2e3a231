/*
 * End-to-end tests, one per user job, each entering through launch() and moving between screens
 * with click and follow, so the intents the app starts are checked along the way. They assert on
 * views, window flags, started intents and PrefUtils values. Timed behaviour is driven by idling
 * the main looper. The ping and the completion animation involve other threads, so they are
 * awaited by polling with short real sleeps. storedSettingsReadBackAndClear exercises PrefUtils
 * directly.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talberio.diamondsgfxtoolguidefreefire.guide.ContentGuideActivity;
import com.talberio.diamondsgfxtoolguidefreefire.guide.GuideListActivity;
import com.talberio.diamondsgfxtoolguidefreefire.settings.SettingActivity;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a job of the app, each from the app's start. */
public class JobsTest extends AppTestBase {

    /**
     * Prefix of the market: URI that Utils.goToGooglePlay tries first; these tests expect that
     * path, not the https fallback.
     */
    private static final String STORE = "market://details?id=";

    @Test
    public void startOpensHomeWithItsButtons() {
        MainActivity main = launch();
        for (int id : new int[]{R.id.guideBtn, R.id.gfxToolBtn, R.id.likeBtn, R.id.settingBtn}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void guideWaitsForTheAdThenOpensTheList() {
        MainActivity main = launch();
        View overlay = main.findViewById(R.id.loadingContainer);
        // Right after launch the overlay is up and the window ignores touches, so the guide button
        // cannot be pressed early.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // After one second of looper time, the overlay must be gone and touches accepted again.
        idle(1000);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        click(main, R.id.guideBtn, GuideListActivity.class);
    }

    @Test
    public void eachGuideStepShowsItsText() {
        GuideListActivity list = click(launch(), R.id.guideBtn, GuideListActivity.class);
        int[] buttons = {R.id.step1Btn, R.id.step2Btn, R.id.step3Btn, R.id.step4Btn, R.id.step5Btn};
        int[] texts = {R.string.step_1_content, R.string.step_2_content, R.string.step_3_content,
                R.string.step_4_content, R.string.step_5_content};
        // Each round goes back to the same list. For example, for i = 2, step3Btn must open a step
        // showing step_3_content, whose gfxToolBtn reaches the resolution picker and whose backBtn
        // finishes it.
        for (int i = 0; i < 5; i++) {
            ContentGuideActivity step = click(list, buttons[i], ContentGuideActivity.class);
            assertEquals(app.getString(texts[i]), ((TextView) step.findViewById(R.id.contentText)).getText().toString());
            // Started intents are read per activity, so the step's own starts do not disturb the
            // list's next click.
            click(step, R.id.gfxToolBtn, SelectResolutionActivity.class);
            step.findViewById(R.id.backBtn).performClick();
            assertTrue(step.isFinishing());
        }
    }

    @Test
    public void settingsShowAndSaveEachChangeAndOpenThePolicy() {
        SettingActivity settings = click(launch(), R.id.settingBtn, SettingActivity.class);
        CheckBox ramBoost = settings.findViewById(R.id.ramBoostCheckBox);
        CheckBox cleaning = settings.findViewById(R.id.cleaningScheduleCheckBox);
        // These are the defaults on a fresh install: RAM boost on, cleaning schedule off.
        assertTrue(ramBoost.isChecked());
        assertFalse(cleaning.isChecked());
        ramBoost.performClick();
        cleaning.performClick();
        assertFalse(PrefUtils.with(app).getRamBoost());
        assertTrue(PrefUtils.with(app).getCleaningSchedule());
        settings.findViewById(R.id.privacyPolicyContainer).performClick();
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://"));
    }

    @Test
    public void likeTurnsThePromptOffAndOpensTheStorePage() {
        MainActivity main = launch();
        main.findViewById(R.id.likeBtn).performClick();
        // -1 is the count that ends rating prompts, as everyThirdCountAsksForARating and RulesTest
        // also expect.
        assertEquals(-1, PrefUtils.with(app).getNumberOfUsage());
        assertEquals(STORE + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void resolutionSliderShowsAndSavesItsPosition() {
        PrefUtils.with(app).setResolutionProgress(30);
        SelectResolutionActivity picker = click(launch(), R.id.gfxToolBtn, SelectResolutionActivity.class);
        SeekBar slider = picker.findViewById(R.id.resolutionSeekBar);
        assertEquals(30, slider.getProgress());
        // The progress is set from code, yet the listener must still save it, since PrefUtils is
        // read right after with no looper idle.
        slider.setProgress(70);
        assertEquals(70, PrefUtils.with(app).getResolutionProgress());
        click(picker, R.id.nextBtn, QualityActivity.class);
    }

    @Test
    public void qualitySlidersSaveTheirOwnPositionsAndShowThePing() throws InterruptedException {
        PrefUtils.with(app).setFPSProgress(20);
        PrefUtils.with(app).setRenderingQualityProgress(40);
        // A known stale value lets the loop below tell when the background measurement has
        // replaced it.
        PrefUtils.with(app).setPingCache("9 ms");
        QualityActivity quality = click(click(launch(), R.id.gfxToolBtn, SelectResolutionActivity.class),
                R.id.nextBtn, QualityActivity.class);
        TextView ping = quality.findViewById(R.id.pingText);
        SeekBar fps = quality.findViewById(R.id.fpsSeekBar);
        SeekBar rendering = quality.findViewById(R.id.renderingQualitySeekBar);
        assertEquals(20, fps.getProgress());
        assertEquals(40, rendering.getProgress());
        fps.setProgress(60);
        rendering.setProgress(80);
        assertEquals(60, PrefUtils.with(app).getFPSProgress());
        assertEquals(80, PrefUtils.with(app).getRenderingQualityProgress());
        // Runs up to 200 rounds of 10 ms real sleep plus running due looper tasks, about 2 s in
        // all, until the worker's posted text replaces "9 ms".
        for (int i = 0; i < 200 && ping.getText().toString().equals("9 ms"); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(ping.getText().toString().matches("\\d+ ms"));
        assertEquals(ping.getText().toString(), PrefUtils.with(app).getPingCache());
        click(quality, R.id.nextBtn, BoostActivity.class);
        // Unlike the resolution picker, the quality screen finishes itself when it moves on to
        // boosting.
        assertTrue(quality.isFinishing());
    }

    @Test
    public void boostClearsRamThenOpensTheCompletedScreen() {
        ActivityManager manager = runOtherApp();
        complete();
        // OTHER being killed shows that RamBooster ran with the default setting, RAM boost on.
        assertEquals(OTHER, shadowOf(manager).getBackgroundPackage());
    }

    @Test
    public void completedScreenPlaysOutAndLaunchesTheGame() throws InterruptedException {
        // While paused, the shadow choreographer runs frame callbacks only as the main looper's
        // clock advances, which playOut does.
        ShadowChoreographer.setPaused(true);
        CompleteActivity complete = complete();
        assertEquals(View.VISIBLE, complete.findViewById(R.id.loadingContainer).getVisibility());
        assertEquals(View.GONE, complete.findViewById(R.id.launchAppBtn).getVisibility());
        playOut(complete);
        assertEquals(View.GONE, complete.findViewById(R.id.loadingContainer).getVisibility());
        // Full alpha on the ads container and the back button shows that the fade-ins reached
        // their end values.
        assertEquals(1f, complete.findViewById(R.id.adsContainer).getAlpha(), 0f);
        ImageView back = complete.findViewById(R.id.backBtn);
        assertEquals(255, back.getImageAlpha());
        assertEquals(1f, back.getAlpha(), 0f);
        back.performClick();
        assertTrue(complete.isFinishing());

        // Second pass: with the game installed and launchable, a new run through the flow must
        // show the launch button.
        install(GAME, true);
        complete = complete();
        View launch = complete.findViewById(R.id.launchAppBtn);
        assertEquals(View.VISIBLE, launch.getVisibility());
        launch.performClick();
        assertEquals(GAME, shadowOf(complete).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void everyFifthVisitRefersTheOtherApp() {
        // A usage count of 5 with the default divisor of 5 makes this a referral visit, after
        // which the count is 6.
        PrefUtils.with(app).setUsageTime(5);
        CompleteActivity complete = complete();
        // The dialog fragment is added by a queued transaction, so the looper runs before the
        // lookup by tag.
        idle(0);
        DialogFragment refer = (DialogFragment) complete.getSupportFragmentManager().findFragmentByTag("ReferAppDialog");
        ((AlertDialog) refer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // No refer_app_id was fetched, so the placeholder default from initConfigs is the package
        // opened.
        assertEquals(STORE + app.getString(R.string.refer_app_id_placeholder),
                shadowOf(complete).getNextStartedActivity().getDataString());
        assertEquals(6, PrefUtils.with(app).getUsageTime());
    }

    @Test
    public void everyThirdCountAsksForARating() {
        // A count of 3 is a rating visit; five stars opens this app's store page and sets the
        // count to -1.
        PrefUtils.with(app).setNumberOfUsage(3);
        CompleteActivity complete = complete();
        submitRating(5);
        assertEquals(STORE + app.getPackageName(), shadowOf(complete).getNextStartedActivity().getDataString());
        assertEquals(-1, PrefUtils.with(app).getNumberOfUsage());
    }

    @Test
    public void storedSettingsReadBackAndClear() {
        PrefUtils prefs = PrefUtils.with(app);
        prefs.setCpuTurbo(true);
        prefs.setGpuTurbo(true);
        prefs.setRamBoost(false);
        prefs.setCleaningSchedule(true);
        prefs.setResolutionProgress(1);
        prefs.setVersionPos(2);
        prefs.setBoostOptionPos(3);
        prefs.setFPSProgress(4);
        prefs.setRenderingQualityProgress(5);
        prefs.setSpeedUpInternetConnection(true);
        prefs.setUsageTime(6);
        prefs.setNumberOfUsage(7);
        prefs.setPingCache("8 ms");
        prefs.setUltraMode(true);
        prefs.setLastTimeShowUltraBoostRewardAds(9L);
        // Values are read through the writing object and through a fresh one, so they must come
        // from storage, not from the fields of one instance.
        for (PrefUtils read : new PrefUtils[]{prefs, new PrefUtils(app)}) {
            assertEquals("true true false true true true 1 2 3 4 5 6 7 8 ms 9", values(read));
        }
        prefs.clear();
        // After clear, each value is back to its default; RAM boost is the only flag that defaults
        // to true.
        assertEquals("false false true false false false 0 0 0 0 0 0 0  0", values(prefs));
    }

    /** Every stored value of prefs: the flags first, then the positions, counts, ping and time. */
    private static String values(PrefUtils p) {
        return p.getCpuTurbo() + " " + p.getGpuTurbo() + " " + p.getRamBoost() + " " + p.getCleaningSchedule() + " "
                + p.getSpeedUpInternetConnection() + " " + p.getUltraMode() + " " + p.getResolutionProgress() + " "
                + p.getVersionPos() + " " + p.getBoostOptionPos() + " " + p.getFPSProgress() + " "
                + p.getRenderingQualityProgress() + " " + p.getUsageTime() + " " + p.getNumberOfUsage() + " "
                + p.getPingCache() + " " + p.getLastTimeShowUltraBoostRewardAds();
    }
}
