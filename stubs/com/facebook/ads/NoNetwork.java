/*
 * Stand-in for the ad SDK, which no registry here serves. There is no ad network: every load
 * answers its listener with onError on the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What every load comes to here: the listener's onError, posted to the main looper.
 */
final class NoNetwork {

    static void fail(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, new AdError(AdError.NETWORK_ERROR_CODE, "No ad network in this build"));
            }
        });
    }
}
