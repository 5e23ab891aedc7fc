package blendeffect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.lanrovan.familyphotoframe.MainStart;

/**
 * What the 17 blend effects share: a tap blends the editor's photo with the effect's overlay
 * through the effect's PorterDuff mode and shows the result in the preview. Every run starts
 * again from baseBitmap, so blends don't stack.
 */
public abstract class BlendEffect implements Runnable {
    public MainStart mainStart;
    public int overlayRes;
    public PorterDuff.Mode mode;

    public BlendEffect(MainStart mainStart, int overlayRes, PorterDuff.Mode mode) {
        this.mainStart = mainStart;
        this.overlayRes = overlayRes;
        this.mode = mode;
    }

    /**
     * Returns a new bitmap of the photo's size: the photo first, then the overlay scaled to the
     * photo's size through this effect's mode.
     */
    public Bitmap blend(Bitmap photo) {
        Bitmap overlay = BitmapFactory.decodeResource(mainStart.getResources(), overlayRes);
        Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(photo, 0.0F, 0.0F, null);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), paint);
        return bitmap;
    }

    @Override
    public void run() {
        mainStart.previewImage.setImageBitmap(blend(mainStart.baseBitmap));
    }
}
