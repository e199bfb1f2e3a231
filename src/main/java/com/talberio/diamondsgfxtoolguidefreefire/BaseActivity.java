/*
 * Shared setup for the app's screens. onCreate takes the Firebase Remote Config singleton and
 * builds a RamBooster, so subclasses must call super.onCreate before touching either field or
 * calling initConfigs. checkPing fills a pingText view from the PrefUtils cache, times a
 * reachability check on a worker thread, stores the result back in the cache and posts it to the
 * same view on the UI thread.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;
import com.talberio.diamondsgfxtoolguidefreefire.utils.RamBooster;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen. It holds the remote config, the RAM booster and the settings button that
 * each subclass looks up in its own layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Assigned by subclasses, as SelectResolutionActivity does after setContentView; null until
     * then.
     */
    protected View settingBtn;
    protected FirebaseRemoteConfig mFirebaseRemoteConfig;
    protected RamBooster ramBooster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // RamBooster keeps only the application context, so it does not hold on to this activity.
        ramBooster = new RamBooster(this);
    }

    /**
     * Sets the defaults used until remote values replace them, for each key that the app reads.
     */
    protected void initConfigs() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(Constants.SHOW_FULLSCREEN_AD_BEFORE_STARTING_GUIDE_CONFIG_KEY, true);
        defaults.put(Constants.AFTER_BOOSTING_FULLSCREEN_AD_ID_CONFIG_KEY, getString(R.string.after_boosting_fullscreen_ad_id_test));
        defaults.put(Constants.SHOW_BOOST_COMPLETED_NATIVE_AD_CONFIG_KEY, true);
        defaults.put(Constants.BOOST_COMPLETED_NATIVE_AD_ID_CONFIG_KEY, getString(R.string.boost_completed_native_ad_id_test));
        // A divisor in CompleteActivity, so it is never 0.
        defaults.put("number_of_opening_app_to_show_refer_app", 5L);
        defaults.put("refer_app_id", getString(R.string.refer_app_id_placeholder));
        // Values fetched from the remote service take precedence over these defaults for the same
        // key.
        mFirebaseRemoteConfig.setDefaults(defaults);
    }

    /**
     * Shows the cached ping at once, then measures a new one in the background. Layouts without a
     * pingText are left alone.
     */
    protected void checkPing() {
        final TextView pingText = findViewById(R.id.pingText);
        if (pingText == null) {
            return;
        }
        pingText.setText(PrefUtils.with(this).getPingCache());
        final String host = getString(R.string.ping_host);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The measured time covers the name lookup plus the check, capped by its 1000 ms
                // timeout; for example, a start of 5000 and an end of 5042 gives "42 ms".
                long start = System.currentTimeMillis();
                try {
                    InetAddress.getByName(host).isReachable(1000);
                } catch (Exception e) {
                    // A failed lookup leaves both the cache and the view on the cached text.
                    return;
                }
                final String ping = (System.currentTimeMillis() - start) + " ms";
                PrefUtils.with(BaseActivity.this).setPingCache(ping);
                // Views may be changed only on the main thread, hence the post back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pingText.setText(ping);
                    }
                });
            }
        }).start();
    }
}
