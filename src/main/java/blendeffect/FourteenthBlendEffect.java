/*
 * Blends overlay 14 with ADD, summing the photo's and the overlay's channels, clamped at full
 * intensity.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class FourteenthBlendEffect extends BlendEffect {
    public FourteenthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay14, PorterDuff.Mode.ADD);
    }
}
