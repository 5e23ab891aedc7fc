package com.lanrovan.familyphotoframe.Adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.lanrovan.familyphotoframe.R;

import widget.BaseSeekBar;

public class CustomSeekBar extends BaseSeekBar {

    public Paint paint;
    public Rect rect;

    public int trackHeight = 6;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rect = new Rect();
        paint = new Paint();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        // The gray base track runs between the two thumb offsets and is trackHeight px tall,
        // centred vertically.
        rect.set(getThumbOffset(), getHeight()/2 - trackHeight/2,getWidth() - getThumbOffset(),getHeight()/2 + trackHeight/2);
        paint.setColor(Color.GRAY);

        canvas.drawRect(rect, paint);

        // Progress is read with 50 as the centre. The width is multiplied before it is divided by
        // 100, so a 350 px view and progress 60 fill from 175 to 210.
        if (getProgress() > 50) {
            //change the color and draw the square from 50 to current progress
            rect.set(getWidth()/2,getHeight()/2 - trackHeight/2,getWidth()/2 + getWidth()*(getProgress()-50)/100,getHeight()/2 + trackHeight/2);
            paint.setColor(getResources().getColor(R.color.colorAccent));
            canvas.drawRect(rect, paint);
        }
        if (getProgress() < 50) {
            //change the color and draw the square from current progress to 50
            rect.set(getWidth()/2 - getWidth()*(50-getProgress())/100,getHeight()/2 - trackHeight/2,getWidth()/2,getHeight()/2 + trackHeight/2);
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            canvas.drawRect(rect, paint);
        }
        // The parent draws last, so the thumb sits on top of the track just painted.
        super.onDraw(canvas);
    }
}
