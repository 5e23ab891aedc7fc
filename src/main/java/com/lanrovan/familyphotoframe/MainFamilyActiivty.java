/*
 * Shows the home screen with a native ad, a banner ad and two image buttons that lead to the frame
 * picker and to the creations screen. onCreate starts both ad loads and sets this activity as the
 * click listener for both buttons. The nested NativeAdBinder builds the native ad's views only
 * once its load succeeds. When AdsHelper.canShowAds allows it, a button tap puts up a
 * non-cancelable dialog and loads an interstitial, and that interstitial's listener navigates once
 * the ad is dismissed or fails, so navigation happens from a callback rather than from onClick.
 * The ad objects are kept in fields so onDestroy can release them.
 */
package com.lanrovan.familyphotoframe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galtenix.AdsHelper;
import com.lanrovan.familyphotoframe.SplashExit.DevActMyCreation;
import com.lanrovan.familyphotoframe.SplashExit.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import base.BaseActivity;

import java.util.ArrayList;

public class MainFamilyActiivty extends BaseActivity implements View.OnClickListener
{
    /**
     * Both buttons share this activity as their click listener, and onClick tells them apart by
     * view id.
     */
    public ImageView selectFrameButton,creationButton;
    public AdView bannerAd;
    /**
     * Created in onCreate and read again in onDestroy, so it is set for the rest of the activity's
     * life once onCreate has run.
     */
    public com.facebook.ads.NativeAd nativeAd;

