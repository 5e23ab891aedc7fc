/*
 * Blends overlay 13 with DARKEN, keeping the darker channel values, the same mode as the fifth
 * effect.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class ThirteenthBlendEffect extends BlendEffect {
    public ThirteenthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay13, PorterDuff.Mode.DARKEN);
    }
}
