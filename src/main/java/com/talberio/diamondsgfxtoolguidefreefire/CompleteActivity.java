/*
 * Runs the screen shown after a boost: a one-shot Lottie animation, then a chained fade and slide
 * of the text and the ad area. Also an optional native ad, a refer-app or rating dialog picked
 * from stored counters, and a button that launches the package in selectedAppId. The animation
 * chain and the ad callbacks share finishedAnimation and the loading overlay. The end of the chain
 * always lifts the overlay. A later ad load or failure lifts it again only if the chain has
 * already finished. nativeAd holds the displayed ad so it can be destroyed when it is replaced or
 * when the activity is destroyed.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;
import com.talberio.diamondsgfxtoolguidefreefire.utils.Utils;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;

public class CompleteActivity extends BaseActivity
        implements View.OnClickListener, RatingDialogListener {
    private TextView actionBarTitle;
    private TextView contentText;
    private ImageView backBtn;
    private Button launchAppBtn;
    private LinearLayout adsContainer;
    private LinearLayout optimizedContainer;
    private LottieAnimationView circleGrowAnim;
    private RelativeLayout loadingContainer;

    /**
     * Package name read by both checkAppExists and openApp; nothing in this class reassigns it.
     */
    private String selectedAppId = "com.dts.freefireth";
    /**
     * The ad now shown in the placeholder, kept so it can be destroyed when a newer ad arrives or
     * in onDestroy.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Becomes true only at the very end of the animation chain; the ad callbacks read it so they
     * do not lift the overlay while the chain is still running.
     */
    private boolean finishedAnimation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);

        actionBarTitle = findViewById(R.id.actionBarTitle);
        contentText = findViewById(R.id.contentText);
        backBtn = findViewById(R.id.backBtn);
        launchAppBtn = findViewById(R.id.launchAppBtn);
        adsContainer = findViewById(R.id.adsContainer);
        optimizedContainer = findViewById(R.id.optimizedContainer);
        circleGrowAnim = findViewById(R.id.circleGrowAnim);
        loadingContainer = findViewById(R.id.loadingContainer);

        backBtn.setOnClickListener(this);
        launchAppBtn.setOnClickListener(this);

        // Runs on every onCreate, so each creation of this screen advances the usage counters by
        // one.
        showReferApp();

        // When the flag is off, no ad request is made and the overlay is hidden at once.
        boolean enableShowNativeAd = mFirebaseRemoteConfig.getBoolean(Constants.SHOW_BOOST_COMPLETED_NATIVE_AD_CONFIG_KEY);
        if (enableShowNativeAd) {
            showLoading();
            loadAds();
        } else {
            hideLoading();
        }

        initAnimations();

        checkAppExists();
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the window ignore touches until hideLoading clears the same
        // flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideLoading() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingContainer.setVisibility(View.GONE);
    }

    private void initAnimations() {
        // Both views start fully transparent so they appear only when their step in the chain
        // runs.
        contentText.setAlpha(0);

        adsContainer.setAlpha(0);

        backBtn.setAlpha(0f);
        ViewAnimator.animate(backBtn)
                .alpha(0, 1)
                .duration(4000)
                .start();

        // The chain order is: Lottie ends, then the text fades and slides in, then the ad area
        // fades in and rises from 1000 px below, then the flag is set and the overlay is lifted.
        circleGrowAnim.setAnimation("animation-complete.json");
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires after a single
        // pass.
        circleGrowAnim.setRepeatCount(0);
        circleGrowAnim.playAnimation();
        circleGrowAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewAnimator.animate(contentText)
                        .alpha(0, 1)
                        .duration(1000)
                        .andAnimate(contentText)
                        .slideRightIn()
                        .duration(1500)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                ViewAnimator.animate(adsContainer)
                                        .alpha(0, 1)
                                        .duration(1500)
                                        .andAnimate(adsContainer)
                                        .translationY(1000, 0)
                                        .duration(2000)
                                        .onStop(new AnimationListener.Stop() {
                                            @Override
                                            public void onStop() {
                                                finishedAnimation = true;

                                                // Called whether or not an ad was requested or has
                                                // arrived, so the end of the animation is what
                                                // reliably unblocks touches.
                                                hideLoading();
                                            }
                                        })
                                        .start();
                            }
                        })
                        .start();
            }
        });
    }

    private void checkAppExists() {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        ApplicationInfo info = null;
        try {
            // A missing package throws NameNotFoundException, which leaves info null and hides the
            // launch button below.
            info = packageManager.getApplicationInfo(selectedAppId, 0);
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }
        // A null info or an empty label both hide the button; any non-empty label shows it.
        String appName = info != null ? (String) packageManager.getApplicationLabel(info) : null;
        if (TextUtils.isEmpty(appName)) {
            launchAppBtn.setVisibility(View.GONE);
        } else {
            launchAppBtn.setVisibility(View.VISIBLE);
        }
    }

    void openApp() {
        // Runs before the launch intent is resolved, so it happens even when the launch then fails
        // with the toast.
        ramBooster.clearRAM();

        // Null when the package is not installed or has no launchable activity.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(selectedAppId);
        if (launchIntent == null) {
            Toast.makeText(this, R.string.app_boosted_error, Toast.LENGTH_SHORT).show();
        } else {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(launchIntent);
            // Finishing means that pressing back from the launched app does not return to this
            // screen.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls clearRAM only when ramBooster is non-null; openApp calls it without this check.
        if (ramBooster != null) {
            ramBooster.clearRAM();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
        } else if (id == R.id.launchAppBtn) {
            openApp();
        }
    }

    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        // Only ratings of 4 or 5 open the store page. Every positive click, whatever the rating,
        // then sets the counter to -1.
        if (rate >= 4) {
            Utils.goToGooglePlayRateApp(this);
        }
        // A value of -1 makes checkReviewApp return early on every later run.
        PrefUtils.with(this).setNumberOfUsage(-1);
    }

    @Override
    public void onNeutralButtonClicked() {

    }

    @Override
    public void onNegativeButtonClicked() {

    }

    private void showReferApp() {
        long numberOfOpeningAppToShowReferApp = mFirebaseRemoteConfig.getLong("number_of_opening_app_to_show_refer_app");
        String packageName = mFirebaseRemoteConfig.getString("refer_app_id");
        int usageTime = PrefUtils.with(this).getUsageTime();
        // The refer dialog is skipped whenever this package is already on the device.
        boolean isAppInstall = Utils.isPackageInstalled(packageName, getPackageManager());

        // Usage time 0 never shows the dialog. With numberOfOpeningAppToShowReferApp = 5 it
        // shows when the stored value is 5, 10, 15 and so on, and only while the referred package
        // is not installed.
        if (usageTime != 0 && usageTime % numberOfOpeningAppToShowReferApp == 0 && !isAppInstall) {
            ReferAppDialog.newInstance().show(getSupportFragmentManager(), ReferAppDialog.class.getSimpleName());
        } else {
            // Reached only when the refer dialog is not shown, so the two dialogs never open in
            // the same onCreate.
            checkReviewApp();
        }
        // Incremented in both branches, so the stored value counts every creation of this screen.
        PrefUtils.with(this).setUsageTime(usageTime + 1);
    }

    private void checkReviewApp() {
        int numberOfTimeUsingApp = PrefUtils.with(this).getNumberOfUsage();
        // A negative count means the user already tapped Like or rated. The early return also
        // skips the increment, so the value stays at -1.
        if (numberOfTimeUsingApp < 0) {
            return;
        } else if (numberOfTimeUsingApp != 0 && numberOfTimeUsingApp % 3 == 0) {
            new AppRatingDialog.Builder()
                    .setPositiveButtonText(R.string.submit)
                    .setNegativeButtonText(android.R.string.cancel)
                    .setNeutralButtonText(R.string.later)
                    .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad), getString(R.string.not_good), getString(R.string.quite_ok), getString(R.string.very_good), getString(R.string.excellent)))
                    .setDefaultRating(4)
                    .setTitle(R.string.did_you_like_the_app)
                    .setDescription(R.string.let_us_know_what_you_think)
                    .setCommentInputEnabled(true)
                    .setStarColor(R.color.rate_app_star_color)
                    .setNoteDescriptionTextColor(R.color.iconColor)
                    .setTitleTextColor(R.color.black)
                    .setDescriptionTextColor(R.color.iconColor)
                    .setCommentTextColor(R.color.rate_app_note_text_color)
                    .setCommentBackgroundColor(R.color.rate_app_comment_background_color)
                    .setWindowAnimation(R.style.MyDialogFadeAnimation)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create(this)
                    .show();
        }
        // The pre-increment writes the read value plus one, for example 0 becomes 1.
        PrefUtils.with(this).setNumberOfUsage(++numberOfTimeUsingApp);
    }

    private void loadAds() {
        String adId = mFirebaseRemoteConfig.getString(Constants.BOOST_COMPLETED_NATIVE_AD_ID_CONFIG_KEY);
        AdLoader.Builder builder = new AdLoader.Builder(this, adId);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The previous ad is destroyed before the reference is replaced, so only
                        // one ad is held at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.layout_ad_unified, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                        // If the animation is still running, the end of its chain lifts the
                        // overlay instead.
                        if (finishedAnimation) {
                            hideLoading();
                        }
                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failure leaves the placeholder empty. As with a load, it lifts the overlay only when
        // the animation has finished.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (finishedAnimation) {
                    hideLoading();
                }
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is registered before setNativeAd is called.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout, so the other views do not shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, unlike body and call to action, so it takes no space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the superclass tears down the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
