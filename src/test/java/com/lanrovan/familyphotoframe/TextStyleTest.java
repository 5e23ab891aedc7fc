/*
 * Opens the editor, adds one text sticker and taps through the text style panels. After each
 * choice it checks the sticker's fields and its TextPaint, and that the panel's close button
 * brings back the main text options. List items are tapped only after the RecyclerView is measured
 * and laid out by hand. The font list's length and its position-to-index mapping differ with the
 * locale.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPaint;

import textsticker.TextSticker;
import textstyle.TextStyleData;

/** Text style: the font, colour, shadow, neon and alignment panels style the selected text sticker. */
@RunWith(RobolectricTestRunner.class)
public class TextStyleTest {
    /**
     * Set by addSticker and read by click, visibility and tapItem, so each test calls addSticker
     * first.
     */
    MainStart mainStart;

    @After
    public void reset() {
        mSelectFrameActivity.croppedBitmap = null;
        store.FrameSelection.selectedIndex = 0;
    }

    /** Opens the editor, adds a text sticker and returns it. */
    TextSticker addSticker() {
        mainStart = TextStickerTest.openEditor();
        mainStart.findViewById(R.id.text).performClick();
        return (TextSticker) mainStart.stickerView.getCurrentSticker();
    }

    void click(int id) {
        mainStart.findViewById(id).performClick();
    }

    int visibility(int id) {
        return mainStart.findViewById(id).getVisibility();
    }

    /** Lays the list out wide enough for every item and taps the item at position. */
    RecyclerView tapItem(int listId, int position) {
        RecyclerView list = mainStart.findViewById(listId);
        // An exact 3000-pixel width leaves room to bind every item tapped here; without measure
        // and layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(72, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 72);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return list;
    }

    String fontOf(TextSticker sticker) {
        Typeface typeface = sticker.textPaint.getTypeface();
        // The shadow typeface's family name is compared with a fontPaths entry, so each font is
        // checked by the path it came from.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /**
     * With the default locale the list has 17 entries and position 11 gives fontIndex 12, so from
     * that point list positions run one behind the font table.
     */
    @Test
    public void outsideVietnamTheFontAfterGolfIsSetFromPosition11() {
        TextSticker sticker = addSticker();
        click(R.id.layout_text_style);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text_2));
        RecyclerView fonts = tapItem(R.id.rcv_text_style, 11);
        assertEquals(17, fonts.getAdapter().getItemCount());
        assertEquals(12, sticker.fontIndex);
        assertEquals(TextStyleData.fontPaths[12], fontOf(sticker));
        click(R.id.img_gone_text_2);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text));
    }

    /**
     * Under vi-rVN the list has 18 entries and position 11 maps straight to fontIndex 11.
     */
    @Test
    @Config(qualifiers = "vi-rVN")
    public void inVietnamPosition11IsGolf() {
        TextSticker sticker = addSticker();
        click(R.id.layout_text_style);
        RecyclerView fonts = tapItem(R.id.rcv_text_style, 11);
        assertEquals(18, fonts.getAdapter().getItemCount());
        assertEquals(11, sticker.fontIndex);
        assertEquals(TextStyleData.fontPaths[11], fontOf(sticker));
    }

    /**
     * Colour 3 sets the paint colour. Shadow 2 gives radius 1 and offset 1, while neon 4 gives
     * radius 8 with offset 0, a glow centred on the text. Left, right and centre map to
     * ALIGN_NORMAL, ALIGN_OPPOSITE and ALIGN_CENTER. Closing the main options hides them and shows
     * the linear layout again.
     */
    @Test
    public void colourShadowNeonAndAlignPanelsStyleTheSticker() {
        TextSticker sticker = addSticker();
        TextPaint paint = sticker.textPaint;

        click(R.id.layout_text_color);
        tapItem(R.id.rcv_text_color, 3);
        assertEquals(mainStart.getColor(TextStyleData.getTextColors().get(3).colorRes), paint.getColor());
        click(R.id.img_gone_text_color);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text));

        click(R.id.layout_shadow);
        tapItem(R.id.rcv_text_shadow, 2);
        assertEquals(2, sticker.shadowColorIndex);
        assertShadow(paint, 1, 1, TextStyleData.getShadowColors().get(2).colorRes);
        click(R.id.img_gone_shadow);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text));

        click(R.id.layout_neon);
        tapItem(R.id.rcv_text_neon, 4);
        assertEquals(4, sticker.neonColorIndex);
        assertShadow(paint, 8, 0, TextStyleData.getShadowColors().get(4).colorRes);
        click(R.id.img_gone_neon);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text));

        click(R.id.layout_align);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text_align));
        click(R.id.layout_align_left);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.textLayout.getAlignment());
        click(R.id.layout_align_right);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.textLayout.getAlignment());
        click(R.id.layout_align_center);
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.textLayout.getAlignment());
        click(R.id.img_gone_text_align);
        assertEquals(View.VISIBLE, visibility(R.id.layout_option_text));

        click(R.id.img_gone_text);
        assertEquals(View.GONE, visibility(R.id.layout_option_text));
        assertEquals(View.VISIBLE, visibility(R.id.linear));
    }

    /** Paint's own shadow-layer getters read nothing here; the shadow paint keeps the layer. */
    void assertShadow(TextPaint paint, float radius, float offset, int colorRes) {
        ShadowPaint layer = shadowOf(paint);
        // A delta of 0 demands the exact radius and offsets.
        assertEquals(radius, layer.getShadowRadius(), 0);
        assertEquals(offset, layer.getShadowDx(), 0);
        assertEquals(offset, layer.getShadowDy(), 0);
        assertEquals(mainStart.getColor(colorRes), layer.getShadowColor());
    }
}
