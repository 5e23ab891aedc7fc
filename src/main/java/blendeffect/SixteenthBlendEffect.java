/*
 * Draws overlay 16 over the photo with SRC_OVER, the same plain compositing as the eighth effect.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class SixteenthBlendEffect extends BlendEffect {
    public SixteenthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay16, PorterDuff.Mode.SRC_OVER);
    }
}
