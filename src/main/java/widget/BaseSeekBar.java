package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The plain seek bar the adjust bars draw over.
 */
public class BaseSeekBar extends SeekBar {

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
