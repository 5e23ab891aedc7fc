/*
 * Blends overlay 4 with LIGHTEN, keeping the lighter of photo and overlay in each channel.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class FourthBlendEffect extends BlendEffect {
    public FourthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay4, PorterDuff.Mode.LIGHTEN);
    }
}
