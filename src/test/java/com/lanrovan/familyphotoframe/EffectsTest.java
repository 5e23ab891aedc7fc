/*
 * Opens the editor on frame 0 with a 200 by 300 photo, then taps items in the mask list and the
 * blend list. The tests read back the bitmap the photo view now shows, using Robolectric's bitmap
 * descriptions, which record which resources were drawn into it and where. The statics set before
 * the editor is built are reset afterwards, so other test classes start clean.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import store.FrameSelection;

/** Masks and blends: the mask list and the blend list of the editor. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /**
     * The editor that each test drives; it is rebuilt in open before every test.
     */
    private MainStart start;

    @Before
    public void open() {
        mSelectFrameActivity.croppedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        FrameSelection.selectedIndex = 0;
        start = Robolectric.buildActivity(MainStart.class).setup().get();
    }

    @After
    public void reset() {
        mSelectFrameActivity.croppedBitmap = null;
        FrameSelection.selectedIndex = 0;
    }

    /**
     * A panel's list lives inside the effect options, so the options open first. Idling lets the
     * RecyclerView attach its children before one is returned.
     */
    private RecyclerView openList(int button, int list) {
        start.findViewById(R.id.effect).performClick();
        start.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return start.findViewById(list);
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) start.findViewById(R.id.image1)).getDrawable()).getBitmap();
    }

    @Test
    public void maskTapCutsThePhotoToThatMask() {
        RecyclerView list = openList(R.id.blend_filter_2, R.id.recycler);
        assertEquals(15, list.getAdapter().getItemCount());
        // Item 1 is tapped through a real down/up pair, so the list's own touch handling sees a
        // tap at the item's centre.
        View item = list.getChildAt(1);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(R.drawable.aaaaa3, shadowOf(start.frameMask).getCreatedFromResId());
        Bitmap shown = shown();
        // The cut is drawn into a new bitmap the size of the photo, and baseBitmap is left
        // untouched.
        assertNotSame(start.baseBitmap, shown);
        assertEquals(200, shown.getWidth());
        assertEquals(300, shown.getHeight());
        // The photo is drawn first and the mask last, through DST_IN, so the photo shows cut to
        // the mask and not the mask itself.
        assertTrue(shadowOf(shown).getDescription()
                .endsWith("(200 x 300)\nBitmap for resource:com.lanrovan.familyphotoframe:drawable/aaaaa3"));
    }

    @Test
    public void blendTapBlendsThePhotoWithThatOverlay() {
        RecyclerView list = openList(R.id.blend_filter_1, R.id.recycler_blend);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The loop binds every position by hand, so the check covers overlays the list never lays
        // out. Each thumbnail is 80 px wide and is drawn from blend_overlay with the position plus
        // one.
        assertEquals(17, adapter.getItemCount());
        for (int i = 0; i < 17; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            Bitmap thumbnail = ((BitmapDrawable) ((ImageView) holder.itemView).getDrawable()).getBitmap();
            assertEquals(80, thumbnail.getWidth());
            assertTrue(shadowOf(thumbnail).getDescription().contains("/blend_overlay" + (i + 1) + " at"));
        }

        // Tapping child 2 blends blend_overlay3, stretched to the full 200 by 300 photo.
        list.getChildAt(2).performClick();
        Bitmap first = shown();
        assertEquals(200, first.getWidth());
        assertEquals(300, first.getHeight());
        assertTrue(shadowOf(first).getDescription()
                .contains("/blend_overlay3 at (0,0) with height=300 and width=200"));

        // A second tap replaces the earlier blend instead of stacking on it: the result names only
        // overlay 1.
        list.getChildAt(0).performClick();
        String second = shadowOf(shown()).getDescription();
        assertTrue(second.contains("/blend_overlay1 at"));
        assertFalse(second.contains("blend_overlay3"));
    }
}
