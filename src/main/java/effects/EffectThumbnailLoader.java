package effects;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.lanrovan.familyphotoframe.MainStart;

import blendeffect.BlendEffect;

/**
 * Makes the blend list's thumbnails: a small copy of the editor's photo blended by each item's
 * effect, made once per position and kept.
 */
public class EffectThumbnailLoader {
    public static final int THUMBNAIL_WIDTH = 80;

    public MainStart mainStart;
    public Bitmap smallPhoto;
    public SparseArray<Bitmap> thumbnails = new SparseArray<>();

    public EffectThumbnailLoader(MainStart mainStart) {
        this.mainStart = mainStart;
    }

    /** Returns the thumbnail of the item at this position, blended by its effect. */
    public Bitmap getThumbnail(int position, EffectItem item) {
        Bitmap thumbnail = thumbnails.get(position);
        if (thumbnail == null) {
            if (smallPhoto == null) {
                Bitmap photo = mainStart.baseBitmap;
                smallPhoto = Bitmap.createScaledBitmap(photo, THUMBNAIL_WIDTH,
                        THUMBNAIL_WIDTH * photo.getHeight() / photo.getWidth(), true);
            }
            thumbnail = ((BlendEffect) item.action).blend(smallPhoto);
            thumbnails.put(position, thumbnail);
        }
        return thumbnail;
    }
}