    /**
     * Stays null until the first tap that may show ads, and each such tap replaces it; onDestroy
     * checks for null because the user may never tap.
     */
    public com.facebook.ads.InterstitialAd interstitialAdFB ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main_family_actiivty);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAd = new com.facebook.ads.NativeAd(this, MyApplication.nativePlacementId);

        // The load runs asynchronously and NativeAdBinder receives the result; the ad views are
        // inflated there, not here, so the container stays empty if the load fails.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdBinder(nativeAd,this, nativeAdLayout)).build());
        // The banner is added to its container before loadAd so the ad has a place to render when
        // it arrives.
        bannerAd = new AdView(this, MyApplication.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        selectFrameButton =findViewById(R.id.selectframe);
        selectFrameButton.setOnClickListener(this);

        creationButton =findViewById(R.id.creation);
        creationButton.setOnClickListener(this);
  }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /** The ads hold this activity, so they are destroyed with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        bannerAd.destroy();
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Left null on paths that return early; only the branches that break reach the
        // startActivity call after the switch, and each of them sets it first.
        Intent intent =  null;

        switch (v.getId()) {

            case R.id.selectframe:

                // When ads may be shown, navigation is handed to the interstitial listener and the
                // method returns; otherwise the intent is built here and started after the switch.
                if (AdsHelper.canShowAds(this)) {
                    final Dialog dialog1 = new Dialog(this);
                    dialog1.setContentView(R.layout.ads_dialog);
                    // Non-cancelable, so a back press cannot close it while the interstitial
                    // loads; only the listener's dismissed or error callbacks close it.
                    dialog1.setCancelable(false);
                    dialog1.show();

                    // Each tap creates a new interstitial in the field, and the one before it is
                    // destroyed. The listener calls show() through the field, and the blocking
                    // dialog keeps a second tap from replacing the ad before it loads.
                    if (interstitialAdFB != null) {
                        interstitialAdFB.destroy();
                    }
                    interstitialAdFB = new com.facebook.ads.InterstitialAd(this, MyApplication.interstitialPlacementId);

                    // Set listeners for the Interstitial Ad
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Log.e("MainFamilyActiivty", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The waiting dialog is closed before the next screen starts, so it is
                            // gone when the user comes back to this activity.
                            Log.e("MainFamilyActiivty", "Interstitial ad dismissed.");
                            dialog1.dismiss();

                            Intent intent = new Intent(MainFamilyActiivty.this, mSelectFrameActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("MainFamilyActiivty", "Interstitial ad failed to load: " + adError.getErrorMessage());
                            dialog1.dismiss();
                            Intent intent = new Intent(MainFamilyActiivty.this, mSelectFrameActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.d("MainFamilyActiivty", "Interstitial ad is loaded and ready to be displayed!");
                            // Shows the ad through the field rather than the ad argument; the
                            // field still holds this instance because the blocking dialog keeps
                            // another tap from replacing it.
                            interstitialAdFB.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.d("MainFamilyActiivty", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("MainFamilyActiivty", "Interstitial ad impression logged!");
                        }
                    };

                    // Load the interstitial ad
                    interstitialAdFB
                            .loadAd(
                                    interstitialAdFB
                                            .buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());
                    // Returning here skips the shared startActivity after the switch, whose intent
                    // is still null on this path.
                    return;
                } else {
                    intent = new Intent(MainFamilyActiivty.this, mSelectFrameActivity.class);
                }
                break;
            // Mirrors the select-frame branch step for step, and only the destination,
            // DevActMyCreation, differs, so a change to one branch usually belongs in both.
            case R.id.creation:

                if (AdsHelper.canShowAds(this)) {
                    final Dialog dialog1 = new Dialog(this);
                    dialog1.setContentView(R.layout.ads_dialog);
                    dialog1.setCancelable(false);
                    dialog1.show();
                    // Releases an interstitial left from an earlier tap before the field points at
                    // a new one.
                    if (interstitialAdFB != null) {
                        interstitialAdFB.destroy();
                    }
                    interstitialAdFB = new com.facebook.ads.InterstitialAd(this, MyApplication.interstitialPlacementId);

                    // Set listeners for the Interstitial Ad
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Log.e("MainFamilyActiivty", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Log.e("MainFamilyActiivty", "Interstitial ad dismissed.");
                            dialog1.dismiss();
                            Intent intent = new Intent(MainFamilyActiivty.this, DevActMyCreation.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("MainFamilyActiivty", "Interstitial ad failed to load: " + adError.getErrorMessage());
                            dialog1.dismiss();
                            Intent intent = new Intent(MainFamilyActiivty.this, DevActMyCreation.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.d("MainFamilyActiivty", "Interstitial ad is loaded and ready to be displayed!");
                            interstitialAdFB.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.d("MainFamilyActiivty", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("MainFamilyActiivty", "Interstitial ad impression logged!");
                        }
                    };

                    // Load the interstitial ad
                    interstitialAdFB
                            .loadAd(
                                    interstitialAdFB
                                            .buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());
                    return;
                } else {
                    intent = new Intent(this, DevActMyCreation.class);
                }
                break;
            default:
                // Clicks from any other view do nothing, which also keeps the null intent from
                // reaching startActivity.
                return;
        }
        startActivity(intent);
    }
    /**
     * Receives the result of the native ad load started in onCreate and, on success, builds the
     * ad's views inside the given container.
     */
    public class NativeAdBinder implements com.facebook.ads.NativeAdListener {
        /**
         * The same instance the activity keeps in its own field, so registration here and destroy
         * in onDestroy act on one ad.
         */
        public final com.facebook.ads.NativeAd nativeAd;
        public final Context context;
        public final NativeAdLayout adContainer;

        public NativeAdBinder(com.facebook.ads.NativeAd nativeAd, Context context, NativeAdLayout adContainer) {
            this.nativeAd = nativeAd;
            this.context = context;
            this.adContainer = adContainer;
        }

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {

            // On failure the container is left untouched, with no ad views inflated into it.
            Log.e("zed's" , "onError:n " +adError.getErrorCode()+" "+adError.getErrorMessage());

        }


        @Override
        public void onAdLoaded(Ad ad)
        {
            // Clears any earlier view registration before the ad is bound to the freshly inflated
            // views.
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the Ad view.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_splash, adContainer, false);
            // Inflated with attachToRoot false so the layout params come from the container, then
            // added explicitly.
            adContainer.addView(adView);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The ad-choices control is placed first in its own container after that container is
            // emptied, so exactly one control shows there.
            AdOptionsView adOptionsView =
                    new AdOptionsView(context, nativeAd, adContainer);
            adOptionsView.setIconColor(Color.parseColor("#000000"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            // Every callback of this listener has an empty body, so video events are received and
            // ignored.
            nativeAdMedia.setListener(new MediaViewNoOpListener());

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText("Sponsored");

            // Register the icon, media and CTA button to listen for clicks.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(
                    adView, nativeAdMedia,nativeAdIcon, clickableViews);

            // Optionally tag UI elements so they can be reported with ad clicks.
            com.facebook.ads.NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, com.facebook.ads.NativeAdBase.NativeComponentTag.AD_ICON);
            com.facebook.ads.NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, com.facebook.ads.NativeAdBase.NativeComponentTag.AD_TITLE);
            com.facebook.ads.NativeAdBase.NativeComponentTag.tagView(nativeAdBody, com.facebook.ads.NativeAdBase.NativeComponentTag.AD_BODY);
            com.facebook.ads.NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            com.facebook.ads.NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
        /**
         * Implements every MediaViewListener callback with no action, so media events change
         * nothing on screen.
         */
        public class MediaViewNoOpListener implements MediaViewListener {

            @Override
            public void onComplete(com.facebook.ads.MediaView mediaView) {
                // Native ad finished playing
            }

            @Override
            public void onFullscreenBackground(com.facebook.ads.MediaView mediaView) {
            }

            @Override
            public void onFullscreenForeground(com.facebook.ads.MediaView mediaView) {
            }

            @Override
            public void onPause(com.facebook.ads.MediaView mediaView) {
                // Native ad paused
            }

            @Override
            public void onPlay(com.facebook.ads.MediaView mediaView) {
                // Native ad is playing
            }

            @Override
            public void onVolumeChange(com.facebook.ads.MediaView mediaView, float v) {
                // Native ad volume changed
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }
        }
    }
}
