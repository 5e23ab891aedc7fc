/*
 * Runs the photo editor the way the frame picker opens it. Each test first sets the shared static
 * frame index and cropped photo, then builds MainStart. The tests check the photo and frame shown
 * and the frame-dependent placement of the photo area. They also cover scrolling and tapping the
 * frame list, the adjust bars' colour matrices, opening and closing the effect panels, and drag,
 * pinch and turn gestures on the photo area. Touches are built with MotionEvent.obtain and
 * dispatched straight to views, and the main looper is idled wherever the views post layout work.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.Arrays;

import com.lanrovan.familyphotoframe.View.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import imagefilter.FilterTools;
import store.FrameSelection;

/** The editor as the frame picker opens it: photo, frame list, gestures, adjust bars, panels. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Both statics are read while the activity is created, so they must be set before
     * buildActivity; the photo is 200 by 300.
     */
    private MainStart open(int frame) {
        FrameSelection.selectedIndex = frame;
        mSelectFrameActivity.croppedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(MainStart.class).setup().get();
    }

    @Before
    public void reset() {
        // The filter list is static, so it carries over between tests unless it is cleared before
        // each editor is built.
        FilterTools.FilterList.filters.clear();
    }

    private static int frameRes(ImageView view) {
        // getCreatedFromResId returns the drawable's source resource id, which lets frames be
        // compared by resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int gravity(MainStart editor) {
        return ((FrameLayout.LayoutParams) editor.findViewById(R.id.galleryLL).getLayoutParams()).gravity;
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void opensWithPhotoFrameAndPlacement() {
        // Each row pairs a frame index with the gravity expected for the photo area: frame 5
        // centred, frame 1 left, frame 0 right.
        int[][] table = {{5, Gravity.CENTER}, {1, Gravity.LEFT}, {0, Gravity.RIGHT}};
        for (int[] row : table) {
            MainStart editor = open(row[0]);
            ImageView photo = editor.findViewById(R.id.image1);
            assertSame(mSelectFrameActivity.croppedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
            assertEquals(FrameSelection.frames.get(row[0]).imageRes, frameRes(editor.findViewById(R.id.ivFrameImg)));
            assertEquals(row[1], gravity(editor));
        }
    }

    @Test
    public void frameListScrollsAndATapSwapsFrameAndPlacement() {
        MainStart editor = open(5);
        editor.findViewById(R.id.llFrame).performClick();
        View panel = editor.findViewById(R.id.layout_option_frame);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Idling lets the horizontal list lay out its children before they are counted.
        ShadowLooper.idleMainLooper();
        HorizontalListView list = editor.findViewById(R.id.horizontalListViewFrame);
        // All 15 frames are attached as children at once. In this layout, child 3 shows frame 3.
        assertEquals(15, list.getChildCount());
        View item = list.getChildAt(3);
        assertEquals(FrameSelection.frames.get(3).imageRes, frameRes((ImageView) item));

        int before = item.getLeft();
        // Dragging from x 200 to x 100 should scroll the content left by exactly the 100 pixels
        // moved. The idle after ACTION_UP runs the posted relayout.
        touch(list, MotionEvent.ACTION_DOWN, 200, 10);
        touch(list, MotionEvent.ACTION_MOVE, 100, 10);
        touch(list, MotionEvent.ACTION_UP, 100, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(before - 100, item.getLeft());

        // The tap goes to the item's centre after the scroll, so the hit test uses the new
        // position.
        float x = item.getLeft() + item.getWidth() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, 10);
        touch(list, MotionEvent.ACTION_UP, x, 10);
        assertEquals(FrameSelection.frames.get(3).imageRes, frameRes(editor.findViewById(R.id.ivFrameImg)));
        // Frame 3 places the photo area on the left.
        assertEquals(Gravity.LEFT, gravity(editor));

        // Closing the frame panel brings back the bottom bar (linear).
        editor.findViewById(R.id.img_gone_frame).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear).getVisibility());
    }

    /**
     * getArray returns the 4×5 ColorMatrix row by row, so index 4 is the offset added to red.
     */
    private static float[] filterMatrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void adjustBarsTintThePhotoAndKeepTheirPositions() {
        MainStart editor = open(5);
        ImageView photo = editor.findViewById(R.id.image1);
        editor.findViewById(R.id.adjust).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_adjust).getVisibility());
        SeekBar brightness = editor.findViewById(R.id.seekbar_brightness);
        assertEquals(View.VISIBLE, brightness.getVisibility());
        // Brightness starts at 50, the middle of its range.
        assertEquals(50, brightness.getProgress());

        brightness.setProgress(70);
        float[] bright70 = filterMatrix(photo);
        brightness.setProgress(30);
        // Moving the bar from 70 to 30 must change the red offset by more than 0.01.
        assertNotEquals(bright70[4], filterMatrix(photo)[4], 0.01f);
        // brightnessValue only changes when tracking stops; changing the progress alone leaves it
        // as it was.
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        assertEquals(30, editor.brightnessValue);

        // Each pair is a label and its bar. Tapping a label must show its bar and hide the other
        // three.
        int[][] labels = {{R.id.constrant, R.id.seekbar_constrnt}, {R.id.situration, R.id.seekbar_situration},
                {R.id.hue, R.id.seekbar_hue}, {R.id.brithness, R.id.seekbar_brightness}};
        for (int[] label : labels) {
            editor.findViewById(label[0]).performClick();
            for (int[] other : labels) {
                int shown = other[1] == label[1] ? View.VISIBLE : View.GONE;
                assertEquals(shown, editor.findViewById(other[1]).getVisibility());
            }
            SeekBar bar = editor.findViewById(label[1]);
            String before = Arrays.toString(filterMatrix(photo));
            bar.setProgress(70);
            // Every bar, moved to 70, must change the photo's colour matrix.
            assertNotEquals(before, Arrays.toString(filterMatrix(photo)));
        }

        editor.findViewById(R.id.adjust_gone_background).performClick();
        editor.findViewById(R.id.adjust).performClick();
        // After closing and reopening the adjust panel, the bar still reads 30.
        assertEquals(30, brightness.getProgress());
        brightness.setProgress(50);
        Vibrator vibrator = (Vibrator) editor.getSystemService(Context.VIBRATOR_SERVICE);
        // Bringing brightness back to 50 vibrates the device for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void effectPanelsOpenAndReturn() {
        MainStart editor = open(5);
        editor.findViewById(R.id.effect).performClick();
        View options = editor.findViewById(R.id.layout_option_background);
        assertEquals(View.VISIBLE, options.getVisibility());
        // Each row holds the button in the effect options, the panel it opens, and that panel's
        // close button. Opening a panel hides the options, and closing it shows them again.
        int[][] panels = {{R.id.blend_filter_1, R.id.layout_option_blend, R.id.img_gone_blend},
                {R.id.blend_filter_2, R.id.layout_option_artist, R.id.img_gone_artist},
                {R.id.blend_filter_3, R.id.layout_colorfilter, R.id.img_gone_colorfilter}};
        for (int[] panel : panels) {
            editor.findViewById(panel[0]).performClick();
            assertEquals(View.VISIBLE, editor.findViewById(panel[1]).getVisibility());
            assertEquals(View.GONE, options.getVisibility());
            editor.findViewById(panel[2]).performClick();
            assertEquals(View.GONE, editor.findViewById(panel[1]).getVisibility());
            assertEquals(View.VISIBLE, options.getVisibility());
        }
        editor.findViewById(R.id.img_gone_background).performClick();
        assertEquals(View.GONE, options.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear).getVisibility());
    }

    /**
     * Builds an event with pointer ids 0 and 1 at the given points, with unit precision and every
     * flag set to 0.
     */
    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void photoAreaFollowsDragPinchAndTurn() {
        MainStart editor = open(5);
        View gallery = editor.findViewById(R.id.galleryLL);
        // A drag from (100,100) to (150,130) must move the photo area by 50 across and 30 down.
        touch(gallery, MotionEvent.ACTION_DOWN, 100, 100);
        touch(gallery, MotionEvent.ACTION_MOVE, 150, 130);
        assertEquals(50, gallery.getTranslationX(), 0.01f);
        assertEquals(30, gallery.getTranslationY(), 0.01f);

        // The second finger goes down at pointer index 1. The fingers start 100 px apart along x.
        gallery.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // Moving the second finger to (100,300) makes the span 200 px, pointing straight down. The
        // span has doubled, so the scale is 2, and it has turned from 0° to 90°.
        gallery.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        assertEquals(2, gallery.getScaleX(), 0.01f);
        assertEquals(90, gallery.getRotation(), 0.01f);
    }
}
