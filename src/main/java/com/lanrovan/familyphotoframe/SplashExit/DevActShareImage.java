/*
 * Shows a finished image for sharing. The bitmap in ShareStore.image is drawn over a blurred,
 * scaled-down copy of itself, and a native ad loads into its container. The share buttons send the
 * file at ShareStore.imagePath through a FileProvider URI, either to one app package or through a
 * chooser. The home button returns to DevActMyCreation in a fresh task, first showing an
 * interstitial ad when AdsHelper.shouldShowAds allows it. Both ShareStore fields must be set
 * before this activity starts, because onCreate and every click read them without checks.
 */
package com.lanrovan.familyphotoframe.SplashExit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanrovan.familyphotoframe.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import galtenix.AdsHelper;

import base.BaseActivity;

import store.ShareStore;

import java.io.File;
import java.util.ArrayList;

public class DevActShareImage extends BaseActivity implements View.OnClickListener {

	public ImageView shareImageView,homeButton,backIcon,whatsappButton,instagramButton,facebookButton,shareMoreButton;
	public LinearLayout topLayout;

	/**
	 * Null until the home button is tapped with ads enabled. Each such tap destroys the old ad and
	 * replaces it.
	 */
	public InterstitialAd interstitialAd;
	public NativeAd nativeAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share_image);

		NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
		nativeAd = new NativeAd(this, MyApplication.nativePlacementId);
		NativeAdListener nativeAdListener = new ShareNativeAdListener(nativeAd, DevActShareImage.this, nativeAdLayout);
		// Loading is asynchronous. ShareNativeAdListener fills the container once the ad arrives.
		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

		topLayout = findViewById(R.id.top);

		/////////ShareImageView/////////
		shareImageView = findViewById(R.id.shareimageview);
		shareImageView.setImageBitmap(ShareStore.image);


		homeButton = findViewById(R.id.home);
		homeButton.setOnClickListener(this);

		///////Click Icon of other Apps//////////
		whatsappButton = findViewById(R.id.iv_whatsapp);
		whatsappButton.setOnClickListener(this);
		instagramButton = findViewById(R.id.iv_instagram);
		instagramButton.setOnClickListener(this);
		facebookButton = findViewById(R.id.iv_facebook);
		facebookButton.setOnClickListener(this);
		shareMoreButton = findViewById(R.id.iv_Share_More);
		shareMoreButton.setOnClickListener(this);

		/////////backGround/////////
		Bitmap originalBitmap = ShareStore.image;
		// Blurs a 40% copy of the image. For a 1000x800 image, width = round(0.4*1000) = 400 and
		// height = round(0.4*800) = 320, so the blur works on far fewer pixels.
		float scale = 0.4f;
		int width = Math.round(scale * originalBitmap.getWidth());
		int height = Math.round(scale * originalBitmap.getHeight());
		// The last argument, false, turns off filtering when scaling. The blur smooths the result
		// anyway.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
		// Gives the blur an output bitmap the same size as the scaled input.
		Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
		RenderScript renderScript = RenderScript.create(DevActShareImage.this);
		// The intrinsic blur is set up for pixels with four 8-bit channels.
		ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		Allocation in = Allocation.createFromBitmap(renderScript, scaledBitmap);
		Allocation out = Allocation.createFromBitmap(renderScript, blurredBitmap);
		// ScriptIntrinsicBlur accepts radii above 0 and up to 25. Here 7.5 is applied at 40% size,
		// so once stretched to full size it acts like about 7.5 / 0.4 ≈ 19 pixels.
		float radius = 7.5f;
		blurScript.setRadius(radius);
		blurScript.setInput(in);
		// Runs the blur from in to out, and copyTo then writes the result back into blurredBitmap.
		blurScript.forEach(out);
		out.copyTo(blurredBitmap);
		// The blur is done, so its allocations, script and context are released.
		in.destroy();
		out.destroy();
		blurScript.destroy();
		renderScript.destroy();
		// The blurred bitmap is stretched across the top layout as its background.
		topLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));

		backIcon = findViewById(R.id.ic_back);
		backIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}


	/** The ads hold this activity, so they are destroyed with it. */
	@Override
	public void onDestroy() {
		nativeAd.destroy();
		// The interstitial only exists once the home flow has run, hence the null check.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Builds the native ad view when the ad loads. It inflates the ad layout into the container,
	 * adds a black AdChoices icon, binds the ad's text, registers the icon, media and button as
	 * clickable, and tags each view with its ad component. Load errors are only logged.
	 */
	public class ShareNativeAdListener implements NativeAdListener {

		public final Context context;
		public final NativeAd ad;
		public final NativeAdLayout adContainer;

		public ShareNativeAdListener(NativeAd ad, Context context, NativeAdLayout adContainer) {
			this.ad = ad;
			this.context = context;
			this.adContainer = adContainer;
		}

		@Override
		public void onError(Ad ad, AdError adError) {
			// Ad failed to load
			Log.e("hik's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
		}

		@Override
		public void onAdLoaded(Ad ad1) {
			// Releases any earlier view binding before the ad is bound to the newly inflated
			// layout.
			ad.unregisterView();
			LayoutInflater inflater = LayoutInflater.from(context);
			LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_splash, adContainer, false);
			// The inflated layout is appended to the container, and nothing already there is
			// removed.
			adContainer.addView(adView);

			// Add the AdChoices icon
			LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
			AdOptionsView adOptionsView = new AdOptionsView(context, ad, adContainer);
			adOptionsView.setIconColor(Color.parseColor("#000000"));
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);

			// Create native UI using the ad metadata.
			MediaView nativeAdIconView = adView.findViewById(R.id.native_ad_icon);
			TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

			MediaView mediaView = adView.findViewById(R.id.native_ad_media);
			TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
			TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
			TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
			Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
			// Media playback events go to an empty listener.
			mediaView.setListener(new NoOpMediaViewListener());
			// Setting the Text
			nativeAdTitle.setText(ad.getAdvertiserName());
			nativeAdBody.setText(ad.getAdBodyText());
			nativeAdSocialContext.setText(ad.getAdSocialContext());
			// Uses INVISIBLE rather than GONE, so the button keeps its space when the ad has no
			// call to action.
			nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(ad.getAdCallToAction());
			sponsoredLabel.setText("Sponsored");
			// You can use the following to specify the clickable areas.
			ArrayList<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdIconView);
			clickableViews.add(mediaView);
			clickableViews.add(nativeAdCallToAction);
			// The media view shows the main creative and nativeAdIconView shows the icon. Only the
			// views in clickableViews respond to taps.
			ad.registerViewForInteraction(adView, mediaView, nativeAdIconView, clickableViews);
			// Tags tell the ads library which ad component each view displays.
			NativeAdBase.NativeComponentTag.tagView(nativeAdIconView, NativeAdBase.NativeComponentTag.AD_ICON);
			NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
			NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
			NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
			NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
		}

		@Override
		public void onAdClicked(Ad ad) {
			// Ad clicked callback
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			// Ad impression logged callback

		}

		@Override
		public void onMediaDownloaded(Ad ad) {
			// Native ad finished downloading all assets
		}

		/**
		 * Every MediaViewListener callback is empty, so media events have no effect.
		 */
		public class NoOpMediaViewListener implements MediaViewListener {
			@Override
			public void onPlay(MediaView mediaView) {
			}

			@Override
			public void onVolumeChange(MediaView mediaView, float volumeLevel) {
			}

			@Override
			public void onPause(MediaView mediaView) {

			}

			@Override
			public void onComplete(MediaView mediaView) {

			}

			@Override
			public void onEnterFullscreen(MediaView mediaView) {
			}

			@Override
			public void onExitFullscreen(MediaView mediaView) {

			}

			@Override
			public void onFullscreenBackground(MediaView mediaView) {

			}

			@Override
			public void onFullscreenForeground(MediaView mediaView) {
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {

		// The shared intent built here serves the three app-specific buttons. It is assembled on
		// every click, including home.
		String message = "";
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Family Photo Frame" + " Created By : " + "https://play.google.com/store/apps/details?id=com.example.photoframe&hl=en");

		// The authority must match the FileProvider declared in the manifest. getUriForFile throws
		// IllegalArgumentException when the file lies outside the provider's configured paths.
		shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.lanrovan.familyphotoframe.provider", new File(ShareStore.imagePath)));

		switch (v.getId()) {

			// Share More builds its own intent with slightly different text and lets the user pick
			// the target app from a chooser.
			case R.id.iv_Share_More:
				Intent shareIntent2 = new Intent(Intent.ACTION_SEND);
				shareIntent2.setType("image/*");
				shareIntent2.putExtra(Intent.EXTRA_TEXT, "Family Photo Frame" + " Create By : " + "https://play.google.com/store/apps/details?id=com.example.photoframe&hl=en");
				shareIntent2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.lanrovan.familyphotoframe.provider", new File(ShareStore.imagePath)));
				startActivity(Intent.createChooser(shareIntent2, "Share Image using"));
				break;

			case R.id.iv_whatsapp:
				try {
					// setPackage limits the intent to that one app. If the app is not installed,
					// startActivity throws ActivityNotFoundException, and the catch turns it into
					// a toast.
					shareIntent.setPackage("com.whatsapp");
					startActivity(shareIntent);
				} catch (Exception e) {
					message = "WhatsApp doesn't installed";
					Toast.makeText(this, message, Toast.LENGTH_LONG).show();
					break;
				}
				break;

			case R.id.iv_instagram:
				try {
					shareIntent.setPackage("com.instagram.android");
					startActivity(shareIntent);
				} catch (Exception e) {
					message = "Instagram doesn't installed";
					Toast.makeText(this, message, Toast.LENGTH_LONG).show();
					break;
				}
				break;

			case R.id.iv_facebook:
				try {
					shareIntent.setPackage("com.facebook.katana");
					startActivity(shareIntent);
				} catch (Exception e) {
					message = "Facebook doesn't installed";
					Toast.makeText(this, message, Toast.LENGTH_LONG).show();
					break;
				}
				break;
			case R.id.home:
			// With ads on, a loading dialog that cannot be cancelled covers the screen until the
			// interstitial either closes or fails. Both outcomes lead to the same navigation.
			if(AdsHelper.shouldShowAds(this)){
				Dialog adsLoadingDialog = new Dialog(this);
				adsLoadingDialog.setContentView(R.layout.ads_dialog);
				adsLoadingDialog.setCancelable(false);
				adsLoadingDialog.show();
				// Any interstitial left from an earlier tap is destroyed before a new one is
				// created.
				if (interstitialAd != null) {
					interstitialAd.destroy();
				}
				interstitialAd = new InterstitialAd(this, MyApplication.interstitialPlacementId);
				InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {
						// Interstitial ad displayed callback
						Log.e("DevActShareImage", "Interstitial ad displayed.");
					}
					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Interstitial dismissed callback
						Log.e("DevActShareImage", "Interstitial ad dismissed.");
						adsLoadingDialog.dismiss();
						Intent intent = new Intent(DevActShareImage.this, DevActMyCreation.class);
						// CLEAR_TASK together with NEW_TASK clears the existing task that
						// DevActMyCreation would join, so it starts as that task's root.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("ToHome",true);
						startActivity(intent);
					}
					@Override
					public void onError(Ad ad, AdError adError) {
						// Ad error callback
						Log.e("DevActShareImage", "Interstitial ad failed to load: " + adError.getErrorMessage());
						adsLoadingDialog.dismiss();
						Intent intent = new Intent(DevActShareImage.this, DevActMyCreation.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("ToHome",true);
						startActivity(intent);
					}
					@Override
					public void onAdLoaded(Ad ad) {
						// Interstitial ad is loaded and ready to be displayed
						Log.d("DevActShareImage", "Interstitial ad is loaded and ready to be displayed!");
						// The interstitial is shown as soon as it loads, while the loading dialog
						// still blocks input behind it.
						interstitialAd.show();
					}
					@Override
					public void onAdClicked(Ad ad) {
						// Ad clicked callback
						Log.d("DevActShareImage", "Interstitial ad clicked!");
					}
					@Override
					public void onLoggingImpression(Ad ad) {
						// Ad impression logged callback
						Log.d("DevActShareImage", "Interstitial ad impression logged!");
					}
				};
				interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
			}/// if
			else{
					// Without ads, this navigates at once with the same flags and ToHome extra as
					// the ad callbacks.
					Intent intent = new Intent(DevActShareImage.this, DevActMyCreation.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("ToHome",true);
					startActivity(intent);
			}
			break;
		}
	}
}
