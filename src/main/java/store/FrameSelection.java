package store;

import com.lanrovan.familyphotoframe.R;

import java.util.Arrays;
import java.util.List;

/**
 * The 15 frames, in the order the picker and the editor's frame list show them, and the one chosen.
 */
public final class FrameSelection {
    public static int selectedIndex;

    public static final List<Frame> frames = Arrays.asList(
            new Frame(R.drawable.frame1), new Frame(R.drawable.frame2), new Frame(R.drawable.frame3),
            new Frame(R.drawable.frame4), new Frame(R.drawable.frame5), new Frame(R.drawable.frame6),
            new Frame(R.drawable.frame7), new Frame(R.drawable.frame8), new Frame(R.drawable.frame9),
            new Frame(R.drawable.frame10), new Frame(R.drawable.frame11), new Frame(R.drawable.frame12),
            new Frame(R.drawable.frame13), new Frame(R.drawable.frame14), new Frame(R.drawable.frame15));

    public static final class Frame {
        public final int imageRes;

        public Frame(int imageRes) {
            this.imageRes = imageRes;
        }
    }
}
