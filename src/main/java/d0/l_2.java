package d0;

import android.view.View;

public final class l_2 {

    /**
     * Whether the view has been laid out since it was last attached, so its size is known.
     */
    public static boolean i(View view) {
        return view.isLaidOut();
    }
}
