package textsticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * An item of a StickerViewText: width x height content that its own matrix places in the view.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public int width;
    public int height;
    private final RectF mappedBound = new RectF();

    public abstract void draw(Canvas canvas);

    /**
     * Maps the sticker's bounds through its matrix; getMappedBound returns the result.
     */
    public void updateBounds() {
        mappedBound.set(0, 0, width, height);
        matrix.mapRect(mappedBound);
    }

    public RectF getMappedBound() {
        return mappedBound;
    }

    /**
     * Whether the view point (x, y) falls on the sticker, turned and scaled as it is.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height;
    }
}
