package app.touch;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's filter helper over GPUImage: getBitmapWithFilterApplied(bitmap, filter) gives the
 * filtered copy, gpuImageHolder.setImageBitmap hands the image to the renderer, currentBitmap is
 * the current bitmap. GPUImage needs OpenGL ES 2.0, so it is made on first use, not when the
 * editor opens.
 */
public class FilterHelper {
    public GpuImageHolder gpuImageHolder;
    public Bitmap currentBitmap;

    public FilterHelper(Context context) {
        gpuImageHolder = new GpuImageHolder(context);
    }

    /** The bitmap with the filter applied, rendered by GPUImage. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, GPUImageFilter filter) {
        GPUImage gpuImage = gpuImageHolder.gpuImage();
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    /** Makes the GPUImage when first needed and gives it the image that setImageBitmap handed in. */
    public static class GpuImageHolder {
        private final Context context;
        private GPUImage gpuImage;
        private Bitmap image;
        private boolean recycle;

        public GpuImageHolder(Context context) {
            this.context = context;
        }

        public void setImageBitmap(Bitmap bitmap, boolean recycle) {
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
