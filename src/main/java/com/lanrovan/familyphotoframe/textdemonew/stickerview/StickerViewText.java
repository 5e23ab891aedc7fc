/*
 * Keeps a list of stickers, draws them in list order, and draws a border around the selected one.
 * Each sticker's own matrix holds its position, scale and rotation. Touch handling edits that
 * matrix: a single pointer translates it, and two pointers scale and rotate it about their
 * midpoint. The selection is made only on a down event that lands on a sticker. Every event also
 * reaches a GestureDetector, whose double tap opens the text editor for a text sticker.
 */
package com.lanrovan.familyphotoframe.textdemonew.stickerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanrovan.familyphotoframe.textdemonew.TextEditActivity;

import java.util.ArrayList;

import textsticker.Sticker;
import textsticker.TextSticker;

/**
 * Holds and draws the text stickers over the photo. One finger drags the selected sticker, two
 * fingers zoom and turn it, a double tap on a text sticker opens the text editor (request 2000).
 * A touch that hits no sticker is left to the views below.
 */
public class StickerViewText extends View {
    public OnStickerOperationListener onStickerOperationListener;
    /**
     * List order is drawing order. Later stickers are drawn on top and are hit-tested first.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    /**
     * While locked, no border is drawn and touches fall through to the views below.
     */
    private boolean locked;
    private boolean hideBorder;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * This is true from the second finger's down until a finger lifts. While it is true, moves
     * scale and rotate instead of drag.
     */
    private boolean zooming;
    private float lastX;
    private float lastY;
    /**
     * The distance and angle between pointers 0 and 1 at the previous event. Each move applies
     * only the change since then.
     */
    private float lastDistance;
    private float lastAngle;

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentSticker instanceof TextSticker) {
                    Intent intent = new Intent(getContext(), TextEditActivity.class);
                    // The result comes back to the hosting activity's onActivityResult, so this
                    // view must sit in an Activity.
                    intent.putExtra("edittext", ((TextSticker) currentSticker).text);
                    ((Activity) getContext()).startActivityForResult(intent, 2000);
                }
                return true;
            }
        });
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Adds the sticker (position 1: centred in the view), selects it and unlocks the view. A text
     * sticker is measured again first, since its paint may have changed since it was last measured.
     */
    public void addStickerImmediately(Sticker sticker, int position) {
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).resizeText();
        }
        if (position == 1) {
            // setTranslate replaces the whole matrix, so any earlier scale or rotation is lost.
            // For example, a 1080×1920 view with a 400×100 sticker gives a translation of (340,
            // 910). Other positions keep the sticker's matrix as it is.
            sticker.matrix.setTranslate((getWidth() - sticker.width) / 2f, (getHeight() - sticker.height) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        // Adding a sticker always unlocks the view, so the new sticker can be moved at once.
        locked = false;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * The border stays hidden until restoreAfterSave. Locked and the selection are left unchanged.
     */
    public void prepareForSave() {
        hideBorder = true;
        invalidate();
    }

    public void restoreAfterSave() {
        hideBorder = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked && !hideBorder) {
            // The rectangle is in the sticker's own coordinates and is mapped through its matrix,
            // so the border follows any move, scale and rotation.
            Path border = new Path();
            border.addRect(0, 0, currentSticker.width, currentSticker.height, Path.Direction.CW);
            border.transform(currentSticker.matrix);
            canvas.drawPath(border, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch reach whatever lies beneath this view.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker hit = null;
                // Scanning from the end picks the topmost sticker when stickers overlap.
                for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        hit = stickers.get(i);
                    }
                }
                if (hit == null) {
                    // Refusing the down event means no more events of this gesture arrive. A miss
                    // therefore neither changes the selection nor drags anything.
                    return false;
                }
                currentSticker = hit;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zooming = true;
                // The starting distance and angle between the first two pointers, used as the
                // reference for the first move.
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming) {
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // Scales by the ratio of the distances about the fingers' midpoint; for
                    // example, a spread from 200 to 250 px scales by 1.25. The rotation is the
                    // change in angle, in degrees.
                    currentSticker.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    currentSticker.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    // Translates by the movement since the last event, then stores the new point
                    // as the reference.
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (zooming) {
                    zooming = false;
                    // the finger left on the view drags on from where it is
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    // onStickerOperationListener has to be set before any pinch ends.
                    onStickerOperationListener.onStickerZoomFinished(currentSticker);
                }
                break;
        }
        // The detector is fed only events that reached this point, after a down that selected a
        // sticker. A double tap therefore edits the sticker under the finger.
        gestureDetector.onTouchEvent(event);
        invalidate();
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * The angle, in degrees, of the line from pointer 1 to pointer 0, in the range −180 to 180 as
     * given by atan2.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    public interface OnStickerOperationListener {
        void onStickerZoomFinished(Sticker sticker);
    }
}
