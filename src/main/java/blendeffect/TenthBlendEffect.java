/*
 * Blends overlay 10 with MULTIPLY, darkening the photo by multiplying each channel by the
 * overlay's.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class TenthBlendEffect extends BlendEffect {
    public TenthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay10, PorterDuff.Mode.MULTIPLY);
    }
}
