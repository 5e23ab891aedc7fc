package com.lanrovan.familyphotoframe.textdemonew.stickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import textsticker.Sticker;

// SKELETON: to be written.
public class StickerViewText extends View {
    public OnStickerOperationListener onStickerOperationListener;

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Sticker getCurrentSticker() {
        return null;
    }

    public int getStickerCount() {
        return 0;
    }

    public void addStickerImmediately(Sticker sticker, int position) {
    }

    public void refresh() {
    }

    public void setLocked(boolean locked) {
    }

    public void prepareForSave() {
    }

    public void restoreAfterSave() {
    }

    public interface OnStickerOperationListener {
        void onStickerZoomFinished(Sticker sticker);
    }
}
