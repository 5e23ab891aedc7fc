package app.touch;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// SKELETON: to be written.
public class b_2 {
    public Image f = new Image();
    public Bitmap d;

    public b_2(Context context) {
    }

    public Bitmap f(Bitmap bitmap, GPUImageFilter filter) {
        return bitmap;
    }

    public static class Image {
        public void g(Bitmap bitmap, boolean recycle) {
        }
    }
}
