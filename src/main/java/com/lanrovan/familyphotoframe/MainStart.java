/*
 * Runs the photo-frame editing screen. It shows the cropped photo from the static croppedBitmap
 * behind a chosen frame image and lets the user change it with colour-matrix seek bars, GPU
 * filters and blend effects. The user can also place image stickers and text stickers, then save
 * and share the composite. onCreate wires every panel and list, and bindViews fills the shared
 * view fields and sticker ids that onCreate's later steps rely on. After that, nearly every tap
 * lands in the single onClick switch, which swaps bottom panels through switchPanel or redraws
 * previewImage. Saving captures mainFrame with captureFrame, crops it with trimTransparentEdges,
 * writes it with saveBitmap and passes it to the share screen through ShareStore.
 */
package com.lanrovan.familyphotoframe;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovan.familyphotoframe.SplashExit.DevActShareImage;
import com.lanrovan.familyphotoframe.SplashExit.MyApplication;
import com.lanrovan.familyphotoframe.View.HorizontalListView;
import com.lanrovan.familyphotoframe.textdemonew.stickerview.StickerViewText;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import galtenix.AdsHelper;

import blendeffect.EighthBlendEffect;
import blendeffect.EleventhBlendEffect;
import blendeffect.FifteenthBlendEffect;
import blendeffect.FifthBlendEffect;
import blendeffect.FirstBlendEffect;
import blendeffect.FourteenthBlendEffect;
import blendeffect.FourthBlendEffect;
import blendeffect.NinthBlendEffect;
import blendeffect.SecondBlendEffect;
import blendeffect.SeventeenthBlendEffect;
import blendeffect.SeventhBlendEffect;
import blendeffect.SixteenthBlendEffect;
import blendeffect.SixthBlendEffect;
import blendeffect.TenthBlendEffect;
import blendeffect.ThirdBlendEffect;
import blendeffect.ThirteenthBlendEffect;
import blendeffect.TwelfthBlendEffect;

import colorfilter.ColorFilterGenerator;

import editor.MediaScanCallback;
import editor.StickerGridAdapter;
import editor.StickerImageView;

import effects.BlendEffectAdapter;
import effects.EffectAdapter;
import effects.EffectHost;
import effects.EffectItem;
import effects.EffectThumbnailLoader;

import frame.FrameListAdapter;

import imagefilter.FilterTools;
import app.touch.FrameTouchListener;

import app.touch.FilterHelper;

import store.FrameSelection;
import store.ShareStore;

import textsticker.AddStickerTask;
import textsticker.Sticker;
import textsticker.TextSticker;

import textstyle.ColorItem;
import textstyle.FontAdapter;
import textstyle.FontClickListener;
import textstyle.FontItem;
import textstyle.ShadowColorAdapter;
import textstyle.TextColorAdapter;
import textstyle.TextStyleData;

import touch.MultiTouchListener;

/**
 * Acts as the click listener for the panel controls registered in onCreate and bindViews. It is
 * also the EffectHost handed to each blend effect, to both effect adapters and to the thumbnail
 * loader, so those objects reach this activity's fields through it.
 */
public class MainStart extends BaseActivity implements View.OnClickListener, EffectHost {

    /**
     * Passed to ColorFilterGenerator.adjustColor for the first two arguments whenever the moving
     * seek bar does not drive them. The last two arguments get 1 instead in that case, as the
     * brightness, contrast and hue listeners show.
     */
    public static final int NO_VALUE = 0;

    /**
     * The horizontal frame chooser; its item listener swaps the frame drawable and realigns
     * galleryLayout.
     */
    public HorizontalListView frameListView;
    public DisplayMetrics displayMetrics;
    /**
     * Set to the same bitmap as baseBitmap in onCreate, and used only as the source for the
     * rounded no-filter thumbnail.
     */
    public Bitmap sourceBitmap;
    /**
     * The rounded copy of the photo shown on noFilterIcon; it stays null if building it throws.
     */
    public Bitmap roundedBitmap;
    /**
     * Thirty-three filter names and types, appended in pairs so index i of names matches index i
     * of filters.
     */
    public FilterTools.FilterList filterList;
    /**
     * Holds the text stickers; text styling always acts on whatever sticker this view reports as
     * current.
     */
    public StickerViewText stickerView;
    /**
     * Check marks for the fourteen filter thumbnails. After a filter applies without an exception,
     * onClick shows the matching mark and hides the other thirteen.
     */
    public ImageView select18Icon;
    public ImageView select19Icon;
    public ImageView select20Icon;
    public ImageView select22Icon;
    public ImageView select23Icon;
    public ImageView select24Icon;
    public ImageView select25Icon;
    public ImageView select26Icon;
    public ImageView select27Icon;
    public ImageView select28Icon;
    public ImageView select29Icon;
    public ImageView select30Icon;
    public ImageView select31Icon;
    public ImageView select32Icon;
    public ShadowColorAdapter neonAdapter;
    public ShadowColorAdapter shadowAdapter;
    public TextColorAdapter textColorAdapter;
    public FontAdapter textStyleAdapter;
    /**
     * The image sticker in edit mode, or null before the first one is added. Touching previewImage
     * or mainFrame and saving end its edit mode but keep the reference.
     */
    public StickerImageView currentEditable;
    /**
     * Reloaded from stickerView.getCurrentSticker before every text change, so it only caches the
     * sticker styled last.
     */
    public TextSticker currentTextSticker;
    /**
     * Holds the placeholder text from addTextSticker or the text from the last onActivityResult.
     */
    public String pendingText;
    /**
     * Centre of the last sticker whose zoom finished, in mapped coordinates; written by
     * StickerZoomListener into this single PointF.
     */
    public PointF stickerCenter;
    public ImageView effectIcon;
    public LinearLayout alignCenterLayout;
    public LinearLayout artistOptionLayout;
    public LinearLayout colorFilterLayout;
    public LinearLayout effectPanel;
    public LinearLayout neonLayout;
    public LinearLayout shadowLayout;
    public LinearLayout textColorLayout;
    public LinearLayout textStyleLayout;
    public ImageView frameGoneIcon;
    /**
     * Image stickers added to mainFrame. onTop moves a sticker to the end of this list, and delete
     * removes it here and from mainFrame.
     */
    public ArrayList<View> addedViews = new ArrayList<>();
    public ImageView alignGoneIcon;
    public ImageView noFilterIcon;
    public RecyclerView textNeonRecycler;
    public ImageView artistGoneIcon;
    public LinearLayout alignRightLayout;
    public RecyclerView textShadowRecycler;
    public LinearLayout textOptionLayout2;
    public LinearLayout blendFilterLayout3;
    public RecyclerView textColorRecycler;
    public InterstitialAd interstitialAd;
    public LinearLayout textOptionLayout;
    public LinearLayout blendFilterLayout1;
    public ImageView shadowGoneIcon;
    public LinearLayout linearPanel;
    public LinearLayout shadowOptionLayout;
    public RecyclerView maskRecycler;
    public LinearLayout adjustPanel;
    public ImageView colorFilterGoneIcon;
    public ImageView stickerIcon;
    public TextView saturationLabel;
    public LinearLayout frameOptionLayout;
    public LinearLayout blendOptionLayout;
    public ImageView adjustIcon;
    public RecyclerView blendRecycler;
    public EffectAdapter maskAdapter;
    public ImageView textIcon;
    public LinearLayout alignLeftLayout;
    public LinearLayout frameLayout;
    public FrameLayout galleryLayout;
    public RecyclerView textStyleRecycler;
    public TextView contrastLabel;
    /**
     * The unfiltered photo. Every filter thumbnail starts from it, so filters replace each other
     * rather than stack, and the no-filter thumbnail shows it again.
     */
    public Bitmap baseBitmap;
    public FilterHelper filterHelper;
    public LinearLayout textColorOptionLayout;
    public TextView hueLabel;
    public LinearLayout blendFilterLayout2;
    public TextView brightnessLabel;
    /**
     * Created once in onCreate and shared with blendFilterAdapter; the null check there keeps an
     * existing loader.
     */
    public EffectThumbnailLoader thumbnailLoader;
    public BlendEffectAdapter blendFilterAdapter;
    public FrameListAdapter frameListAdapter;
    public LinearLayout optionsLayout;
    public ImageView backgroundGoneIcon;
    public FrameLayout mainFrame;
    public ImageView magicIcon;
    public ImageView adjustGoneBackground;
    public ImageView textColorGoneIcon;
    public ImageView neonGoneIcon;
    public ImageView previewImage;
    public LinearLayout saveLayout;
    public SeekBar saturationSeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar hueSeekBar;
    public ImageView textGoneIcon2;
    public ImageView textGoneIcon;
    public LinearLayout textAlignLayout;
    public LinearLayout alignLayout;
    public LinearLayout neonOptionLayout;
    public ImageView blendGoneIcon;
    /**
     * Drawable id of the sticker most recently picked from the sticker grid.
     */
    public int selectedFrameRes;
    /**
     * Sticker drawables in grid order; filled by bindViews and read by StickerGridAdapter and the
     * grid click handler.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<>();
    /**
     * Last positions of the four adjustment bars, starting at 50, which each listener treats as no
     * change. A value is stored only when the finger lifts, and it is put back with setProgress
     * when that bar is shown again.
     */
    public int brightnessValue = 50;
    public int hueValue = 50;
    public int contrastValue = 50;
    public int saturationValue = 50;
    public Bitmap frameMask;
    public Bitmap currentPhoto;

