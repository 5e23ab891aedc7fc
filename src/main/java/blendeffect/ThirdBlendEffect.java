/*
 * Combines overlay 3 with the photo in OVERLAY mode, which depends on the photo's own tone.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class ThirdBlendEffect extends BlendEffect {
    public ThirdBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay3, PorterDuff.Mode.OVERLAY);
    }
}
