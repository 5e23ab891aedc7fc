/*
 * Blends overlay 6 with ADD, summing channels and clamping at full intensity, like the fourteenth
 * effect.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class SixthBlendEffect extends BlendEffect {
    public SixthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay6, PorterDuff.Mode.ADD);
    }
}
