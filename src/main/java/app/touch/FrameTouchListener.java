/*
 * Handles taps on a RecyclerView list of frame choices by decoding the mask for the tapped item's
 * adapter position into the MainStart screen, cutting the base photo to that mask and showing the
 * result in the preview image. The GestureDetector decides whether an event ends a tap, and only
 * then does onInterceptTouchEvent touch the screen's frameMask, currentPhoto and previewImage
 * fields, which it shares with that screen. onInterceptTouchEvent always returns false, so the
 * list keeps handling scrolls and touches itself.
 */
package app.touch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.FrameSelectHandler;
import com.lanrovan.familyphotoframe.R;

public class FrameTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * May be null, in which case taps do nothing; it is only used through a cast, not through the
     * interface.
     */
    public FrameSelectListener listener;
    public GestureDetector gestureDetector;

    public FrameTouchListener(Context context, FrameSelectListener frameListener) {
        listener = frameListener;
        // Only onSingleTapUp is overridden, and the other SimpleOnGestureListener callbacks return
        // false, so onTouchEvent reports true for the lifting of a tap but not for down, scroll or
        // fling events.
        gestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        return true;
                    }
                });
    }

    /**
     * Declares no methods; the handler is reached by casting the stored listener instead.
     */
    public interface FrameSelectListener {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        float rx = e.getX();
        float ry = e.getY();
        // Returns null when the touch falls between or outside items, which skips the whole update
        // below.
        View childView = rv.findChildViewUnder(rx, ry);

        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // Can be RecyclerView.NO_POSITION (-1) for a view that is being removed, which falls
            // through to the default case; for example, tapping the third item gives position 2
            // and loads aaaaa2.
            int position = rv.getChildAdapterPosition(childView);
            // The listener must be a FrameSelectHandler, or this cast fails. editor is the
            // MainStart it updates.
            MainStart start = ((FrameSelectHandler) listener).editor;
            // Resources come from the screen, not from the RecyclerView, so the masks are decoded
            // with the screen's configuration.
            Resources resources = start.getResources();
            // Pick the frame mask for the tapped item
            switch (position) {
                case 0:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa7);
                    break;
                case 1:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa3);
                    break;
                case 2:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa2);
                    break;
                case 3:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa4);
                    break;
                case 4:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa5);
                    break;
                case 5:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa6);
                    break;
                case 6:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa1);
                    break;
                case 7:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa8);
                    break;
                case 8:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa9);
                    break;
                case 9:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa10);
                    break;
                case 10:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa11);
                    break;
                case 11:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa12);
                    break;
                case 12:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa13);
                    break;
                case 13:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa14);
                    break;
                case 14:
                    start.frameMask = BitmapFactory.decodeResource(resources, R.drawable.aaaaa15);
                    break;
                // Positions outside 0 to 14 keep the mask that was set before, so the composite
                // below is redrawn with it.
                default:
                    break;
            }

            // Keep only the part of the photo that lies inside the frame mask
            start.currentPhoto = start.baseBitmap;
            // ARGB_8888 gives the output an alpha channel, so the areas outside the mask can stay
            // transparent; the output has the photo's size, and the mask is drawn at its own size
            // from the top-left corner without scaling.
            Bitmap bitmap = Bitmap.createBitmap(start.currentPhoto.getWidth(), start.currentPhoto.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The photo is drawn first, so it is the destination. DST_IN then keeps photo pixels
            // only as far as the mask is opaque.
            canvas.drawBitmap(start.currentPhoto, 0.0F, 0.0F, null);
            canvas.drawBitmap(start.frameMask, 0.0F, 0.0F, paint);
            paint.setXfermode(null);
            // Only the preview gets the masked bitmap; currentPhoto stays the unmasked base photo,
            // so every tap starts again from the original.
            start.previewImage.setImageBitmap(bitmap);
        }
        // Returning false means this listener never takes over the gesture, so RecyclerView does
        // not route later events to onTouchEvent below.
        return false;
    }

    /**
     * Left empty because interception is never claimed above.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * Left empty: a child's request to stop interception needs no action, as this listener never
     * intercepts.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
