package app.touch;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's filter helper over GPUImage: f(bitmap, filter) gives the filtered copy, f.g hands
 * the image to the renderer, d is the current bitmap. GPUImage needs OpenGL ES 2.0, so it is made
 * on first use, not when the editor opens.
 */
public class b_2 {
    public GpuImageHolder f;
    public Bitmap d;

    public b_2(Context context) {
        f = new GpuImageHolder(context);
    }

    /** The bitmap with the filter applied, rendered by GPUImage. */
    public Bitmap f(Bitmap bitmap, GPUImageFilter filter) {
        GPUImage gpuImage = f.gpuImage();
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    /** Makes the GPUImage when first needed and gives it the image that g handed in. */
    public static class GpuImageHolder {
        private final Context context;
        private GPUImage gpuImage;
        private Bitmap image;
        private boolean recycle;

        public GpuImageHolder(Context context) {
            this.context = context;
        }

        public void g(Bitmap bitmap, boolean recycle) {
            this.image = bitmap;
            this.recycle = recycle;
            if (gpuImage != null) {
                gpuImage.getRenderer().setImageBitmap(bitmap, recycle);
            }
        }

        public GPUImage gpuImage() {
            if (gpuImage == null) {
                gpuImage = new GPUImage(context);
                if (image != null) {
                    gpuImage.getRenderer().setImageBitmap(image, recycle);
                }
            }
            return gpuImage;
        }
    }
}
