// Stand-in for Google Mobile Ads (no ad network here): every load answers onAdFailedToLoad with
// the no-fill code, posted on the main looper after a network's usual delay.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd {
    static final int ERROR_CODE_NO_FILL = 3;
    static final long ANSWER_DELAY_MS = 1000;

    AdListener adListener;

    /**
     * The request is ignored, and a listener set during the delay still hears the failure.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        }, ANSWER_DELAY_MS);
    }
}
