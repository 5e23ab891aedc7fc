package textsticker;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;

// SKELETON: to be written.
public class TextSticker extends Sticker {
    public String text;
    public TextPaint textPaint = new TextPaint();
    public int fontIndex;
    public int neonColorIndex;
    public int shadowColorIndex;

    public TextSticker(Context context) {
    }

    public void resizeText() {
    }

    public void setTextAlign(Layout.Alignment alignment) {
    }
}
