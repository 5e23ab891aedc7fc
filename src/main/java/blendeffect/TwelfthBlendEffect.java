/*
 * Blends overlay 12 with LIGHTEN, keeping the lighter channel values, the same mode as the fourth
 * effect.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class TwelfthBlendEffect extends BlendEffect {
    public TwelfthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay12, PorterDuff.Mode.LIGHTEN);
    }
}
