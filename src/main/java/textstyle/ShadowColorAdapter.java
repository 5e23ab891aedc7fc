package textstyle;

import android.content.Context;

import java.util.ArrayList;

/**
 * The shadow and neon colour lists: swatches as TextColorAdapter shows them.
 */
public class ShadowColorAdapter extends TextColorAdapter {
    public ShadowColorAdapter(ArrayList<ColorItem> items, Context context, ShadowColorClickListener listener) {
        super(items, context, listener);
    }

    public interface ShadowColorClickListener extends ColorClickListener {
    }
}