    public ImageView frameImage;

    /**
     * Renders mainFrame and its children, including image stickers, into a new ARGB_8888 bitmap of
     * the view's current size. Areas that nothing paints stay transparent, which
     * trimTransparentEdges relies on. The view must already be laid out, because
     * Bitmap.createBitmap throws for a zero width or height.
     */
    public static Bitmap captureFrame(MainStart mainStart) {
        mainStart.mainFrame.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainStart.mainFrame.getWidth(), mainStart.mainFrame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setBitmap(bitmap);
        // Colour 0 is fully transparent, so the capture starts clear wherever mainFrame draws
        // nothing.
        canvas.drawColor(0);
        Canvas frameCanvas = new Canvas(bitmap);
        // draw paints the view tree onto the canvas synchronously, so the bitmap is complete when
        // returned.
        mainStart.mainFrame.draw(frameCanvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the FamilyPhotoFrame folder under the external
     * storage root, named after the current time to the second. ShareStore.imagePath points to that
     * file before the write starts and stays set even if the write fails. A failure is printed
     * and shown in an "Image not saved" toast.
     */
    public static void saveBitmap(MainStart mainStart, Bitmap bitmap) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FamilyPhotoFrame");

        // Names have one-second precision, so two saves within the same second map to the same
        // file and the later one replaces the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // mkdirs returns false without throwing when the folder already exists. If the folder
        // cannot be created, the FileOutputStream below throws and the catch block prints the error
        // and shows an "Image not saved" toast.
        mediaStorageDir.mkdirs();

        String output = timeStamp + ".jpg";

        File outputFile = new File(mediaStorageDir, output);

        String imageurl = "file://"+Environment.getExternalStorageDirectory().getAbsolutePath() + "/FamilyPhotoFrame/"+ output;
        ShareStore.imagePath =Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/FamilyPhotoFrame/"+ output;
        Log.d("cache uri=", imageurl);
        // Asks the media scanner to index the new path; MediaScanCallback is given this activity.
        MediaScannerConnection.scanFile(mainStart, new String[]{ShareStore.imagePath}, null, new MediaScanCallback(mainStart));
        // The stream is closed even when compress or flush throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            // JPEG stores no alpha, so any transparent pixels left after trimming are flattened
            // into opaque ones in the file; quality 100 is the top setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.flush();
            Toast.makeText(mainStart,"Image Saved",Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            e.printStackTrace();
            Toast.makeText(mainStart,"Image not saved",Toast.LENGTH_SHORT).show();
        }
    }

    /** The interstitial holds this activity, so it is destroyed with it. */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == 1002) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                pendingText = data.getStringExtra("edittext");
                currentTextSticker.text = pendingText;
                // resizeText follows every text or paint change on a sticker in this class, and
                // invalidate then redraws stickerView.
                currentTextSticker.resizeText();
                stickerView.invalidate();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes fullscreen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        this.saveLayout = findViewById(R.id.llSave);
        this.galleryLayout = findViewById(R.id.galleryLL);

        frameImage = findViewById(R.id.ivFrameImg);
        this.frameLayout = findViewById(R.id.llFrame);
        // A tap on llFrame reaches onClick, which slides linearPanel away for the frame chooser;
        // img_gone_frame reverses that.
        frameLayout.setOnClickListener(this);
        this.frameListView = findViewById(R.id.horizontalListViewFrame);
        this.frameGoneIcon = findViewById(R.id.img_gone_frame);
        frameGoneIcon.setOnClickListener(this);

        // croppedBitmap is read once. baseBitmap, sourceBitmap and filterHelper.currentBitmap all
        // end up referring to this one bitmap.
        baseBitmap = mSelectFrameActivity.croppedBitmap;

        int i = FrameSelection.selectedIndex;

        // The frame chosen on the previous screen is shown first; the list below indexes
        // FrameSelection.frames by position in the same way.
        frameImage.setImageResource(FrameSelection.frames.get(i).imageRes);

        // Lets the user move and scale the photo area behind the frame.
        this.galleryLayout.setOnTouchListener(new MultiTouchListener());

        this.frameListAdapter = new FrameListAdapter(this);
        this.frameListView.setAdapter(this.frameListAdapter);
        // Picking a frame realigns galleryLayout inside its FrameLayout parent, then swaps the
        // frame drawable. Positions 5 and 8 centre it; 1, 3, 4, 6, 11, 12 and 13 pin it left; 0,
        // 2, 7, 9, 10 and 14 pin it right. Any other position keeps the previous gravity.
        // bindViews repeats this table for the starting frame, so the two must change together.
        this.frameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                switch (position){
                    case 8:
                    case 5:
                        // The cast requires galleryLayout to sit inside a FrameLayout; changing
                        // its parent type would make this throw ClassCastException.
                        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) galleryLayout.getLayoutParams();
                        parms.gravity = Gravity.CENTER;
                        galleryLayout.setLayoutParams(parms);
                        break;
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 11:
                    case 12:
                    case 13:
                        FrameLayout.LayoutParams parms2 = (FrameLayout.LayoutParams) galleryLayout.getLayoutParams();
                        parms2.gravity = Gravity.LEFT;
                        galleryLayout.setLayoutParams(parms2);
                        break;

