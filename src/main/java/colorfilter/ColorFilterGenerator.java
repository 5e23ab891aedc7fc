package colorfilter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds the colour filter of the adjust bars from four values; 0 leaves that adjustment out.
 */
public class ColorFilterGenerator {

    /**
     * brightness is added to each colour channel (0-255 scale); contrast scales the channels
     * around mid-grey by 1 + contrast / 100 (-50 halves the spread); saturation multiplies it by
     * 1 + saturation / 50 (-50 gives grey, 50 doubles it); hue turns the colours by that many
     * degrees.
     */
    public static ColorFilter adjustColor(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix colorMatrix = new ColorMatrix();
        if (hue != 0) {
            colorMatrix.postConcat(hueMatrix(hue));
        }
        if (saturation != 0) {
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(1 + saturation / 50f);
            colorMatrix.postConcat(saturationMatrix);
        }
        if (contrast != 0) {
            float scale = 1 + contrast / 100f;
            colorMatrix.postConcat(scaleAndOffset(scale, 128 * (1 - scale)));
        }
        if (brightness != 0) {
            colorMatrix.postConcat(scaleAndOffset(1, brightness));
        }
        return new ColorMatrixColorFilter(colorMatrix);
    }

    private static ColorMatrix scaleAndOffset(float scale, float offset) {
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Rotation of the colours about the grey axis, with the luminance weights 0.213, 0.715, 0.072. */
    private static ColorMatrix hueMatrix(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        return new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) - sin * lumR, lumG - cos * lumG - sin * lumG, lumB - cos * lumB + sin * (1 - lumB), 0, 0,
                lumR - cos * lumR + sin * 0.143f, lumG + cos * (1 - lumG) + sin * 0.140f, lumB - cos * lumB - sin * 0.283f, 0, 0,
                lumR - cos * lumR - sin * (1 - lumR), lumG - cos * lumG + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                0, 0, 0, 1, 0});
    }
}
