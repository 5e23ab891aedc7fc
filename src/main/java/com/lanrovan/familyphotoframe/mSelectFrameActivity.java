/*
 * Shows a grid of frames with a native banner ad and a banner ad, and turns a tapped frame plus a
 * picked image into a cropped picture for the next screen. A grid tap stores the position in
 * FrameSelection.selectedIndex and opens an image chooser under request code 1. The chooser's
 * result goes to startCrop, which builds a crop intent whose options depend on the static cropMode
 * and launches it under request code 69. The crop result is decoded into the static croppedBitmap,
 * and its URI is passed to MainStart. FrameNativeAdListener fills the native ad card or hides it,
 * depending on whether that ad loads.
 */
package com.lanrovan.familyphotoframe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import cropmodel.AspectRatioOption;

import com.lanrovan.familyphotoframe.SplashExit.MyApplication;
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
import com.yalantis.ucrop.UCropActivity;

import base.BaseActivity;
import store.FrameSelection;
import adapters.FrameGridAdapter;
import cropper.CropIntentBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class mSelectFrameActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backArrowButton;
    public GridView frameGrid;
    public FrameGridAdapter frameAdapter;
    /**
     * Request code for the image chooser; the first branch of onActivityResult accepts 1, which
     * matches this value.
     */
    public int pickRequestCode = 1;
  /**
   * Static, so it lasts across instances; it takes the request code of the first result that
   * arrives while it is still 0 and keeps that value afterwards.
   */
  public static int firstRequestCode = 0;

    /**
     * Selects the branch taken in startCrop; onActivityResult sets it to 1 just before each crop
     * of a picked image.
     */
    public static int cropMode;
    public AdView bannerAd;
    public NativeBannerAd nativeBannerAd;

     /**
      * Static, so the decoded crop stays reachable after this activity is gone; each crop result
      * replaces it.
      */
     public static Bitmap croppedBitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_slct_frame);


        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container2);
                nativeBannerAd = new NativeBannerAd(this, MyApplication.extraPlacementId);

        // MediaCacheFlag.ALL asks the ads library to cache all of the ad's media as part of the
        // load. The one-element array gives the listener a slot to hold the view it inflates.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new FrameNativeAdListener(nativeBannerAd, this, new LinearLayout[1], nativeAdLayout)).build());


        bannerAd = new AdView(this, MyApplication.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        backArrowButton = findViewById(R.id.ivBackArrowSf);
        backArrowButton.setOnClickListener(this);
        frameGrid = findViewById(R.id.gridFrame);

        // set adapter for gridview
        frameAdapter = new FrameGridAdapter(this);
        frameGrid.setAdapter(frameAdapter);

        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chooser intent below does not carry the position; it is kept only in the
                // shared static FrameSelection.selectedIndex.
                FrameSelection.selectedIndex = position;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/jpeg", "image/png"});
                }
                // The chooser's result comes back to onActivityResult tagged with pickRequestCode.
                startActivityForResult(Intent.createChooser(intent, "Select Image"), pickRequestCode);
            }
        });

    }
    /** The ads hold this activity, so they are destroyed with it. */
    @Override
    public void onDestroy() {
        nativeBannerAd.destroy();
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(firstRequestCode == 0 ) {
            firstRequestCode = requestCode;
        }
        if(resultCode == RESULT_OK && requestCode == 1  || requestCode ==2 || requestCode ==3  || requestCode == 4 || requestCode == 5 && (data != null && data.getData() != null ))
        {
            try
            {
                // Select the image from the gallery
                Uri imageUri = data.getData();

                if (imageUri!=null) {
                    // The mode is set on each pick, so a crop started from a picked image uses
                    // case 1 in startCrop.
                    cropMode = 1;
                    startCrop(data.getData());
                } else {
                    Toast.makeText(this, "toast_cannot_retrieve_selected_image", Toast.LENGTH_SHORT ).show();
                }

                try {
                    MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if(requestCode == 69)
        {
            try {

                // Reads the cropped file's URI from the crop library's output extra; a null URI
                // leaves the user on this screen.
                final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {

                    try {
                        // The bitmap is decoded before MainStart starts. If decoding throws
                        // IOException, croppedBitmap keeps its previous value and MainStart is
                        // still launched.
                        croppedBitmap = MediaStore.Images.Media
                                .getBitmap(this.getContentResolver(), resultUri);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(this, MainStart.class);
                    // The cropped image's URI is passed as the intent's data.
                    intent.setData(resultUri);
                    startActivity(intent);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public final void startCrop(Uri uri) {

        // A fixed file name in the cache directory, so each crop overwrites the output of the one
        // before it.
        String destinationFileName = "SampleCropImage.jpg";
        CropIntentBuilder uCrop = new CropIntentBuilder(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        // Collects the settings for each mode, and each case merges them into uCrop.cropOptions
        // with putAll.
        Bundle options = new Bundle();
        switch (cropMode) {
            case 1:
                // A 0 by 0 ratio is the value uCrop uses to keep the source image's own aspect
                // ratio.
                uCrop.cropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
                uCrop.cropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                // Quality 100 is the top JPEG setting, so the output favours image quality over
                // file size.
                options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                options.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                uCrop.cropOptions.putAll(options);
                break;
            case 2: {
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                options.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                // Five portrait ratios. The default index 2 picks the third one, "1:2", and with
                // five entries the check below passes.
                AspectRatioOption[] aspectRatios = {
                        new AspectRatioOption("3:4", 3.0f, 4.0f),
                        new AspectRatioOption("9:16", 9.0f, 16.0f),
                        new AspectRatioOption("1:2", 1.0f, 2.0f),
                        new AspectRatioOption("3:7", 3.0f, 7.0f),
                        new AspectRatioOption("9:24", 9.0f, 24.0f)};
                if (2 > aspectRatios.length) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].",
                            2, aspectRatios.length));
                }
                options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
                options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatios)));
                uCrop.cropOptions.putAll(options);
                break;
            }
            case 3: {
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                options.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                // Landscape counterparts of case 2, so the default index 2 selects "2:1".
                AspectRatioOption[] aspectRatios = {
                        new AspectRatioOption("4:3", 4.0f, 3.0f),
                        new AspectRatioOption("16:9", 16.0f, 9.0f),
                        new AspectRatioOption("2:1", 2.0f, 1.0f),
                        new AspectRatioOption("7:3", 7.0f, 3.0f),
                        new AspectRatioOption("24:9", 24.0f, 9.0f)};
                if (2 > aspectRatios.length) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].",
                            2, aspectRatios.length));
                }
                options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
                options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatios)));
                uCrop.cropOptions.putAll(options);
                break;
            }
            case 4:
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                options.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
                // Free-style crop lets the user resize the crop box freely, and this mode sets no
                // ratio.
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                uCrop.cropOptions.putAll(options);
                break;
        }
        // The class and extras are set after the switch so each mode's options are already merged;
        // a cropMode outside 1 to 4 adds no mode options. Request code 69 is the value the crop
        // branch of onActivityResult checks.
        uCrop.cropIntent.setClass(this, UCropActivity.class);
        uCrop.cropIntent.putExtras(uCrop.cropOptions);
        startActivityForResult(uCrop.cropIntent, 69);
    }




    @Override
    public void onClick(View v) {
        // Only the back arrow is wired to this listener, and a tap on it acts like the system back
        // key.
        switch (v.getId()) {
            case R.id.ivBackArrowSf:
                onBackPressed();
                break;
        }
    }

    /**
     * Receives the native banner ad result from onCreate and shows or hides the cv_native_ad2 card
     * to match it.
     */
    public class FrameNativeAdListener implements NativeAdListener {
        public final NativeBannerAd nativeBannerAd;
        public final Context context;
        /**
         * A one-element array created by the caller; slot 0 holds the view inflated on each
         * successful load.
         */
        public final LinearLayout[] adViewHolder;
        public final NativeAdLayout adContainer;

        public FrameNativeAdListener(NativeBannerAd nativeBannerAd, Context context, LinearLayout[] adViewHolder, NativeAdLayout adContainer) {
            this.nativeBannerAd = nativeBannerAd;
            this.context = context;
            this.adViewHolder = adViewHolder;
            this.adContainer = adContainer;
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("diversity", "onError: " + adError.getErrorMessage());
            // As an inner class, findViewById resolves against the enclosing activity. GONE
            // collapses the card so it takes no space.
            CardView cardView1= findViewById(R.id.cv_native_ad2);
            cardView1.setVisibility(View.GONE);
        }


        @Override
        public void onAdLoaded(Ad ad) {
            Log.e("divrsity", "onAdLoaded: " + ad);
            CardView cardView= findViewById(R.id.cv_native_ad2);
            cardView.setVisibility(View.VISIBLE);
            // Clears any earlier registration before the ad is bound to new views.
            nativeBannerAd.unregisterView();

            // Inflate Ad into Container
            adViewHolder[0] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.s_ad_unit_fb_banner_native, adContainer, false);
            // Emptying the container first keeps a repeated onAdLoaded from stacking a second ad
            // view next to the first.
            adContainer.removeAllViews();
            adContainer.addView(adViewHolder[0]);

            // Add AdOptionsView (Ad Choices)
            RelativeLayout adChoicesContainer = adViewHolder[0].findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Get Ad Components
            TextView nativeAdTitle = adViewHolder[0].findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adViewHolder[0].findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adViewHolder[0].findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIconView = adViewHolder[0].findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adViewHolder[0].findViewById(R.id.native_ad_call_to_action);

            // Set up CTA Button
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            // Set Title, Social Context, Sponsored Label
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText("Sponsored");

            // Register Views for interaction
            ArrayList<View> clickableViews = new ArrayList<>();
            // Only the call-to-action button responds to clicks; the icon view is passed to
            // registerViewForInteraction as a separate argument.
            clickableViews.add(nativeAdCallToAction);
            nativeBannerAd.registerViewForInteraction(adViewHolder[0], nativeAdIconView, clickableViews);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
