/*
 * Runs the home screen, which has three buttons and a settings entry. When the remote flag for a
 * full-screen ad before the guide is on, a touch-blocking overlay stays up while an interstitial
 * loads, using the after-boosting ad ID key. A load or a failure lifts the overlay. Tapping Guide
 * shows the interstitial if it is ready, and the ad's close callback then opens the guide list.
 * Otherwise Guide opens the list directly. Tapping Like sets the usage counter to -1, which
 * suppresses the rating prompt on the completion screen, and then opens the store.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.talberio.diamondsgfxtoolguidefreefire.guide.GuideListActivity;
import com.talberio.diamondsgfxtoolguidefreefire.settings.SettingActivity;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;
import com.talberio.diamondsgfxtoolguidefreefire.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private Button guideBtn;
    private Button gfxToolBtn;
    private Button likeBtn;

    private View loadingContainer;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Called before any remote config value below is read.
        initConfigs();

        guideBtn = findViewById(R.id.guideBtn);
        gfxToolBtn = findViewById(R.id.gfxToolBtn);
        likeBtn = findViewById(R.id.likeBtn);

        guideBtn.setOnClickListener(this);
        gfxToolBtn.setOnClickListener(this);
        likeBtn.setOnClickListener(this);

        settingBtn = findViewById(R.id.settingBtn);
        // Only wired when the layout provides a settings button.
        if (settingBtn != null) {
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }

        loadingContainer = findViewById(R.id.loadingContainer);
        boolean showFullScreenAdBeforeStartingGuide = mFirebaseRemoteConfig.getBoolean(Constants.SHOW_FULLSCREEN_AD_BEFORE_STARTING_GUIDE_CONFIG_KEY);
        if (showFullScreenAdBeforeStartingGuide) {
            showLoading();
            // Without this call mInterstitialAd stays null, and Guide always opens the list
            // directly.
            initInterstitialAd();
        } else {
            hideLoading();
        }
    }

    private void initInterstitialAd() {
        String adId = mFirebaseRemoteConfig.getString(Constants.AFTER_BOOSTING_FULLSCREEN_AD_ID_CONFIG_KEY);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(adId);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Load and failure both lift the overlay, so the screen is never left blocked once
                // the request ends.
                hideLoading();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                hideLoading();
            }

            @Override
            public void onAdClosed() {
                // Requests a fresh ad so a later Guide tap can show one again; the guide list is
                // opened only after the ad closes.
                if (mInterstitialAd != null) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                Intent intent = new Intent(MainActivity.this, GuideListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}
        });
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideLoading() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.guideBtn) {
            // When the ad failed or is still loading, the user goes straight to the guide list.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Intent intent = new Intent(this, GuideListActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.gfxToolBtn) {
            Intent intent = new Intent(this, SelectResolutionActivity.class);
            startActivity(intent);
        } else if (id == R.id.likeBtn) {
            // Setting -1 stops the completion screen from ever asking for a rating again.
            PrefUtils.with(this).setNumberOfUsage(-1);
            Utils.goToGooglePlayRateApp(this);
        }
    }

}
