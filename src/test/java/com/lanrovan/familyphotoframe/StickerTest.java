package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import editor.StickerImageView;
import imagefilter.FilterTools;
import store.FrameSelection;

/** Image stickers: the picker dialog, edit mode, delete, and the touch rules. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private MainStart activity;

    @Before
    public void openEditor() {
        mSelectFrameActivity.croppedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        FrameSelection.selectedIndex = 5;
        activity = Robolectric.buildActivity(MainStart.class).setup().get();
    }

    @After
    public void resetStatics() {
        mSelectFrameActivity.croppedBitmap = null;
        FrameSelection.selectedIndex = 0;
        FilterTools.FilterList.filters.clear();
    }

    /** Taps grid item i of the sticker dialog; returns the view it added on top of mainFrame. */
    private StickerImageView addSticker(int i) {
        activity.findViewById(R.id.sticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.gridview)).performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return (StickerImageView) activity.mainFrame.getChildAt(activity.mainFrame.getChildCount() - 1);
    }

    /** Point (x, y) of the sticker's image, in the view's coordinates. */
    private static float[] at(StickerImageView sticker, float x, float y) {
        float[] point = {x, y};
        sticker.getImageMatrix().mapPoints(point);
        return point;
    }

    /** A touch from one point to another; returns whether the view took it. */
    private static boolean drag(View view, float[] from, float[] to) {
        long time = SystemClock.uptimeMillis();
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, to[0], to[1], 0));
        return taken;
    }

    /** Taps just outside the image's top-left corner, on the delete control; returns whether the sticker went. */
    private static boolean tapDelete(StickerImageView sticker) {
        float[] corner = at(sticker, 0, 0);
        float[] spot = {corner[0] - 5, corner[1] - 5};
        drag(sticker, spot, spot);
        return sticker.getParent() == null;
    }

    @Test
    public void stickerDialogAddsStickersInEditModeAndDeleteRemovesThem() {
        activity.findViewById(R.id.sticker).performClick();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        assertEquals(activity.stickerResIds.size(), grid.getAdapter().getCount());
        ImageView item = (ImageView) grid.getAdapter().getView(7, null, grid);
        assertEquals(activity.stickerResIds.get(7).intValue(), shadowOf(item.getDrawable()).getCreatedFromResId());

        StickerImageView first = addSticker(3);
        assertEquals(activity.stickerResIds.get(3).intValue(), shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList(first), activity.addedViews);
        StickerImageView second = addSticker(8);
        assertEquals(Arrays.asList(first, second), activity.addedViews);
        // The first sticker lost edit mode, so it has no delete control; the new one has.
        assertFalse(tapDelete(first));
        assertTrue(tapDelete(second));
        assertEquals(Arrays.asList(first), activity.addedViews);

        StickerImageView third = addSticker(0);
        drag(activity.previewImage, new float[]{5, 5}, new float[]{5, 5});
        assertFalse(tapDelete(third));
    }

    @Test
    public void touchesSelectMoveScaleAndTurnAStickerAndMissesPassOn() {
        StickerImageView sticker = addSticker(2);
        float size = sticker.getDrawable().getIntrinsicWidth();
        float[] corner = at(sticker, 0, 0);
        assertFalse(drag(sticker, new float[]{corner[0] - 30, corner[1] - 30}, corner));

        // Out of edit mode, a touch on the body puts it back in edit mode (its turn control works below).
        drag(activity.previewImage, new float[]{5, 5}, new float[]{5, 5});
        float[] middle = at(sticker, size / 2, size / 2);
        assertTrue(drag(sticker, middle, middle));

        // A drag on the body moves it.
        drag(sticker, middle, new float[]{middle[0] + 30, middle[1] + 20});
        assertEquals(corner[0] + 30, at(sticker, 0, 0)[0], 0.01);
        assertEquals(corner[1] + 20, at(sticker, 0, 0)[1], 0.01);

        // Dragging the turn control a quarter turn round the centre, twice as far out, doubles and turns it.
        middle = at(sticker, size / 2, size / 2);
        corner = at(sticker, size, size);
        float[] target = {middle[0] - 2 * (corner[1] - middle[1]), middle[1] + 2 * (corner[0] - middle[0])};
        drag(sticker, corner, target);
        assertEquals(target[0], at(sticker, size, size)[0], 0.01);
        assertEquals(target[1], at(sticker, size, size)[1], 0.01);
        assertEquals(middle[0], at(sticker, size / 2, size / 2)[0], 0.01);

        // A touch on a sticker under a newer one brings it to the top, in mainFrame and addedViews.
        StickerImageView upper = addSticker(4);
        middle = at(sticker, size / 2, size / 2);
        drag(sticker, middle, middle);
        assertEquals(sticker, activity.mainFrame.getChildAt(activity.mainFrame.getChildCount() - 1));
        assertEquals(Arrays.asList(upper, sticker), activity.addedViews);
    }
}
