/*
 * Runs the RAM clean-up on creation, then after two seconds on the main looper opens
 * CompleteActivity and finishes itself.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Clears RAM while a progress bar shows, then moves on to CompleteActivity.
 */
public class BoostActivity extends BaseActivity {

    private static final long BOOST_DURATION_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);

        // Runs synchronously before the delay starts, and does nothing when the RAM boost setting
        // is off.
        ramBooster.clearRAM();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BoostActivity.this, CompleteActivity.class));
                // Back from the completed screen skips this one.
                finish();
            }
        }, BOOST_DURATION_MS);
    }
}
