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

        // Progress is read with 50 as the centre. getWidth()/100 is integer division, so a 350 px
        // view gives 3 px per step and progress 60 fills from 175 to 205.
        if (getProgress() > 50) {
            //change the color and draw the square from 50 to current progress
            rect.set(getWidth()/2,getHeight()/2 - trackHeight/2,getWidth()/2 + (getWidth()/100)*(getProgress()-50),getHeight()/2 + trackHeight/2);
            paint.setColor(getResources().getColor(R.color.colorAccent));
            canvas.drawRect(rect, paint);
        }
        if (getProgress() < 50) {
            //change the color and draw the square from current progress to 50
            rect.set(getWidth()/2 - ((getWidth()/100)*(50-getProgress())),getHeight()/2 - trackHeight/2,getWidth()/2,getHeight()/2 + trackHeight/2);
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            canvas.drawRect(rect, paint);
        }
        // The parent draws last, so the thumb sits on top of the track just painted.
        super.onDraw(canvas);
    }
}
