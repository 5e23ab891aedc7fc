/*
 * Follows the path from the frame picker to the editor. Tapping a grid cell records the frame
 * index in FrameSelection and starts an image chooser. A picked image goes to UCropActivity with a
 * fixed output file in the cache directory. The crop result loads croppedBitmap and starts
 * MainStart on that output file. The tests feed each result back with receiveResult, build the
 * crop activity directly, and decode the written file to check its size. An After hook resets the
 * picker's statics, because every test shares them.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import store.FrameSelection;

/** Frame picker and crop: grid tap, pick, crop, editor. */
@RunWith(RobolectricTestRunner.class)
public class FramePickerTest {

    /**
     * These statics outlive the activity, so a test that changes the crop mode or frame would
     * otherwise leak into the next one.
     */
    @After
    public void reset() {
        FrameSelection.selectedIndex = 0;
        mSelectFrameActivity.croppedBitmap = null;
        mSelectFrameActivity.cropMode = 0;
        mSelectFrameActivity.firstRequestCode = 0;
    }

    /** Starts the picker and taps frame 4; returns the chooser it started. */
    private static IntentForResult tapFrame(mSelectFrameActivity activity) {
        // A null view with position 4 and id 4 is enough to fire the grid's item listener.
        activity.frameGrid.performItemClick(null, 4, 4);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Writes a blank JPEG of the given size to the cache directory, so it can serve as real crop
     * input.
     */
    private static Uri writeJpeg(Activity activity, String name, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static UCropActivity crop(Intent intent) {
        return Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
    }

    @Test
    public void gridTapRecordsFrameAndAsksForImage_backFinishes() {
        mSelectFrameActivity activity = Robolectric.buildActivity(mSelectFrameActivity.class).setup().get();
        // The grid holds 15 frames. Position 4 shows frame5, which means positions count from
        // zero.
        assertEquals(15, activity.frameGrid.getAdapter().getCount());
        ImageView fifth = (ImageView) activity.frameGrid.getChildAt(4);
        assertEquals(R.drawable.frame5, shadowOf(fifth.getDrawable()).getCreatedFromResId());

        IntentForResult chooser = tapFrame(activity);
        assertEquals(4, FrameSelection.selectedIndex);
        // The chooser is started for result with request code 1. It wraps a GET_CONTENT request
        // for any image type.
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        activity.findViewById(R.id.ivBackArrowSf).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedImageIsCroppedAndOpensEditor() throws Exception {
        mSelectFrameActivity activity = Robolectric.buildActivity(mSelectFrameActivity.class).setup().get();
        Uri picked = writeJpeg(activity, "picked.jpg", 400, 300);
        // The result has to name the very intent tapFrame started, so receiveResult can route it
        // to that request.
        shadowOf(activity).receiveResult(tapFrame(activity).intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, started.requestCode);
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(picked, started.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        // The crop always writes to SampleCropImage.jpg in the cache directory.
        File output = new File(activity.getCacheDir(), "SampleCropImage.jpg");
        assertEquals(Uri.fromFile(output), started.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        assertEquals("JPEG", started.intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName"));
        assertEquals(100, started.intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 0));

        // Setting up the crop activity runs the whole crop and sets its result before this call
        // returns.
        UCropActivity cropActivity = crop(started.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        Intent result = shadowOf(cropActivity).getResultIntent();
        assertEquals(Uri.fromFile(output), result.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        byte[] jpeg = Files.readAllBytes(output.toPath());
        // The output begins with the JPEG start-of-image marker, FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap written = BitmapFactory.decodeFile(output.getPath());
        // No ratio was asked for, so the 400 by 300 input comes out the same size.
        assertEquals(400, written.getWidth());
        assertEquals(300, written.getHeight());

        // Passing the crop result back loads croppedBitmap and starts the editor with the output
        // file as its data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Robolectric's MediaStore.getBitmap gives a stand-in bitmap, not the decoded file
        assertNotNull(mSelectFrameActivity.croppedBitmap);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainStart.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(output), editor.getData());
    }

    @Test
    public void cropFollowsAskedRatio_unreadableInputFails() throws Exception {
        mSelectFrameActivity activity = Robolectric.buildActivity(mSelectFrameActivity.class).setup().get();
        Uri square = writeJpeg(activity, "square.jpg", 400, 400);
        File output = new File(activity.getCacheDir(), "SampleCropImage.jpg");

        // AspectRatioX/Y 4:3
        crop(new Intent(activity, UCropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", square)
                .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(output))
                .putExtra("com.yalantis.ucrop.AspectRatioX", 4f)
                .putExtra("com.yalantis.ucrop.AspectRatioY", 3f));
        // A 4:3 ratio on a 400 by 400 input keeps the width and cuts the height to 400 × 3 / 4 =
        // 300.
        Bitmap written = BitmapFactory.decodeFile(output.getPath());
        assertEquals(400, written.getWidth());
        assertEquals(300, written.getHeight());

        // crop mode 3: the options list, "2:1" selected by default
        mSelectFrameActivity.cropMode = 3;
        activity.startCrop(square);
        crop(shadowOf(activity).getNextStartedActivityForResult().intent);
        written = BitmapFactory.decodeFile(output.getPath());
        assertEquals(400, written.getWidth());
        assertEquals(200, written.getHeight());

        // The earlier output is deleted first, so the last check can tell whether the failed crop
        // wrote anything.
        assertTrue(output.delete());
        // The input file was never written, so the crop cannot read it.
        UCropActivity failed = crop(new Intent(activity, UCropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(new File(activity.getCacheDir(), "missing.jpg")))
                .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(output)));
        assertNotEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());
        assertFalse(output.exists());
    }

    @Test
    public void pickWithoutImageShowsToastAndNoCrop() {
        mSelectFrameActivity activity = Robolectric.buildActivity(mSelectFrameActivity.class).setup().get();
        // A result with no data URI shows a toast and starts no crop.
        shadowOf(activity).receiveResult(tapFrame(activity).intent, Activity.RESULT_OK, new Intent());
        assertEquals("toast_cannot_retrieve_selected_image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
