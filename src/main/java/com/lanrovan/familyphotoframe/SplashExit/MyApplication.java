package com.lanrovan.familyphotoframe.SplashExit;

import android.app.Application;

/**
 * The application. It holds the placement ids that every screen hands to the ads.
 */
public class MyApplication extends Application {
    public static String nativePlacementId = "native_placement";
    public static String bannerPlacementId = "banner_placement";
    public static String interstitialPlacementId = "interstitial_placement";
    public static String extraPlacementId = "native_banner_placement";
}