                    case 0:
                    case 2:
                    case 7:
                    case 14:
                    case 9:
                    case 10:
                        FrameLayout.LayoutParams parms3 = (FrameLayout.LayoutParams) galleryLayout.getLayoutParams();
                        parms3.gravity = Gravity.RIGHT;
                        galleryLayout.setLayoutParams(parms3);
                        break;
                }

                frameImage.setImageResource(FrameSelection.frames.get(position).imageRes);

            }
        });


        // bindViews must run here, after galleryLayout and baseBitmap are set, because it reads
        // both.
        bindViews();

        //Text Style Listener ===========
        textOptionLayout = findViewById(R.id.layout_option_text);
        textOptionLayout2 = findViewById(R.id.layout_option_text_2);
        textAlignLayout = findViewById(R.id.layout_option_text_align);
        textColorOptionLayout = findViewById(R.id.layout_text_option_color);

        // The neon and shadow sub-panels, which switchPanel alternates with textOptionLayout.
        neonOptionLayout = findViewById(R.id.layout_option_neon);
        shadowOptionLayout = findViewById(R.id.layout_option_shadow);

        textColorRecycler = findViewById(R.id.rcv_text_color);
        textNeonRecycler = findViewById(R.id.rcv_text_neon);
        textShadowRecycler = findViewById(R.id.rcv_text_shadow);
        textStyleRecycler = findViewById(R.id.rcv_text_style);

        // stickerView is looked up here, after bindViews, and its touch listeners in bindViews
        // read it only when a touch arrives.
        stickerView = findViewById(R.id.sticker_view);

        neonGoneIcon = findViewById(R.id.img_gone_neon);
        neonGoneIcon.setOnClickListener(this);

        shadowGoneIcon = findViewById(R.id.img_gone_shadow);
        shadowGoneIcon.setOnClickListener(this);

        textGoneIcon = findViewById(R.id.img_gone_text);
        textGoneIcon.setOnClickListener(this);

        textGoneIcon2 = findViewById(R.id.img_gone_text_2);
        textGoneIcon2.setOnClickListener(this);

        alignGoneIcon = findViewById(R.id.img_gone_text_align);
        alignGoneIcon.setOnClickListener(this);


        this.alignLayout=findViewById(R.id.layout_align);
        this.alignLayout.setOnClickListener(this);

        this.alignCenterLayout=findViewById(R.id.layout_align_center);
        this.alignLeftLayout=findViewById(R.id.layout_align_left);
        this.alignLeftLayout.setOnClickListener(this);
        this.alignRightLayout=findViewById(R.id.layout_align_right);
        this.alignRightLayout.setOnClickListener(this);
        this.alignCenterLayout.setOnClickListener(this);

        this.shadowLayout=findViewById(R.id.layout_shadow);
        this.shadowLayout.setOnClickListener(this);

        this.textColorLayout=findViewById(R.id.layout_text_color);
        this.textColorLayout.setOnClickListener(this);

        this.textStyleLayout=findViewById(R.id.layout_text_style);
        this.textStyleLayout.setOnClickListener(this);

        this.textColorGoneIcon = findViewById(R.id.img_gone_text_color);
        this.textColorGoneIcon.setOnClickListener(this);

        neonLayout=findViewById(R.id.layout_neon);
        this.neonLayout.setOnClickListener(this);

        displayMetrics = new DisplayMetrics();
        //Return the size of a display given its configuration stored in a DisplayMetrics object.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The one PointF that StickerZoomListener overwrites on every finished zoom.
        stickerCenter = new PointF();
        Context context = getApplicationContext();
        // Eighteen font previews, in the order the font adapter shows them. When the locale's
        // country is not "VN", the entry at index 11 (f29_golf) is removed, so every later entry
        // moves down one position.
        ArrayList<FontItem> fontList = new ArrayList<>();
        fontList.add(new FontItem(R.drawable.utm_neo_san));
        fontList.add(new FontItem(R.drawable.sofia_regular));
        fontList.add(new FontItem(R.drawable.ii));
        fontList.add(new FontItem(R.drawable.ll));
        fontList.add(new FontItem(R.drawable.candcu));
        fontList.add(new FontItem(R.drawable.f05_butcherandblock));
        fontList.add(new FontItem(R.drawable.f06_helena));
        fontList.add(new FontItem(R.drawable.f07_iciel_smoothy));
        fontList.add(new FontItem(R.drawable.f25_agency));
        fontList.add(new FontItem(R.drawable.f27_merge));
        fontList.add(new FontItem(R.drawable.f28_servetica));
        fontList.add(new FontItem(R.drawable.f29_golf));
        fontList.add(new FontItem(R.drawable.f36_aliment));
        fontList.add(new FontItem(R.drawable.f42_oldengl));
        fontList.add(new FontItem(R.drawable.f43_porter));
        fontList.add(new FontItem(R.drawable.filxgirl));
        fontList.add(new FontItem(R.drawable.font_splash));
        fontList.add(new FontItem(R.drawable.gau_cube_r));
        if (!context.getResources().getConfiguration().locale.getCountry().equals("VN")) {
            fontList.remove(11);
        }
        // FontClickListener is given this activity; applyTextStyle is the method here that turns a
        // font position into a typeface.
        FontClickListener fontClickListener = new FontClickListener(this);
        textStyleAdapter = new FontAdapter(fontList, this, fontClickListener);
        textStyleRecycler.setAdapter(textStyleAdapter);
        textStyleRecycler.setHasFixedSize(true);
        textStyleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Each colour picker gets its own list and listener. The listeners look a colour up again
        // by index in a fresh TextStyleData list, so the list built here and the one read there
        // must have the same order.
        ArrayList<ColorItem> listColor = TextStyleData.getTextColors();
        MainStart.TextColorListener textColorListener = new MainStart.TextColorListener();
        textColorAdapter = new TextColorAdapter(listColor, this, textColorListener);
        textColorRecycler.setAdapter(textColorAdapter);
        textColorRecycler.setHasFixedSize(true);
        textColorRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Shadow and neon both draw from getShadowColors through two separate adapters, so
        // selecting in one does not mark the other.
        ArrayList<ColorItem> listShadow = TextStyleData.getShadowColors();
        MainStart.ShadowColorListener shadowColorListener = new MainStart.ShadowColorListener();
        shadowAdapter = new ShadowColorAdapter(listShadow,this, shadowColorListener);
        textShadowRecycler.setAdapter(shadowAdapter);
        textShadowRecycler.setHasFixedSize(true);
        textShadowRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        ArrayList<ColorItem> listneon = TextStyleData.getShadowColors();
        NeonColorListener neonColorListener = new NeonColorListener();
        neonAdapter = new ShadowColorAdapter(listneon, this, neonColorListener);
        textNeonRecycler.setAdapter(neonAdapter);
        textNeonRecycler.setHasFixedSize(true);
        textNeonRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Stores the centre of each zoomed sticker in stickerCenter.
        stickerView.onStickerOperationListener = new MainStart.StickerZoomListener();
        // Names and filters are appended in lockstep, giving 33 pairs with indices 0 to 32.
        // onClick later reads FilterTools.FilterList.filters by fixed index, so inserting or
        // reordering entries here changes which filter each thumbnail applies.
        this.filterList = new FilterTools.FilterList();
        this.filterList.names.add("1977");
        this.filterList.filters.add(FilterTools.FilterType.I_1977);
        this.filterList.names.add("Amaro");
        this.filterList.filters.add(FilterTools.FilterType.I_AMARO);
        this.filterList.names.add("Brannan");
        this.filterList.filters.add(FilterTools.FilterType.I_BRANNAN);
        this.filterList.names.add("Earlybird");
        this.filterList.filters.add(FilterTools.FilterType.I_EARLYBIRD);
        this.filterList.names.add("Hefe");
        this.filterList.filters.add(FilterTools.FilterType.I_HEFE);
        this.filterList.names.add("Hudson");
        this.filterList.filters.add(FilterTools.FilterType.I_HUDSON);
        this.filterList.names.add("Inkwell");
        this.filterList.filters.add(FilterTools.FilterType.I_INKWELL);
        this.filterList.names.add("Lomo");
        this.filterList.filters.add(FilterTools.FilterType.I_LOMO);
        this.filterList.names.add("LordKelvin");
        this.filterList.filters.add(FilterTools.FilterType.I_LORDKELVIN);
        this.filterList.names.add("Nashville");
        this.filterList.filters.add(FilterTools.FilterType.I_NASHVILLE);
        this.filterList.names.add("Rise");
        this.filterList.filters.add(FilterTools.FilterType.I_RISE);
        this.filterList.names.add("Sierra");
        this.filterList.filters.add(FilterTools.FilterType.I_SIERRA);
        this.filterList.names.add("sutro");
        this.filterList.filters.add(FilterTools.FilterType.I_SUTRO);
        this.filterList.names.add("Toaster");
        this.filterList.filters.add(FilterTools.FilterType.I_TOASTER);
        this.filterList.names.add("Valencia");
        this.filterList.filters.add(FilterTools.FilterType.I_VALENCIA);
        this.filterList.names.add("Walden");
        this.filterList.filters.add(FilterTools.FilterType.I_WALDEN);
        this.filterList.names.add("Xproll");
        this.filterList.filters.add(FilterTools.FilterType.I_XPROII);
        this.filterList.names.add("Contrast");
        this.filterList.filters.add(FilterTools.FilterType.CONTRAST);
        this.filterList.names.add("Brightness");
        this.filterList.filters.add(FilterTools.FilterType.BRIGHTNESS);
        this.filterList.names.add("Sepia");
        this.filterList.filters.add(FilterTools.FilterType.SEPIA);
        this.filterList.names.add("Vignette");
        this.filterList.filters.add(FilterTools.FilterType.VIGNETTE);
        this.filterList.names.add("ToneCurve");
        this.filterList.filters.add(FilterTools.FilterType.TONE_CURVE);
        this.filterList.names.add("Lookup");
        this.filterList.filters.add(FilterTools.FilterType.LOOKUP_AMATORKA);
        this.filterList.names.add("SOBEL_EDGE_DETECTION");
        this.filterList.filters.add(FilterTools.FilterType.SOBEL_EDGE_DETECTION);
        this.filterList.names.add("SHARPEN");

        this.filterList.filters.add(FilterTools.FilterType.SHARPEN);
        this.filterList.names.add("GRAYSCALE");

        this.filterList.filters.add(FilterTools.FilterType.GRAYSCALE);
        this.filterList.names.add("FILTER_GROUP");

        this.filterList.filters.add(FilterTools.FilterType.FILTER_GROUP);
        this.filterList.names.add("Posterize");

        this.filterList.filters.add(FilterTools.FilterType.POSTERIZE);
        this.filterList.names.add("Invert");

        this.filterList.filters.add(FilterTools.FilterType.INVERT);
        this.filterList.names.add("Hue");

        this.filterList.filters.add(FilterTools.FilterType.HUE);
        this.filterList.names.add("Monochrome");

        this.filterList.filters.add(FilterTools.FilterType.MONOCHROME);
        this.filterList.names.add("Emboss");

        this.filterList.filters.add(FilterTools.FilterType.EMBOSS);
        this.filterList.names.add("Highlight Shadow");

        this.filterList.filters.add(FilterTools.FilterType.HIGHLIGHT_SHADOW);


        // Fourteen filter thumbnails, numbered 18 to 32 without 21, all handled in onClick.
        findViewById(R.id.pcpe_hsv_img_18).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_19).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_20).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_22).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_23).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_24).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_25).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_26).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_27).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_28).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_29).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_30).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_31).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_32).setOnClickListener(this);


        // optionsLayout is the effects menu, and the blend, artist and colour-filter panels open
        // from it and return to it.
        optionsLayout = findViewById(R.id.layout_option_background);
        frameOptionLayout = findViewById(R.id.layout_option_frame);

        backgroundGoneIcon = findViewById(R.id.img_gone_background);
        backgroundGoneIcon.setOnClickListener(this);

        // The three sub-panels also get this as click listener, but onClick has no case for their
        // ids, so taps on their background do nothing.
        blendOptionLayout = findViewById(R.id.layout_option_blend);
        blendOptionLayout.setOnClickListener(this);

        blendGoneIcon = findViewById(R.id.img_gone_blend);
        blendGoneIcon.setOnClickListener(this);

        blendFilterLayout1 = findViewById(R.id.blend_filter_1);
        blendFilterLayout1.setOnClickListener(this);

        artistOptionLayout = findViewById(R.id.layout_option_artist);
        artistOptionLayout.setOnClickListener(this);
        artistGoneIcon = findViewById(R.id.img_gone_artist);
        artistGoneIcon.setOnClickListener(this);

        blendFilterLayout2 = findViewById(R.id.blend_filter_2);
        blendFilterLayout2.setOnClickListener(this);

        colorFilterLayout = findViewById(R.id.layout_colorfilter);
        colorFilterLayout.setOnClickListener(this);
        colorFilterGoneIcon = findViewById(R.id.img_gone_colorfilter);
        colorFilterGoneIcon.setOnClickListener(this);
        blendFilterLayout3 = findViewById(R.id.blend_filter_3);
        blendFilterLayout3.setOnClickListener(this);

        // The check marks that the filter cases in onClick show and hide.
        select18Icon = findViewById(R.id.select18);
        select19Icon = findViewById(R.id.select19);
        select20Icon = findViewById(R.id.select20);
        select22Icon = findViewById(R.id.select22);
        select23Icon = findViewById(R.id.select23);
        select24Icon = findViewById(R.id.select24);
        select25Icon = findViewById(R.id.select25);
        select26Icon = findViewById(R.id.select26);
        select27Icon = findViewById(R.id.select27);
        select28Icon = findViewById(R.id.select28);
        select29Icon = findViewById(R.id.select29);
        select30Icon = findViewById(R.id.select30);
        select31Icon = findViewById(R.id.select31);
        select32Icon = findViewById(R.id.select32);

        // FilterHelper is built after the views exist, then its GPU image view and currentBitmap
        // are seeded with the unfiltered photo.
        filterHelper = new FilterHelper(this);

        filterHelper.gpuImageHolder.setImageBitmap(baseBitmap,false);
        filterHelper.currentBitmap = baseBitmap;

        noFilterIcon = findViewById(R.id.no_filter);

        this.sourceBitmap = baseBitmap;

        // Builds the no-filter thumbnail. A blank bitmap of the photo's size and config is painted
        // with a rounded rectangle whose shader is the photo itself, so the photo shows inside
        // corners of radius 80 px and the corners stay transparent. Any exception here ends in the
        // "Something Wrong" toast and leaves the thumbnail unset.
        try {
            this.roundedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas canvas = new Canvas(this.roundedBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // CLAMP would repeat edge pixels past the bitmap, but the rectangle matches the
            // bitmap's size, so only the photo itself is drawn.
            paint.setShader(new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), 80, 80, paint);
            noFilterIcon.setImageBitmap(this.roundedBitmap);
        } catch (Exception e) {
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }


        // Shows the unfiltered photo again and hides magicIcon. The colour filter set by the
        // adjust bars and the filter check marks are left as they are.
        noFilterIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                previewImage.setImageBitmap(baseBitmap);
                magicIcon.setVisibility(View.GONE);
            }
        });


        maskRecycler = findViewById(R.id.recycler);
        blendRecycler = findViewById(R.id.recycler_blend);


        // Seventeen blend effects, each given this activity as its EffectHost. BlendEffectAdapter
        // receives them in this order.
        ArrayList<EffectItem> blendItems = new ArrayList<>();


        EffectItem selectFilterItem1 = new EffectItem();
        selectFilterItem1.action = new FirstBlendEffect(this);
        blendItems.add(selectFilterItem1);

        EffectItem selectFilterItem2 = new EffectItem();
        selectFilterItem2.action = new SecondBlendEffect(this);
        blendItems.add(selectFilterItem2);

        EffectItem selectFilterItem3 = new EffectItem();
        selectFilterItem3.action = new ThirdBlendEffect(this);
        blendItems.add(selectFilterItem3);

        EffectItem selectFilterItem4 = new EffectItem();
        selectFilterItem4.action = new FourthBlendEffect(this);
        blendItems.add(selectFilterItem4);

        EffectItem selectFilterItem5 = new EffectItem();
        selectFilterItem5.action = new FifthBlendEffect(this);
        blendItems.add(selectFilterItem5);

        EffectItem selectFilterItem6 = new EffectItem();
        selectFilterItem6.action = new SixthBlendEffect(this);
        blendItems.add(selectFilterItem6);

        EffectItem selectFilterItem7 = new EffectItem();
        selectFilterItem7.action = new SeventhBlendEffect(this);
        blendItems.add(selectFilterItem7);

        EffectItem selectFilterItem8 = new EffectItem();
        selectFilterItem8.action = new EighthBlendEffect(this);
        blendItems.add(selectFilterItem8);

        EffectItem selectFilterItem9 = new EffectItem();
        selectFilterItem9.action = new NinthBlendEffect(this);
        blendItems.add(selectFilterItem9);

        EffectItem selectFilterItem10 = new EffectItem();
        selectFilterItem10.action = new TenthBlendEffect(this);
        blendItems.add(selectFilterItem10);

        EffectItem selectFilterItem11 = new EffectItem();
        selectFilterItem11.action = new EleventhBlendEffect(this);
        blendItems.add(selectFilterItem11);

        EffectItem selectFilterItem12 = new EffectItem();
        selectFilterItem12.action = new TwelfthBlendEffect(this);
        blendItems.add(selectFilterItem12);

        EffectItem selectFilterItem13 = new EffectItem();
        selectFilterItem13.action = new ThirteenthBlendEffect(this);
        blendItems.add(selectFilterItem13);

        EffectItem selectFilterItem14 = new EffectItem();
        selectFilterItem14.action = new FourteenthBlendEffect(this);
        blendItems.add(selectFilterItem14);

        EffectItem selectFilterItem15 = new EffectItem();
        selectFilterItem15.action = new FifteenthBlendEffect(this);
        blendItems.add(selectFilterItem15);

        EffectItem selectFilterItem16 = new EffectItem();
        selectFilterItem16.action = new SixteenthBlendEffect(this);
        blendItems.add(selectFilterItem16);

        EffectItem selectFilterItem17 = new EffectItem();
        selectFilterItem17.action = new SeventeenthBlendEffect(this);
        blendItems.add(selectFilterItem17);

        // maskAdapter gets only the host. blendFilterAdapter also gets the shared thumbnailLoader
        // and the blend items.
        this.maskAdapter = new EffectAdapter(this);
        if (this.thumbnailLoader == null) {
            this.thumbnailLoader = new EffectThumbnailLoader(this);
        }
        this.blendFilterAdapter = new BlendEffectAdapter(this, this.thumbnailLoader, blendItems);
        this.maskRecycler.setAdapter(this.maskAdapter);
        this.blendRecycler.setAdapter(this.blendFilterAdapter);
        this.maskRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.blendRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        this.maskRecycler.setHasFixedSize(true);
        this.blendRecycler.setHasFixedSize(true);

        // Item touches on maskRecycler go through FrameTouchListener, which reports a selection to
        // a FrameSelectHandler bound to this activity.
        FrameTouchListener.FrameSelectListener frameSelectListener = new FrameSelectHandler(this);
        RecyclerView.OnItemTouchListener itemTouchListener = new FrameTouchListener(this, frameSelectListener);
        this.maskRecycler.addOnItemTouchListener(itemTouchListener);

        // Save flow. When AdsHelper says ads are on, a non-cancelable dialog covers the screen,
        // and the save runs only once the interstitial is dismissed or fails to load. When ads are
        // off, the save runs at once. The three copies of the save steps must stay identical and
        // in the same order: leave edit mode, prepareForSave, capture and trim, set
        // ShareStore.image, write the file, lock stickerView, start the share screen,
        // restoreAfterSave.
        this.saveLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(AdsHelper.shouldShowAds(MainStart.this)){

                    // The dialog cannot be cancelled, so it stays over the screen until one of the
                    // two ad callbacks below dismisses it.
                    final Dialog dialog = new Dialog(MainStart.this);
                    dialog.setContentView(R.layout.ads_dialog);
                    dialog.setCancelable(false);
                    dialog.show();

                    // A new InterstitialAd is created and loaded on every tap of Save, and the one
                    // before it is destroyed.
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                    }
                    // The interstitial is kept in a field so onDestroy and the next tap can
                    // destroy it.
                    interstitialAd = new InterstitialAd(MainStart.this, MyApplication.interstitialPlacementId);

                    InterstitialAdListener listener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Log.e("MainStart", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Log.e("MainStart", "Interstitial ad dismissed.");
                            // The covering dialog closes first, then the save steps run inside
                            // this callback.
                            dialog.dismiss();

                            // Edit mode is ended and prepareForSave called before captureFrame
                            // runs, so the capture sees the views in that state. restoreAfterSave
                            // comes last to undo it.
                            if (MainStart.this.currentEditable != null) {
                                MainStart.this.currentEditable.setInEdit(false);
                            }
                            MainStart.this.stickerView.prepareForSave();
                            // captureFrame draws mainFrame, then trimTransparentEdges crops border
                            // rows and columns whose pixels are all zero.
                            Bitmap trimmed = MainStart.trimTransparentEdges(MainStart.captureFrame(MainStart.this));
                            // ShareStore.image and ShareStore.imagePath, which saveBitmap sets, are
                            // both filled in before DevActShareImage is started.
                            ShareStore.image=trimmed;
                            MainStart.saveBitmap(MainStart.this, trimmed);

                            MainStart.this.stickerView.setLocked(true);
                            Intent intent = new Intent(MainStart.this, DevActShareImage.class);
                            // startActivity returns at once, so restoreAfterSave below still runs
                            // on this screen before the share screen appears.
                            MainStart.this.startActivity(intent);
                            MainStart.this.stickerView.restoreAfterSave();

                        }

                        @Override
                        public void onError(Ad ad, AdError error) {
                            Log.e("MainStart", "Interstitial ad failed to load: " + error.getErrorMessage());
                            // A failed load takes the same path as a dismissal, so the photo is
                            // still saved and shared.
                            dialog.dismiss();

                            if (MainStart.this.currentEditable != null) {
                                MainStart.this.currentEditable.setInEdit(false);
                            }
                            MainStart.this.stickerView.prepareForSave();
                            Bitmap trimmed = MainStart.trimTransparentEdges(MainStart.captureFrame(MainStart.this));
                            ShareStore.image=trimmed;
                            MainStart.saveBitmap(MainStart.this, trimmed);

                            MainStart.this.stickerView.setLocked(true);
                            Intent intent = new Intent(MainStart.this, DevActShareImage.class);
                            MainStart.this.startActivity(intent);
                            MainStart.this.stickerView.restoreAfterSave();

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The ad is shown only once it has loaded; the save then waits for
                            // onInterstitialDismissed.
                            Log.d("MainStart", "Interstitial ad is loaded and ready to be displayed!");
                            // Show the ad
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.d("MainStart", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("MainStart", "Interstitial ad impression logged!");
                        }
                    };

                    // Loading starts here. Every later step of this branch happens inside the
                    // listener callbacks on load, dismissal or error.
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build());
                }else {

                // Without ads, the same steps run synchronously inside the tap.
                if (MainStart.this.currentEditable != null) {
                    MainStart.this.currentEditable.setInEdit(false);
                }
                MainStart.this.stickerView.prepareForSave();
                Bitmap trimmed = MainStart.trimTransparentEdges(MainStart.captureFrame(MainStart.this));
                ShareStore.image=trimmed;
                MainStart.saveBitmap(MainStart.this, trimmed);

                MainStart.this.stickerView.setLocked(true);
                Intent intent = new Intent(MainStart.this, DevActShareImage.class);
                MainStart.this.startActivity(intent);
                MainStart.this.stickerView.restoreAfterSave();

            }
            }
        });




    }

    /**
     * Looks up the canvas, toolbar and adjustment views, registers this activity as their click
     * listener, shows the unfiltered photo, aligns galleryLayout for the starting frame and fills
     * stickerResIds. It reads galleryLayout and baseBitmap, so onCreate sets both first. It
     * appends to stickerResIds, so a second call would list every sticker twice.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void bindViews() {
        magicIcon = findViewById(R.id.magic);
        mainFrame = findViewById(R.id.main_fram);
        adjustGoneBackground = findViewById(R.id.adjust_gone_background);
        adjustPanel = findViewById(R.id.layout_adjust);
        effectPanel = findViewById(R.id.effectlayout);
        linearPanel = findViewById(R.id.linear);
        brightnessLabel = findViewById(R.id.brithness);
        hueLabel = findViewById(R.id.hue);
        contrastLabel = findViewById(R.id.constrant);
        saturationLabel = findViewById(R.id.situration);
        adjustIcon = findViewById(R.id.adjust);
        textIcon = findViewById(R.id.text);
        stickerIcon = findViewById(R.id.sticker);
        effectIcon = findViewById(R.id.effect);
        brightnessSeekBar = findViewById(R.id.seekbar_brightness);
        contrastSeekBar = findViewById(R.id.seekbar_constrnt);
        hueSeekBar = findViewById(R.id.seekbar_hue);
        saturationSeekBar = findViewById(R.id.seekbar_situration);

        previewImage = findViewById(R.id.image1);

        // Of these views, onClick has cases only for the adjust, text, sticker and effect icons,
        // the four labels and adjust_gone_background. Taps on mainFrame, the panels and the seek
        // bars reach the switch and match nothing.
        mainFrame.setOnClickListener(this);
        adjustPanel.setOnClickListener(this);
        adjustGoneBackground.setOnClickListener(this);
        linearPanel.setOnClickListener(this);
        effectPanel.setOnClickListener(this);
        adjustIcon.setOnClickListener(this);
        textIcon.setOnClickListener(this);
        stickerIcon.setOnClickListener(this);
        effectIcon.setOnClickListener(this);
        brightnessSeekBar.setOnClickListener(this);
        contrastSeekBar.setOnClickListener(this);
        hueSeekBar.setOnClickListener(this);
        saturationSeekBar.setOnClickListener(this);
        brightnessLabel.setOnClickListener(this);
        hueLabel.setOnClickListener(this);
        contrastLabel.setOnClickListener(this);
        saturationLabel.setOnClickListener(this);

        // The preview starts unfiltered; filters and the no-filter thumbnail replace this bitmap
        // later.
        previewImage.setImageBitmap(baseBitmap);

        int i = FrameSelection.selectedIndex;

        // Same position-to-gravity table as the frame list listener in onCreate, applied here to
        // the frame chosen earlier.
        switch (i){
            case 8:
            case 5:
                FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) galleryLayout.getLayoutParams();
                parms.gravity = Gravity.CENTER;
                galleryLayout.setLayoutParams(parms);
                break;
            case 1:
            case 3:
            case 4:
            case 6:
            case 11:
            case 12:
            case 13:
                FrameLayout.LayoutParams parms2 = (FrameLayout.LayoutParams) galleryLayout.getLayoutParams();
                parms2.gravity = Gravity.LEFT;
                galleryLayout.setLayoutParams(parms2);
                break;

            case 0:
            case 2:
            case 7:
            case 14:
            case 9:
            case 10:
                FrameLayout.LayoutParams parms3 = (FrameLayout.LayoutParams) galleryLayout.getLayoutParams();
                parms3.gravity = Gravity.RIGHT;
                galleryLayout.setLayoutParams(parms3);
                break;
        }



        // Grid position i opens stickerResIds.get(i). The list keeps repeats, for example sticker1
        // to sticker5 appear twice, and skips some numbers such as sticker41 and sticker47, so
        // grid positions and sticker numbers do not line up.
        this.stickerResIds.add(R.drawable.sticker1);
        this.stickerResIds.add(R.drawable.sticker2);
        this.stickerResIds.add(R.drawable.sticker3);
        this.stickerResIds.add(R.drawable.sticker4);
        this.stickerResIds.add(R.drawable.sticker5);

        this.stickerResIds.add(R.drawable.sticker1);
        this.stickerResIds.add(R.drawable.sticker2);
        this.stickerResIds.add(R.drawable.sticker3);
        this.stickerResIds.add(R.drawable.sticker4);
        this.stickerResIds.add(R.drawable.sticker5);


        this.stickerResIds.add(R.drawable.sticker6);
        this.stickerResIds.add(R.drawable.sticker7);
        this.stickerResIds.add(R.drawable.sticker8);
        this.stickerResIds.add(R.drawable.sticker9);
        this.stickerResIds.add(R.drawable.sticker10);

        this.stickerResIds.add(R.drawable.sticker11);
        this.stickerResIds.add(R.drawable.sticker12);
        this.stickerResIds.add(R.drawable.sticker13);
        this.stickerResIds.add(R.drawable.sticker14);
        this.stickerResIds.add(R.drawable.sticker15);

        this.stickerResIds.add(R.drawable.sticker16);
        this.stickerResIds.add(R.drawable.sticker17);
        this.stickerResIds.add(R.drawable.sticker18);
        this.stickerResIds.add(R.drawable.sticker19);
        this.stickerResIds.add(R.drawable.sticker20);
        this.stickerResIds.add(R.drawable.sticker21);

        this.stickerResIds.add(R.drawable.sticker22);
        this.stickerResIds.add(R.drawable.sticker23);
        this.stickerResIds.add(R.drawable.sticker24);
        this.stickerResIds.add(R.drawable.sticker25);
        this.stickerResIds.add(R.drawable.sticker26);


        this.stickerResIds.add(R.drawable.sticker27);
        this.stickerResIds.add(R.drawable.sticker28);
        this.stickerResIds.add(R.drawable.sticker29);
        this.stickerResIds.add(R.drawable.sticker30);
        this.stickerResIds.add(R.drawable.sticker31);

        this.stickerResIds.add(R.drawable.sticker32);
        this.stickerResIds.add(R.drawable.sticker33);
        this.stickerResIds.add(R.drawable.sticker34);
        this.stickerResIds.add(R.drawable.sticker35);
        this.stickerResIds.add(R.drawable.sticker36);

        this.stickerResIds.add(R.drawable.sticker37);
        this.stickerResIds.add(R.drawable.sticker38);
        this.stickerResIds.add(R.drawable.sticker39);
        this.stickerResIds.add(R.drawable.sticker40);
        this.stickerResIds.add(R.drawable.sticker42);
        this.stickerResIds.add(R.drawable.sticker43);


        this.stickerResIds.add(R.drawable.sticker44);
        this.stickerResIds.add(R.drawable.sticker45);
        this.stickerResIds.add(R.drawable.sticker46);
        this.stickerResIds.add(R.drawable.sticker48);
        this.stickerResIds.add(R.drawable.sticker49);

        this.stickerResIds.add(R.drawable.sticker50);
        this.stickerResIds.add(R.drawable.sticker51);
        this.stickerResIds.add(R.drawable.sticker52);

        this.stickerResIds.add(R.drawable.sticker58);
        this.stickerResIds.add(R.drawable.sticker59);
        this.stickerResIds.add(R.drawable.sticker60);
        this.stickerResIds.add(R.drawable.sticker61);
        this.stickerResIds.add(R.drawable.sticker62);


        this.stickerResIds.add(R.drawable.sticker58);
        this.stickerResIds.add(R.drawable.sticker59);
        this.stickerResIds.add(R.drawable.sticker60);
        this.stickerResIds.add(R.drawable.sticker61);
        this.stickerResIds.add(R.drawable.sticker62);

        this.stickerResIds.add(R.drawable.sticker63);
        this.stickerResIds.add(R.drawable.sticker64);
        this.stickerResIds.add(R.drawable.sticker65);
        this.stickerResIds.add(R.drawable.sticker66);
        this.stickerResIds.add(R.drawable.sticker67);

        this.stickerResIds.add(R.drawable.sticker68);
        this.stickerResIds.add(R.drawable.sticker69);
        this.stickerResIds.add(R.drawable.sticker70);
        this.stickerResIds.add(R.drawable.sticker71);
        this.stickerResIds.add(R.drawable.sticker72);

        this.stickerResIds.add(R.drawable.sticker75);
        this.stickerResIds.add(R.drawable.sticker76);
        this.stickerResIds.add(R.drawable.sticker77);

        this.stickerResIds.add(R.drawable.sticker73);
        this.stickerResIds.add(R.drawable.sticker74);
        this.stickerResIds.add(R.drawable.sticker75);
        this.stickerResIds.add(R.drawable.sticker76);
        this.stickerResIds.add(R.drawable.sticker77);


        this.stickerResIds.add(R.drawable.sticker78);
        this.stickerResIds.add(R.drawable.sticker79);
        this.stickerResIds.add(R.drawable.sticker80);
        this.stickerResIds.add(R.drawable.sticker81);
        this.stickerResIds.add(R.drawable.sticker82);

        this.stickerResIds.add(R.drawable.sticker83);
        this.stickerResIds.add(R.drawable.sticker84);
        this.stickerResIds.add(R.drawable.sticker85);
        this.stickerResIds.add(R.drawable.sticker86);
        this.stickerResIds.add(R.drawable.sticker87);

        this.stickerResIds.add(R.drawable.sticker88);
        this.stickerResIds.add(R.drawable.sticker89);
        this.stickerResIds.add(R.drawable.sticker90);
        this.stickerResIds.add(R.drawable.sticker91);
        this.stickerResIds.add(R.drawable.sticker92);

        this.stickerResIds.add(R.drawable.sticker94);
        this.stickerResIds.add(R.drawable.sticker95);
        this.stickerResIds.add(R.drawable.sticker96);
        this.stickerResIds.add(R.drawable.sticker97);

        this.stickerResIds.add(R.drawable.sticker98);
        this.stickerResIds.add(R.drawable.sticker99);
        this.stickerResIds.add(R.drawable.sticker100);


        this.stickerResIds.add(R.drawable.sticker96);
        this.stickerResIds.add(R.drawable.sticker97);

        this.stickerResIds.add(R.drawable.sticker98);
        this.stickerResIds.add(R.drawable.sticker99);
        this.stickerResIds.add(R.drawable.sticker100);

        this.stickerResIds.add(R.drawable.sticker101);
        this.stickerResIds.add(R.drawable.sticker102);
        this.stickerResIds.add(R.drawable.sticker103);
        this.stickerResIds.add(R.drawable.sticker104);
        this.stickerResIds.add(R.drawable.sticker105);

        this.stickerResIds.add(R.drawable.sticker106);
        this.stickerResIds.add(R.drawable.sticker107);
        this.stickerResIds.add(R.drawable.sticker108);
        this.stickerResIds.add(R.drawable.sticker109);
        this.stickerResIds.add(R.drawable.sticker110);

        this.stickerResIds.add(R.drawable.sticker111);
        this.stickerResIds.add(R.drawable.sticker112);
        this.stickerResIds.add(R.drawable.sticker113);
        this.stickerResIds.add(R.drawable.sticker114);
        this.stickerResIds.add(R.drawable.sticker189);

        this.stickerResIds.add(R.drawable.sticker115);
        this.stickerResIds.add(R.drawable.sticker116);
        this.stickerResIds.add(R.drawable.sticker117);
        this.stickerResIds.add(R.drawable.sticker118);
        this.stickerResIds.add(R.drawable.sticker119);

        this.stickerResIds.add(R.drawable.sticker115);
        this.stickerResIds.add(R.drawable.sticker116);
        this.stickerResIds.add(R.drawable.sticker117);
        this.stickerResIds.add(R.drawable.sticker118);
        this.stickerResIds.add(R.drawable.sticker119);

        this.stickerResIds.add(R.drawable.sticker145);
        this.stickerResIds.add(R.drawable.sticker120);
        this.stickerResIds.add(R.drawable.sticker121);
        this.stickerResIds.add(R.drawable.sticker122);
        this.stickerResIds.add(R.drawable.sticker123);

        this.stickerResIds.add(R.drawable.sticker124);
        this.stickerResIds.add(R.drawable.sticker143);
        this.stickerResIds.add(R.drawable.sticker142);
        this.stickerResIds.add(R.drawable.sticker125);
        this.stickerResIds.add(R.drawable.sticker126);

        this.stickerResIds.add(R.drawable.sticker128);
        this.stickerResIds.add(R.drawable.sticker129);
        this.stickerResIds.add(R.drawable.sticker130);
        this.stickerResIds.add(R.drawable.sticker131);
        this.stickerResIds.add(R.drawable.sticker132);

        this.stickerResIds.add(R.drawable.sticker128);
        this.stickerResIds.add(R.drawable.sticker129);
        this.stickerResIds.add(R.drawable.sticker130);
        this.stickerResIds.add(R.drawable.sticker131);
        this.stickerResIds.add(R.drawable.sticker132);

        this.stickerResIds.add(R.drawable.sticker133);
        this.stickerResIds.add(R.drawable.sticker134);
        this.stickerResIds.add(R.drawable.sticker135);
        this.stickerResIds.add(R.drawable.sticker136);
        this.stickerResIds.add(R.drawable.sticker137);

        this.stickerResIds.add(R.drawable.sticker138);
        this.stickerResIds.add(R.drawable.sticker139);
        this.stickerResIds.add(R.drawable.sticker140);
        this.stickerResIds.add(R.drawable.sticker141);
        this.stickerResIds.add(R.drawable.sticker148);


        // Any touch on the photo locks stickerView and ends edit mode on the current image
        // sticker. Returning false leaves the event to the view's other handling.
        previewImage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stickerView.setLocked(true);
                if (currentEditable != null) {
                    currentEditable.setInEdit(false);
                }
                return false;

            }
        });

        // Same as for previewImage. Returning false lets mainFrame's click listener still receive
        // the tap.
        mainFrame.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stickerView.setLocked(true);
                if (currentEditable != null) {
                    currentEditable.setInEdit(false);
                }
                return false;

            }
        });
    }


    /**
     * Applies font i to the current text sticker. The typeface is created from the asset path at
     * TextStyleData.fontPaths[i], and i is stored in fontIndex. Nothing happens when the current
     * sticker is not a TextSticker. An i outside fontPaths throws ArrayIndexOutOfBoundsException.
     */
    public final void applyTextStyle(int i) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
            // A new Typeface is created from assets on every call; none is cached.
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextStyleData.fontPaths[i]);
            currentTextSticker.fontIndex = i;
            currentTextSticker.textPaint.setTypeface(typeface);
            currentTextSticker.resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * Adds a placeholder text sticker in font 10. With force false it adds only when stickerView holds
     * no stickers. With force true it always adds.
     */
    public final void addTextSticker(boolean force) {
        // pendingText is overwritten even when no sticker gets added.
        pendingText = "Double taps to edit !";
        if (force || this.stickerView.getStickerCount() == 0) {
            // The sticker is fully set up with text, size and font 10 before it is handed to
            // stickerView.
            TextSticker textSticker = new TextSticker(this);
            textSticker.text = pendingText;
            textSticker.resizeText();
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextStyleData.fontPaths[10]);
            textSticker.fontIndex = 10;
            textSticker.textPaint.setTypeface(typeface);
            // add right away once the view is laid out, otherwise after layout
            if (ViewCompat.isLaidOut(this.stickerView)) {
                this.stickerView.addStickerImmediately(textSticker, 1);
            } else {
                // AddStickerTask runs after the pending layout pass, so the sticker is added once
                // the view has a size.
                this.stickerView.post(new AddStickerTask(this.stickerView, textSticker, 1));
            }
            // refresh runs right away in both branches, even when the add itself waits for layout.
            this.stickerView.refresh();
        }
    }

    /**
     * After a zoom, recomputes the sticker's bounds and copies the centre of its mapped bounds
     * into stickerCenter.
     */
    public class StickerZoomListener implements StickerViewText.OnStickerOperationListener {
        public void onStickerZoomFinished(Sticker sticker) {
            Log.d(" ", "onStickerZoomFinished");
            // updateBounds runs before getMappedBound so the centre reflects the finished zoom.
            sticker.updateBounds();
            RectF bound = sticker.getMappedBound();
            stickerCenter.x = bound.centerX();
            stickerCenter.y = bound.centerY();
        }
    }

    /**
     * Neon glow: a shadow layer of radius 8 with no offset in the chosen colour. A Paint holds one
     * shadow layer, so this replaces any shadow from ShadowColorListener, while both indices stay
     * stored on the sticker.
     */
    public class NeonColorListener implements ShadowColorAdapter.ShadowColorClickListener {
        @Override
        public void onColorSelected(View view, int i) {
            if (MainStart.this.stickerView.getCurrentSticker() instanceof TextSticker) {
                MainStart.this.currentTextSticker = (TextSticker) MainStart.this.stickerView.getCurrentSticker();
                // Index i from the neon adapter is looked up in a new getShadowColors list, so it
                // relies on that list having the same order as the adapter's.
                int color = MainStart.this.getResources().getColor(TextStyleData.getShadowColors().get(i).colorRes);
                MainStart.this.currentTextSticker.neonColorIndex = i;
                MainStart.this.currentTextSticker.textPaint.setShadowLayer(8.0f, 0.0f, 0.0f, color);
                MainStart.this.currentTextSticker.resizeText();
                MainStart.this.stickerView.invalidate();
            }
        }
    }

    /**
     * Drop shadow: a shadow layer of radius 1 offset one pixel right and down. It replaces any
     * neon glow on the same paint.
     */
    public class ShadowColorListener implements ShadowColorAdapter.ShadowColorClickListener {
        @Override
        public void onColorSelected(View view, int i) {
            if (MainStart.this.stickerView.getCurrentSticker() instanceof TextSticker) {
                MainStart.this.currentTextSticker = (TextSticker) MainStart.this.stickerView.getCurrentSticker();
                int color = MainStart.this.getResources().getColor(TextStyleData.getShadowColors().get(i).colorRes);
                MainStart.this.currentTextSticker.shadowColorIndex = i;
                MainStart.this.currentTextSticker.textPaint.setShadowLayer(1.0f, 1.0f, 1.0f, color);
                MainStart.this.currentTextSticker.resizeText();
                MainStart.this.stickerView.invalidate();
            }
        }
    }

    /**
     * Sets the text paint colour. Unlike the shadow and neon pickers, no colour index is stored on
     * the sticker.
     */
    public class TextColorListener implements TextColorAdapter.ColorClickListener {
        @Override
        public void onColorSelected(View view, int i) {
            if (MainStart.this.stickerView.getCurrentSticker() instanceof TextSticker) {
                MainStart.this.currentTextSticker = (TextSticker) MainStart.this.stickerView.getCurrentSticker();
                int color = MainStart.this.getResources().getColor(TextStyleData.getTextColors().get(i).colorRes);
                MainStart.this.currentTextSticker.textPaint.setColor(color);
                MainStart.this.currentTextSticker.resizeText();
                MainStart.this.stickerView.invalidate();
            }
        }
    }

    /**
     * Central tap handler. Most cases swap bottom panels through switchPanel(closing, opening).
     * The adjust labels choose which seek bar is shown and attach its listener, the filter
     * thumbnails render a filtered copy of baseBitmap, and the sticker and text icons add
     * stickers. Every case ends in return or at the end of the switch, so none runs into the next.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {

        switch (view.getId()) {

            // Opening the adjust panel always selects brightness, repeating the brithness case
            // below plus the panel swap.
            case R.id.adjust:
                switchPanel(this.linearPanel, this.adjustPanel);
                this.saturationSeekBar.setVisibility(View.GONE);
                this.contrastSeekBar.setVisibility(View.GONE);
                this.hueSeekBar.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.VISIBLE);
                // setProgress runs before the new listener is attached, so a listener left from an
                // earlier visit can still react to this call.
                this.brightnessSeekBar.setProgress(this.brightnessValue);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                this.brightnessLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                this.hueLabel.setBackground(null);
                this.contrastLabel.setBackground(null);
                this.saturationLabel.setBackground(null);
                this.hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Every progress change replaces previewImage's colour filter, so the preview
                // shows only the bar that moved last; the other stored values are not combined in.
                this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // Above 50 the first adjustColor argument is progress - 10 (70 gives 60);
                        // below 50 it is progress - 60 (30 gives -30); at exactly 50 it is 0.
                        if (progress > 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(progress - 10, NO_VALUE, 1, 1));
                        } else if (progress < 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(progress - 60, NO_VALUE, 1, 1));
                        } else if (progress == 50) {
                            // The 100 ms buzz marks the neutral point. fromUser is not checked, so
                            // it also fires when code moves the bar onto 50.
                            Vibrator vibrator = (Vibrator) MainStart.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(progress - progress, NO_VALUE, 1, 1));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The value is kept only when the drag ends, so a bar moved by setProgress
                        // alone does not update it.
                        MainStart.this.brightnessValue = MainStart.this.brightnessSeekBar.getProgress();
                    }
                });
                return;

            // Closes the adjust panel and brings back the main toolbar.
            case R.id.adjust_gone_background:
                switchPanel(this.adjustPanel, this.linearPanel);
                return;

            // The three blend_filter entries each swap the effects menu for one sub-panel: blend,
            // artist or colour filter.
            case R.id.blend_filter_1:
                switchPanel(this.optionsLayout, this.blendOptionLayout);
                return;

            case R.id.blend_filter_2:
                switchPanel(this.optionsLayout, this.artistOptionLayout);
                return;

            case R.id.blend_filter_3:
                switchPanel(this.optionsLayout, this.colorFilterLayout);
                return;

            // Same as the adjust case without the panel swap.
            case R.id.brithness:
                this.saturationSeekBar.setVisibility(View.GONE);
                this.contrastSeekBar.setVisibility(View.GONE);
                this.hueSeekBar.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.VISIBLE);
                this.brightnessSeekBar.setProgress(this.brightnessValue);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                this.brightnessLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                this.hueLabel.setBackground(null);
                this.contrastLabel.setBackground(null);
                this.saturationLabel.setBackground(null);
                this.hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));

                this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        if (progress > 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(progress - 10, NO_VALUE, 1, 1));
                        } else if (progress < 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(progress - 60, NO_VALUE, 1, 1));
                        } else if (progress == 50) {
                            Vibrator vibrator = (Vibrator) MainStart.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(progress - progress, NO_VALUE, 1, 1));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        MainStart.this.brightnessValue = MainStart.this.brightnessSeekBar.getProgress();
                    }
                });
                return;

            // Contrast drives the second adjustColor argument as progress - 50: 80 gives 30 and 20
            // gives -30. All three branches compute the same value; only 50 adds the vibration.
            case R.id.constrant:
                this.saturationSeekBar.setVisibility(View.GONE);
                this.contrastSeekBar.setVisibility(View.VISIBLE);
                this.hueSeekBar.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.contrastSeekBar.setProgress(this.contrastValue);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.contrastLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                this.hueLabel.setBackground(null);
                this.brightnessLabel.setBackground(null);
                this.saturationLabel.setBackground(null);
                this.saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));

                this.contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        if (progress > 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, progress - 50, 1, 1));
                        } else if (progress < 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, progress - 50, 1, 1));
                        } else if (progress == 50) {
                            Vibrator vibrator = (Vibrator) MainStart.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, progress - 50, 1, 1));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // contrastValue is stored when the drag ends, like brightnessValue.
                        MainStart.this.contrastValue = MainStart.this.contrastSeekBar.getProgress();
                    }
                });
                return;

            // Swaps the main toolbar for the effects menu.
            case R.id.effect:
                switchPanel(this.linearPanel, this.optionsLayout);
                return;

            // Hue drives the fourth adjustColor argument as progress - 50: 75 gives 25 and 25
            // gives -25, with the first two at NO_VALUE and the third at 1.
            case R.id.hue:
                this.hueSeekBar.setProgress(this.hueValue);
                this.saturationSeekBar.setVisibility(View.GONE);
                this.contrastSeekBar.setVisibility(View.GONE);
                this.hueSeekBar.setVisibility(View.VISIBLE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.hueLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                this.brightnessLabel.setBackground(null);
                this.contrastLabel.setBackground(null);
                this.saturationLabel.setBackground(null);
                this.contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        if (progress > 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, NO_VALUE, 1, progress - 50));
                        } else if (progress < 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, NO_VALUE, 1, progress - 50));
                        } else if (progress == 50) {
                            Vibrator vibrator = (Vibrator) MainStart.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, NO_VALUE, 1, progress - 50));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        MainStart.this.hueValue = MainStart.this.hueSeekBar.getProgress();
                    }
                });
                return;

            // The img_gone cases close a panel and bring back its parent: background, frame and
            // text return to linearPanel; blend, artist and colour filter return to optionsLayout;
            // and neon, shadow, text colour, align and the second text panel return to
            // textOptionLayout.
            case R.id.img_gone_artist:
                switchPanel(this.artistOptionLayout, this.optionsLayout);
                return;


            case R.id.img_gone_background:
                switchPanel(this.optionsLayout, this.linearPanel);
                return;

            case R.id.img_gone_blend:
                switchPanel(this.blendOptionLayout, this.optionsLayout);
                return;


            case R.id.img_gone_colorfilter:
                switchPanel(this.colorFilterLayout, this.optionsLayout);
                return;


            case R.id.img_gone_frame:
                switchPanel(frameOptionLayout, this.linearPanel);
                return;

            case R.id.img_gone_neon:
                switchPanel(this.neonOptionLayout, this.textOptionLayout);
                return;

            case R.id.img_gone_shadow:
                switchPanel(this.shadowOptionLayout, this.textOptionLayout);
                return;

            case R.id.img_gone_text:
                switchPanel(this.textOptionLayout, this.linearPanel);
                return;

            // layout_text_style opens the font list panel; img_gone_text_2 closes it again.
            case R.id.layout_text_style:
                switchPanel(this.textOptionLayout, this.textOptionLayout2);
                return;

            case R.id.img_gone_text_2:
                switchPanel(this.textOptionLayout2, this.textOptionLayout);
                return;

            case R.id.layout_neon:
                switchPanel(this.textOptionLayout, this.neonOptionLayout);
                return;

            case R.id.layout_shadow:
                switchPanel(this.textOptionLayout, this.shadowOptionLayout);
                return;

            case R.id.layout_text_color:
                switchPanel(this.textOptionLayout, this.textColorOptionLayout);
                return;


            case R.id.img_gone_text_align:
                switchPanel(this.textAlignLayout, this.textOptionLayout);
                return;

            case R.id.layout_align:
                switchPanel(this.textOptionLayout, this.textAlignLayout);
                return;


            // Swaps the main toolbar for the frame chooser.
            case R.id.llFrame:
                switchPanel(this.linearPanel, frameOptionLayout);
                return;


            case R.id.img_gone_text_color:
                switchPanel(this.textColorOptionLayout, this.textOptionLayout);
                return;

            // Saturation drives the third adjustColor argument as progress - 50: 90 gives 40 and
            // 10 gives -40, with the fourth argument at 1.
            case R.id.situration:
                this.saturationSeekBar.setVisibility(View.VISIBLE);
                this.contrastSeekBar.setVisibility(View.GONE);
                this.hueSeekBar.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.saturationSeekBar.setProgress(this.saturationValue);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.saturationLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                this.saturationLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                this.hueLabel.setBackground(null);
                this.contrastLabel.setBackground(null);
                this.brightnessLabel.setBackground(null);
                this.saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        if (progress > 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, NO_VALUE, progress - 50, 1));
                        } else if (progress < 50) {
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, NO_VALUE, progress - 50, 1));
                        } else if (progress == 50) {
                            Vibrator vibrator = (Vibrator) MainStart.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            MainStart.this.previewImage.setColorFilter(ColorFilterGenerator.adjustColor(NO_VALUE, NO_VALUE, progress - 50, 1));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        MainStart.this.saturationValue = MainStart.this.saturationSeekBar.getProgress();
                    }
                });
                return;

            // Opens a dialog with a grid of stickerResIds. Picking one adds a new StickerImageView
            // to mainFrame, records it in addedViews, makes it the only sticker in edit mode and
            // closes the dialog.
            case R.id.sticker:
                final Dialog dialog = new Dialog(this, R.style.MyTheme);
                dialog.setContentView(R.layout.frames);
                GridView mGridView = dialog.findViewById(R.id.gridview);
                mGridView.setAdapter(new StickerGridAdapter(this, this.stickerResIds));
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {


                        final StickerImageView mCurrentEditable = new StickerImageView(MainStart.this);
                        // Grid position i indexes stickerResIds directly, repeats included.
                        selectedFrameRes = MainStart.this.stickerResIds.get(i);

                        mCurrentEditable.setImageResource(selectedFrameRes);
                        mCurrentEditable.setOperationListener(new StickerImageView.OperationListener() {
                            // Removes the sticker from both addedViews and mainFrame;
                            // currentEditable keeps its reference if it was the one being edited.
                            public void onDeleteClick() {
                                MainStart.this.addedViews.remove(mCurrentEditable);
                                MainStart.this.mainFrame.removeView(mCurrentEditable);
                            }

                            // currentEditable is set on every add, so it is not null once a
                            // sticker exists to call this. The previous sticker leaves edit mode
                            // before this one enters it, and the captured mCurrentEditable is used
                            // rather than the argument.
                            public void onEdit(StickerImageView sticker) {
                                MainStart.this.currentEditable.setInEdit(false);
                                MainStart.this.currentEditable = mCurrentEditable;
                                MainStart.this.currentEditable.setInEdit(true);
                            }

                            // Moves the sticker to the end of addedViews unless it is already
                            // last. Only the list is reordered here, not mainFrame's children.
                            public void onTop(StickerImageView sticker) {
                                int position = MainStart.this.addedViews.indexOf(sticker);
                                if (position != MainStart.this.addedViews.size() - 1) {
                                    MainStart.this.addedViews.add(MainStart.this.addedViews.remove(position));
                                }
                            }
                        });
                        // 17 is the value of Gravity.CENTER. addView with these params replaces
                        // the 200 x 200 params set on the next line, so the sticker view is added
                        // matching mainFrame's size.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17);
                        mCurrentEditable.setLayoutParams(new FrameLayout.LayoutParams(200, 200, 17));
                        MainStart.this.mainFrame.addView(mCurrentEditable, layoutParams);
                        MainStart.this.addedViews.add(mCurrentEditable);
                        // The previous sticker leaves edit mode before the new one becomes
                        // currentEditable, so at most one shows edit mode.
                        if (MainStart.this.currentEditable != null) {
                            MainStart.this.currentEditable.setInEdit(false);
                        }
                        MainStart.this.currentEditable = mCurrentEditable;
                        MainStart.this.currentEditable.setInEdit(true);
                        dialog.dismiss();
                    }
                });

                dialog.show();

                return;

            // Shows the text panel and always adds a new placeholder text sticker, even if others
            // exist, because force is true.
            case R.id.text:
                switchPanel(this.linearPanel, this.textOptionLayout);
                addTextSticker(true);
                return;


            // The three align cases act only on a current TextSticker. ALIGN_NORMAL and
            // ALIGN_OPPOSITE follow text direction, so for left-to-right text they mean left and
            // right.
            case R.id.layout_align_center:
                if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    this.currentTextSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    this.currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    this.currentTextSticker.resizeText();
                    this.stickerView.invalidate();
                }
                return;

            case R.id.layout_align_left:
                if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    this.currentTextSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    this.currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    this.currentTextSticker.resizeText();
                    this.stickerView.invalidate();
                }
                return;

            case R.id.layout_align_right:
                if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    this.currentTextSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    this.currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                    this.currentTextSticker.resizeText();
                    this.stickerView.invalidate();
                }
                return;


            // Renders a new bitmap from baseBitmap with the filter at index 17 and shows it, then
            // shows only this thumbnail's check mark. If filtering throws, the catch returns
            // before anything changes, so the preview and the marks stay as they were. Thumbnails
            // 18 and 22 read indices 17 and 21; every other thumbnail reads the index equal to its
            // number.
            case R.id.pcpe_hsv_img_18:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(17))));
                    select18Icon.setVisibility(View.VISIBLE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);

                    return;

                } catch (Exception e) {
                    return;

                }

            // Index 19, matching the thumbnail number; the check-mark pattern is the same as in
            // the case above.
            case R.id.pcpe_hsv_img_19:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(19))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.VISIBLE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_20:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(20))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.VISIBLE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            // Thumbnail 22 reads index 21.
            case R.id.pcpe_hsv_img_22:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(21))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.VISIBLE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_23:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(23))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.VISIBLE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_24:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(24))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.VISIBLE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_25:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(25))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.VISIBLE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_26:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(26))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.VISIBLE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_27:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(27))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.VISIBLE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_28:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(28))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.VISIBLE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_29:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(29))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.VISIBLE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_30:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(30))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.VISIBLE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            case R.id.pcpe_hsv_img_31:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(31))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.VISIBLE);
                    select32Icon.setVisibility(View.GONE);


                    return;

                } catch (Exception e) {
                    return;

                }
            // Last case: it needs no return because nothing follows in the switch, and an
            // exception is dropped the same way.
            case R.id.pcpe_hsv_img_32:
                try {
                    this.previewImage.setImageBitmap(this.filterHelper.getBitmapWithFilterApplied(baseBitmap, FilterTools.createFilterForType(FilterTools.FilterList.filters.get(32))));
                    select18Icon.setVisibility(View.GONE);
                    select19Icon.setVisibility(View.GONE);

                    select20Icon.setVisibility(View.GONE);
                    select22Icon.setVisibility(View.GONE);
                    select23Icon.setVisibility(View.GONE);
                    select24Icon.setVisibility(View.GONE);
                    select25Icon.setVisibility(View.GONE);
                    select26Icon.setVisibility(View.GONE);
                    select27Icon.setVisibility(View.GONE);
                    select28Icon.setVisibility(View.GONE);
                    select29Icon.setVisibility(View.GONE);
                    select30Icon.setVisibility(View.GONE);
                    select31Icon.setVisibility(View.GONE);
                    select32Icon.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }


        }
    }

    /**
     * Crops away border columns and rows whose pixels are all 0 in ARGB. It scans left, top,
     * right, then bottom, so each later scan can skip what earlier ones ruled out. Any non-zero
     * value counts as content, including a pixel with alpha 0 but non-zero colour. Example: a 10 x
     * 10 bitmap with content only in columns 2 to 5 and rows 3 to 7 gives left 2, top 3, width 6,
     * height 8, and a 4 x 5 crop. A fully transparent bitmap matches nothing, so the crop is the
     * whole bitmap.
     */
    public static Bitmap trimTransparentEdges(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills the array row by row with stride width, so pixel (x, y) sits at width *
        // y + x.
        int[] pixels = new int[(bitmap.getHeight() * width)];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int top = 0;
        int left = 0;

        // first column holding a non-transparent pixel
        findLeft:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    left = x;
                    break findLeft;
                }
            }
        }

        // first row holding a non-transparent pixel
        findTop:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // The scan starts at column left, since every column before it holds only zeros.
            for (int x = left; x < bitmap.getWidth(); x++) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    top = y;
                    break findTop;
                }
            }
        }

        // last column holding a non-transparent pixel
        findRight:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            // Only rows from top downward are searched, since rows above top hold only zeros.
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    // From here on, width holds the end of the content: one past its last column.
                    width = x + 1;
                    break findRight;
                }
            }
        }

        // last row holding a non-transparent pixel
        findBottom:
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            // The search stops at column left, since nothing to its left can be content.
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    // From here on, height holds one past the last content row.
                    height = y + 1;
                    break findBottom;
                }
            }
        }
        // The crop size is the distance from left and top to those ends, so the last content
        // column and row are kept.
        return Bitmap.createBitmap(bitmap, left, top, width - left, height - top);
    }

    /**
     * Slides the closing panel out with the move-down animation and the opening panel in with the
     * move-up animation, the second starting 250 ms later. Both visibility changes take effect at
     * once; only the animations are staggered. Callers pass the panel to close first and the panel
     * to open second.
     */
    public void switchPanel(View view, View view2) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_movedown));
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_moveup);
        loadAnimation.setStartOffset(250);
        view2.startAnimation(loadAnimation);
        view2.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }
}
