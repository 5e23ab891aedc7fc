/*
 * Stand-in for the ad SDK, which no registry here serves. There is no ad network: every load
 * answers its listener with onError on the main looper, and nothing is shown.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
