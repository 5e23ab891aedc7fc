package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on: one finger drags it, two fingers scale and turn it about its
 * centre.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private int activePointerId;
    /** Where the dragging finger holds the view, in the view's own coordinates. */
    private float anchorX;
    private float anchorY;
    /** Distance and angle between the two fingers in the parent's coordinates at the last event. */
    private float previousSpan;
    private float previousAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                holdPointer(event, 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                previousSpan = span(view, event);
                previousAngle = angle(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                holdPointer(event, event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(view, event);
                    float angle = angle(view, event);
                    if (previousSpan > 0) {
                        float scale = view.getScaleX() * span / previousSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(view.getRotation() + angle - previousAngle);
                    previousSpan = span;
                    previousAngle = angle;
                } else {
                    int index = event.findPointerIndex(activePointerId);
                    if (index >= 0) {
                        // Moves the view so that the anchor comes back under the finger: the
                        // finger's offset from the anchor, turned and scaled as the view is.
                        float dx = (event.getX(index) - anchorX) * view.getScaleX();
                        float dy = (event.getY(index) - anchorY) * view.getScaleY();
                        double radians = Math.toRadians(view.getRotation());
                        float cos = (float) Math.cos(radians);
                        float sin = (float) Math.sin(radians);
                        view.setTranslationX(view.getTranslationX() + dx * cos - dy * sin);
                        view.setTranslationY(view.getTranslationY() + dx * sin + dy * cos);
                    }
                }
                break;
        }
        return true;
    }

    private void holdPointer(MotionEvent event, int index) {
        activePointerId = event.getPointerId(index);
        anchorX = event.getX(index);
        anchorY = event.getY(index);
    }

    private static float span(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) * view.getScaleX();
    }

    private static float angle(View view, MotionEvent event) {
        double radians = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
        return (float) Math.toDegrees(radians) + view.getRotation();
    }
}
