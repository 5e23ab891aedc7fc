package store;

import android.graphics.Bitmap;

/**
 * The last saved image and its file path, handed from the editor to the share screen.
 */
public final class ShareStore {
    public static Bitmap image;
    public static String imagePath;
}
