package textsticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker that draws its text, laid out line by line with its alignment.
 */
public class TextSticker extends Sticker {
    public String text;
    public TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public int fontIndex;
    public int neonColorIndex;
    public int shadowColorIndex;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout textLayout;

    public TextSticker(Context context) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Lays the text out as wide as its widest line and takes the layout's size.
     */
    public void resizeText() {
        int lineWidth = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, lineWidth)
                .setAlignment(alignment).build();
        width = textLayout.getWidth();
        height = textLayout.getHeight();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        textLayout.draw(canvas);
        canvas.restore();
    }
}
