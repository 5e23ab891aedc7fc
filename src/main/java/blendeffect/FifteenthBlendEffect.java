/*
 * Draws overlay 15 with SRC_ATOP: only where the photo is opaque, keeping the photo's own alpha.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class FifteenthBlendEffect extends BlendEffect {
    public FifteenthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay15, PorterDuff.Mode.SRC_ATOP);
    }
}
