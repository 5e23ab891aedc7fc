/*
 * Lists saved creations. On creation it scans a FamilyPhotoFrame folder in external storage, keeps
 * image files larger than 1 KB in the static creationPaths list, and shows them in a grid. Tapping
 * a cell opens that image full screen in a dialog. A native banner ad and a standard banner load
 * into their own containers at start, and onDestroy destroys both. The native ad card is shown
 * when its ad loads and hidden when it fails.
 */
package com.lanrovan.familyphotoframe.SplashExit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrovan.familyphotoframe.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import adapter.CreationGridAdapter;

public class DevActMyCreation extends BaseActivity {

	/**
	 * Static, so the list outlives the activity and is shared by every instance. onCreate clears
	 * it before each scan, and the click listener reads images from it by grid position.
	 */
	public static ArrayList<String> creationPaths = new ArrayList<String>();
	public GridView gridView;
	/**
	 * Last grid position tapped. FullImageClickListener writes it just before using it as the
	 * index into creationPaths.
	 */
	public static int selectedIndex;
	public CreationGridAdapter adapter;
	public ImageView backButton;
	public AdView bannerAdView;
	public NativeBannerAd nativeBannerAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_creation);

		NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container2);
		nativeBannerAd = new NativeBannerAd(DevActMyCreation.this, MyApplication.extraPlacementId);
		NativeAdBase.NativeAdLoadConfigBuilder loadAdConfigBuilder = nativeBannerAd.buildLoadAdConfig()
				.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL);

		// One-element array so the listener can keep a reference to the ad layout it inflates
		// later.
		final LinearLayout[] adView = new LinearLayout[1];
		NativeAdListener listener = new BannerNativeAdListener(nativeBannerAd, DevActMyCreation.this, adView, nativeBannerAdContainer);
		nativeBannerAd.loadAd(loadAdConfigBuilder
				.withAdListener(listener)
				.build());
		bannerAdView = new AdView(this, MyApplication.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = this.findViewById(R.id.banner_container);
		adContainer.addView(bannerAdView);
		// The banner is added to its container before loading, so it can draw once the ads library
		// fills it.
		bannerAdView.loadAd();

		gridView=findViewById(R.id.lv_my_creation);

		// The adapter gets creationPaths before the list is cleared and refilled below. It is
		// attached to the grid only after the scan.
		adapter=new CreationGridAdapter(DevActMyCreation.this,creationPaths);

		/////////////Create Image Show////////////////
		creationPaths.clear();
		String path = Environment.getExternalStorageDirectory().getPath() + "/FamilyPhotoFrame/";
		File folder = new File(path);
		File[] files = folder.listFiles();

		// listFiles returns null when the folder does not exist or cannot be read, which leaves
		// the list empty.
		if (files != null) {
			// Walks the listing backwards, so the grid shows files in the reverse of the order
			// listFiles returns.
			for (int i = files.length - 1; i >= 0; i--) {
				String filePath = files[i].toString();
				File file = new File(filePath);
				Log.d(file.length()+"",file.length()+"");
				// Files of 1024 bytes or fewer are only logged and left out of the grid. For
				// example, a 900-byte file is skipped and a 2048-byte .jpg is added.
				if (file.length() <= 1024) {
					Log.e("Invalid Image","Delete Image");
				} else {

					// The extension may appear anywhere in the path text, so a name such as
					// a.png.bak also passes.
					if (files[i].toString().contains(".jpg") || files[i].toString().contains(".png") || files[i].toString().contains(".jpeg")) {
						creationPaths.add(filePath);
					}
				}
				System.out.println(filePath);
			}
		} else {
			System.out.println("Empty Folder");
		}

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new FullImageClickListener());

		backButton = findViewById(R.id.Iv_back_creation);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	/** The ads hold this activity, so they are destroyed with it. */
	@Override
	public void onDestroy() {
		nativeBannerAd.destroy();
		bannerAdView.destroy();
		super.onDestroy();
	}

	/**
	 * Fills the native banner card. On error it hides the card. On load it shows the card,
	 * inflates the banner layout into the container, adds the AdChoices icon and binds the ad's
	 * text.
	 */
	public class BannerNativeAdListener implements NativeAdListener {

		public final Context context;
		public final NativeBannerAd ad;
		public final LinearLayout[] layouts;
		public final NativeAdLayout container;

		public BannerNativeAdListener(NativeBannerAd ad, Context context, LinearLayout[] layouts, NativeAdLayout container) {
			this.ad = ad;
			this.context = context;
			this.layouts = layouts;
			this.container = container;
		}

		@Override
		public void onMediaDownloaded(Ad ad) {
			// Native ad finished downloading all assets
		}

		@Override
		public void onError(Ad ad, AdError error) {
			// Native ad failed to load
			Log.e("diversity", "onError: " + error.getErrorMessage());
			CardView nativeADCard = findViewById(R.id.cv_native_ad2);
			nativeADCard.setVisibility(View.GONE);

		}

		@Override
		public void onAdLoaded(Ad ad1) {
			// Native ad is loaded and ready to be displayed
			Log.e("divrsity", "onAdLoaded: " + ad1);
			CardView nativeADCard = findViewById(R.id.cv_native_ad2);
			nativeADCard.setVisibility(View.VISIBLE);
			// Detaches the ad from any earlier view before it is bound to the new layout.
			ad.unregisterView();

			// Inflate Native Banner Ad into Container
			layouts[0] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.s_ad_unit_fb_banner_native, container, false);
			// Clears the container first, so a repeated load replaces the old layout instead of
			// stacking under it.
			container.removeAllViews();
			container.addView(layouts[0]);

			// Add the AdChoices icon
			RelativeLayout adChoicesContainer = layouts[0].findViewById(R.id.ad_choices_container);
			AdOptionsView adOptionsView = new AdOptionsView(context, ad, container, AdOptionsView.Orientation.HORIZONTAL, 20);
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);

			// Create native UI using the ad metadata.
			TextView nativeAdTitle = layouts[0].findViewById(R.id.native_ad_title);
			TextView nativeAdSocialContext = layouts[0].findViewById(R.id.native_ad_social_context);
			TextView sponsoredLabel = layouts[0].findViewById(R.id.native_ad_sponsored_label);
			MediaView nativeAdIconView = layouts[0].findViewById(R.id.native_icon_view);
			Button nativeAdCallToAction = layouts[0].findViewById(R.id.native_ad_call_to_action);

			// Set the Text.
			nativeAdCallToAction.setText(ad.getAdCallToAction());
			nativeAdCallToAction.setVisibility(
					ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdTitle.setText(ad.getAdvertiserName());
			nativeAdSocialContext.setText(ad.getAdSocialContext());
			sponsoredLabel.setText("Sponsored");

			// You can use the following to specify the clickable areas.
			ArrayList<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdCallToAction);
			// Only the call-to-action button is clickable. The icon view is passed as the ad's
			// icon.
			ad.registerViewForInteraction(
					layouts[0],
					nativeAdIconView,
					clickableViews);
		}

		@Override
		public void onAdClicked(Ad ad) {
			// Native ad clicked
		}

		@Override
		public void onLoggingImpression(Ad ad) {

			// Native ad impression
		}
	}

	public class FullImageClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


			// The tapped grid position is used directly as the index into creationPaths.
			selectedIndex = i;
			Dialog dialog = new Dialog(DevActMyCreation.this);
			DisplayMetrics dp = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dp);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.act_full_image);
			// Sizes the dialog window to the full display in pixels, as reported by the default
			// display metrics.
			dialog.getWindow().setLayout(dp.widthPixels, dp.heightPixels);
			dialog.setCanceledOnTouchOutside(true);
			ImageView imageView = dialog.findViewById(R.id.iv_image);
			imageView.setImageURI(Uri.parse(creationPaths.get(selectedIndex)));
			dialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back simply finishes the activity.
		finish();
	}

}
