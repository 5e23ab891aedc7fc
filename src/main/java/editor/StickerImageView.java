package editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lanrovan.familyphotoframe.R;

/**
 * An image sticker over the frame. The view fills its parent and draws its image through its own
 * image matrix (position, scale, rotation), first centred. In edit mode it shows a border, a
 * delete control on the image's top-left corner and a scale-and-turn control on its bottom-right
 * corner. A drag on the image moves it; touches that miss the image and the controls pass on to
 * the views below.
 */
public class StickerImageView extends ImageView {
    private static final int NONE = 0, MOVE = 1, TURN = 2, DELETE = 3;
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteIcon;
    private final Drawable turnIcon;
    private OperationListener operationListener;
    private boolean inEdit;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        deleteIcon = context.getResources().getDrawable(R.drawable.ic_sticker_delete, null);
        turnIcon = context.getResources().getDrawable(R.drawable.ic_sticker_rotate, null);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            matrix.setTranslate((w - getDrawable().getIntrinsicWidth()) / 2f, (h - getDrawable().getIntrinsicHeight()) / 2f);
            setImageMatrix(matrix);
        }
    }

    /** The image's corners (top-left, top-right, bottom-right, bottom-left) and centre, in view coordinates. */
    private float[] mappedPoints() {
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points);
        return points;
    }

    /** Centres the icon on (x, y). */
    private static void place(Drawable icon, float x, float y) {
        int half = icon.getIntrinsicWidth() / 2;
        icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!inEdit) {
            return;
        }
        float[] p = mappedPoints();
        canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[4], p[5],
                p[4], p[5], p[6], p[7], p[6], p[7], p[0], p[1]}, borderPaint);
        place(deleteIcon, p[0], p[1]);
        deleteIcon.draw(canvas);
        place(turnIcon, p[4], p[5]);
        turnIcon.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = mappedPoints();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                place(deleteIcon, p[0], p[1]);
                place(turnIcon, p[4], p[5]);
                if (inEdit && deleteIcon.getBounds().contains((int) x, (int) y)) {
                    mode = DELETE;
                } else if (inEdit && turnIcon.getBounds().contains((int) x, (int) y)) {
                    mode = TURN;
                } else if (onImage(x, y)) {
                    mode = MOVE;
                    if (!inEdit) {
                        operationListener.onEdit(this);
                    }
                } else {
                    return false;
                }
                bringToFront();
                operationListener.onTop(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    float before = (float) Math.hypot(lastX - p[8], lastY - p[9]);
                    float after = (float) Math.hypot(x - p[8], y - p[9]);
                    if (before > 0 && after > 0) {
                        matrix.postScale(after / before, after / before, p[8], p[9]);
                    }
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - p[9], x - p[8])
                            - Math.atan2(lastY - p[9], lastX - p[8])), p[8], p[9]);
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && deleteIcon.getBounds().contains((int) x, (int) y)) {
                    operationListener.onDeleteClick();
                }
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Whether (x, y) in view coordinates falls on the image. */
    private boolean onImage(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        matrix.invert(inverse);
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0
                && point[0] < getDrawable().getIntrinsicWidth() && point[1] < getDrawable().getIntrinsicHeight();
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerImageView sticker);

        void onTop(StickerImageView sticker);
    }
}
