package textsticker;

import android.graphics.RectF;

// SKELETON: to be written.
public abstract class Sticker {
    public void updateBounds() {
    }

    public RectF getMappedBound() {
        return new RectF();
    }
}
