/*
 * One test takes a text sticker through the editor's touch handling. The text button adds it
 * centred, one finger drags it, two fingers scale and turn it, and a double tap opens the text
 * editor, whose result updates it. A touch that falls through to the photo locks the sticker view
 * until text is added again. Every MotionEvent carries a chosen timestamp, so gesture timing such
 * as the double-tap gap depends on those numbers and not on the clock. openEditor and touch are
 * static so other tests can reuse them.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.lanrovan.familyphotoframe.textdemonew.TextEditActivity;
import com.lanrovan.familyphotoframe.textdemonew.stickerview.StickerViewText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import textsticker.TextSticker;

/** Text stickers: added, dragged, zoomed and edited in the editor. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    @After
    public void reset() {
        mSelectFrameActivity.croppedBitmap = null;
        store.FrameSelection.selectedIndex = 0;
    }

    /**
     * Sets the statics MainStart reads before building it through setup; TextStyleTest calls this
     * too.
     */
    static MainStart openEditor() {
        mSelectFrameActivity.croppedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        store.FrameSelection.selectedIndex = 0;
        return Robolectric.buildActivity(MainStart.class).setup().get();
    }

    /** Dispatches one event at time t with a pointer at each (x, y) pair. */
    static boolean touch(View view, long t, int action, float... xy) {
        // Values are read in pairs, so (x1, y1, x2, y2) gives pointers 0 and 1; an odd last value
        // is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both t. Meta state, button state, device, edge flags,
        // source and flags are zero, and precision is 1 on both axes.
        return view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void textAddsAStickerToDragZoomAndEdit() {
        MainStart mainStart = openEditor();
        StickerViewText view = mainStart.stickerView;
        mainStart.findViewById(R.id.text).performClick();
        assertEquals(View.VISIBLE, mainStart.findViewById(R.id.layout_option_text).getVisibility());
        TextSticker first = (TextSticker) view.getCurrentSticker();
        assertEquals("Double taps to edit !", first.text);
        assertEquals(10, first.fontIndex);
        // updateBounds refreshes the mapped bound before it is read; the 0.5 tolerance allows for
        // half-pixel rounding of the centre.
        first.updateBounds();
        assertEquals(view.getWidth() / 2f, first.getMappedBound().centerX(), 0.5f);
        assertEquals(view.getHeight() / 2f, first.getMappedBound().centerY(), 0.5f);

        mainStart.findViewById(R.id.text).performClick();
        assertEquals(2, view.getStickerCount());
        TextSticker sticker = (TextSticker) view.getCurrentSticker();
        assertNotSame(first, sticker);

        // one finger drags
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        assertTrue(touch(view, 1000, MotionEvent.ACTION_DOWN, x, y));
        touch(view, 1050, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(view, 1100, MotionEvent.ACTION_UP, x + 30, y + 20);
        sticker.updateBounds();
        assertEquals(x + 30, sticker.getMappedBound().centerX(), 0.5f);
        assertEquals(y + 20, sticker.getMappedBound().centerY(), 0.5f);

        // two fingers double its size and turn it a quarter; lifting one ends the zoom
        x += 30;
        y += 20;
        // The fingers start 10 apart along x and end 20 apart along y, so the ratio 20/10 doubles
        // the size and the change of direction turns it a quarter. Pointer index 1 is shifted into
        // the action for the second finger.
        touch(view, 2000, MotionEvent.ACTION_DOWN, x, y);
        touch(view, 2010, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                x, y, x + 10, y);
        touch(view, 2050, MotionEvent.ACTION_MOVE, x, y, x, y + 20);
        touch(view, 2100, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                x, y, x, y + 20);
        touch(view, 2150, MotionEvent.ACTION_UP, x, y);
        RectF bound = sticker.getMappedBound();
        // After the quarter turn, the bound's width spans the sticker's doubled height.
        assertEquals(2 * sticker.height, bound.width(), 0.5f);
        assertEquals(bound.centerX(), mainStart.stickerCenter.x, 0.01f);
        assertEquals(bound.centerY(), mainStart.stickerCenter.y, 0.01f);

        // a double tap opens the text editor, whose Done sends the new text back
        float cx = bound.centerX(), cy = bound.centerY();
        // The second down comes 100 ms after the first up, close enough to count as a double tap;
        // request code 2000 marks the edit request.
        touch(view, 3000, MotionEvent.ACTION_DOWN, cx, cy);
        touch(view, 3050, MotionEvent.ACTION_UP, cx, cy);
        touch(view, 3150, MotionEvent.ACTION_DOWN, cx, cy);
        touch(view, 3200, MotionEvent.ACTION_UP, cx, cy);
        ShadowActivity.IntentForResult started = shadowOf(mainStart).getNextStartedActivityForResult();
        assertEquals(2000, started.requestCode);
        assertEquals(TextEditActivity.class.getName(), started.intent.getComponent().getClassName());
        TextEditActivity edit = Robolectric.buildActivity(TextEditActivity.class, started.intent).setup().get();
        assertEquals("Double taps to edit !", edit.editText.getText().toString());
        edit.editText.setText("Happy birthday");
        edit.findViewById(R.id.btn_done).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(1002, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        int width = sticker.width;
        // The new text is shorter than the default, so the sticker comes back narrower.
        shadowOf(mainStart).receiveResult(started.intent, 1002, result);
        assertEquals("Happy birthday", sticker.text);
        assertTrue(sticker.width < width);

        // a touch off the stickers goes on to the photo, which locks the view; adding unlocks it
        assertFalse(touch(view, 4000, MotionEvent.ACTION_DOWN, 60, 80));
        touch(mainStart.findViewById(R.id.main_fram), 4000, MotionEvent.ACTION_DOWN, 60, 80);
        assertFalse(touch(view, 5000, MotionEvent.ACTION_DOWN, cx, cy));
        mainStart.findViewById(R.id.text).performClick();
        assertTrue(touch(view, 6000, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f));
    }
}
