/*
 * Robolectric tests drive the editor's save button, the share screen, the saved-images grid and
 * the edge trim, and check real files written into a FamilyPhotoFrame folder on the test's
 * external storage. State passes between screens through statics. croppedBitmap and
 * FrameSelection.selectedIndex must be set before MainStart is built, and a save fills
 * ShareStore.image and imagePath, which the share screen reads. Before each test the FileProvider
 * root cache is emptied, and after each test the statics are cleared, so no test sees another's
 * paths or images.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.lanrovan.familyphotoframe.SplashExit.DevActMyCreation;
import com.lanrovan.familyphotoframe.SplashExit.DevActShareImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import store.FrameSelection;
import store.ShareStore;

/** Save, share, saved images and the trim before saving. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every file the tests write or list sits here, and the expected share URI uses the same
     * folder name as its path segment.
     */
    final File folder = new File(Environment.getExternalStorageDirectory(), "FamilyPhotoFrame");

    /** FileProvider keeps each authority's roots in a static map; external storage is new per test. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // getDeclaredField finds the private static map by name and throws NoSuchFieldException if
        // the library has no such field; setAccessible lets the get(null) below read it.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The save test also calls this partway through, so it must leave the statics as a fresh test
     * expects them.
     */
    @After
    public void reset() {
        ShareStore.image = null;
        ShareStore.imagePath = null;
        FrameSelection.selectedIndex = 0;
        mSelectFrameActivity.croppedBitmap = null;
    }

    /**
     * Reports the active Wi-Fi network as disconnected; after this call, the save and home checks
     * expect their results without idling the main looper.
     */
    void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** Writes the bytes, or else the bitmap, under FamilyPhotoFrame. */
    File write(String name, byte[] bytes, Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With no bitmap the raw bytes are written unchanged, which lets tests place
            // undersized or non-image files in the folder.
            if (bitmap == null) {
                out.write(bytes);
            } else {
                // Quality 100 keeps the JPEG close to the pixels; PNG is lossless and ignores the
                // setting.
                bitmap.compress(format, 100, out);
            }
        }
        return file;
    }

    /** A noisy image file, so that even a PNG is well over 1024 bytes. */
    File writeImage(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * height];
        // Seeding with the width makes each image size give the same pixels on every run.
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced to FF, so every pixel is opaque while the colour bits stay
            // random.
            pixels[i] = 0xFF000000 | random.nextInt();
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return write(name, null, bitmap, format);
    }

    /**
     * Builds the editor on a 200 by 300 solid-colour photo with frame 0, then taps save; both
     * statics are set before the activity is built.
     */
    MainStart openEditorAndSave() {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        mSelectFrameActivity.croppedBitmap = photo;
        FrameSelection.selectedIndex = 0;
        MainStart editor = Robolectric.buildActivity(MainStart.class).setup().get();
        editor.findViewById(R.id.llSave).performClick();
        return editor;
    }

    /**
     * Checks one finished save: a single file named like 12345678_123456.jpg, its path in
     * ShareStore, its size equal to the trimmed capture of the current frame, the media scanner
     * told, an Image Saved toast, and the share screen started next.
     */
    void assertSaved(MainStart editor) throws Exception {
        String[] names = folder.list();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("\\d{8}_\\d{6}\\.jpg"));
        File file = new File(folder, names[0]);
        assertEquals(file.getAbsolutePath(), ShareStore.imagePath);
        // The same capture and trim give the saved size, whatever the graphics mode draws.
        Bitmap capture = MainStart.trimTransparentEdges(MainStart.captureFrame(editor));
        // A frame with no size would make the size comparisons below meaningless.
        assertTrue(editor.mainFrame.getWidth() > 0 && editor.mainFrame.getHeight() > 0);
        assertEquals(capture.getWidth(), ShareStore.image.getWidth());
        assertEquals(capture.getHeight(), ShareStore.image.getHeight());
        // Only three bytes are read, and ff d8 ff opens every JPEG file, so this proves the format
        // and not just the extension.
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(head);
        }
        assertEquals("ffd8ff", String.format("%02x%02x%02x", head[0], head[1], head[2]));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(capture.getWidth(), saved.getWidth());
        assertEquals(capture.getHeight(), saved.getHeight());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(DevActShareImage.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Online, the default network state, the tap saves nothing and starts nothing until the main
     * looper is idled. Offline, the same tap saves at once.
     */
    @Test
    public void saveWritesTheTrimmedCaptureOfflineAtOnceAndOnlineAfterTheAd() throws Exception {
        MainStart editor = openEditorAndSave();
        assertNull(ShareStore.imagePath);
        assertNull(shadowOf(editor).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertSaved(editor);

        // Emptying the folder keeps assertSaved's count of one true for the second save.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        reset();
        setOffline();
        assertSaved(openEditorAndSave());
    }

    /**
     * Puts a JPEG and its decoded bitmap in ShareStore, as a save would, then checks the preview,
     * the chooser, a targeted send with and without a matching app, and the home and back buttons.
     */
    @Test
    public void shareScreenSharesTheSavedFileThroughTheFileProvider() throws Exception {
        File file = writeImage("20240102_030405.jpg", 120, 80, Bitmap.CompressFormat.JPEG);
        ShareStore.image = BitmapFactory.decodeFile(file.getPath());
        ShareStore.imagePath = file.getAbsolutePath();
        DevActShareImage share = Robolectric.buildActivity(DevActShareImage.class).setup().get();
        assertSame(ShareStore.image, ((BitmapDrawable) share.shareImageView.getDrawable()).getBitmap());
        assertTrue(share.topLayout.getBackground() instanceof BitmapDrawable);
        // The content URI the FileProvider is expected to give: authority, then the root name,
        // then the file name.
        String uri = "content://com.lanrovan.familyphotoframe.provider/FamilyPhotoFrame/20240102_030405.jpg";

        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so this tap only shows its toast and starts nothing.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        share.findViewById(R.id.iv_whatsapp).performClick();
        send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        setOffline();
        share.findViewById(R.id.home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(DevActMyCreation.class.getName(), home.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK makes the saved-images screen the only activity in the new
        // task; the ToHome extra must also be true.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(home.getBooleanExtra("ToHome", false));

        share.findViewById(R.id.ic_back).performClick();
        assertTrue(share.isFinishing());
    }

    /**
     * An empty folder gives an empty grid. Of the four files written next, only the two real
     * images are listed, and tiny.jpg and notes.txt are left out. A thumbnail decodes at 400
     * pixels wide, half the file's 800, while the tapped full view keeps all 800.
     */
    @Test
    public void savedImagesListsTheImageFilesAndShowsOneFullScreen() throws Exception {
        DevActMyCreation none = Robolectric.buildActivity(DevActMyCreation.class).setup().get();
        assertEquals(0, none.gridView.getAdapter().getCount());

        File jpg = writeImage("a.jpg", 800, 600, Bitmap.CompressFormat.JPEG);
        File png = writeImage("b.png", 100, 150, Bitmap.CompressFormat.PNG);
        write("tiny.jpg", new byte[10], null, null);
        write("notes.txt", new byte[4000], null, null);
        DevActMyCreation screen = Robolectric.buildActivity(DevActMyCreation.class).setup().get();
        GridView grid = screen.gridView;
        // creationPaths is static and compared as a set, because the folder listing order is not
        // fixed.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(new HashSet<>(Arrays.asList(jpg.getPath(), png.getPath())),
                new HashSet<>(DevActMyCreation.creationPaths));

        int index = DevActMyCreation.creationPaths.indexOf(jpg.getPath());
        ImageView thumbnail = (ImageView) grid.getAdapter().getView(index, null, grid);
        assertEquals(400, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        grid.performItemClick(null, index, index);
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        assertEquals(800, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());

        screen.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * A 40 by 30 clear bitmap with an opaque block at x 10 to 19 and y 5 to 24 trims to 10 by 20.
     * Each pixel's colour holds its own x and y, so the corner checks prove position as well as
     * size. An all-clear 7 by 9 bitmap keeps its size. Two pixels at (4,2) and (4,6) give 1 by 5,
     * rows 2 to 6, so empty rows between content are kept.
     */
    @Test
    public void trimKeepsTheWholeContentBox() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 10; x <= 19; x++) {
            for (int y = 5; y <= 24; y++) {
                bitmap.setPixel(x, y, 0xFF000000 | (x << 8) | y);
            }
        }
        Bitmap trimmed = MainStart.trimTransparentEdges(bitmap);
        assertEquals(10, trimmed.getWidth());
        assertEquals(20, trimmed.getHeight());
        assertEquals(bitmap.getPixel(10, 5), trimmed.getPixel(0, 0));
        assertEquals(bitmap.getPixel(19, 24), trimmed.getPixel(9, 19));

        Bitmap clear = Bitmap.createBitmap(7, 9, Bitmap.Config.ARGB_8888);
        trimmed = MainStart.trimTransparentEdges(clear);
        assertEquals(7, trimmed.getWidth());
        assertEquals(9, trimmed.getHeight());

        Bitmap line = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        line.setPixel(4, 2, 0xFFFFFFFF);
        line.setPixel(4, 6, 0xFFFFFFFF);
        trimmed = MainStart.trimTransparentEdges(line);
        assertEquals(1, trimmed.getWidth());
        assertEquals(5, trimmed.getHeight());
    }
}
