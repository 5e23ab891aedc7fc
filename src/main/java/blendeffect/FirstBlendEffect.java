/*
 * Blends overlay 1 with SCREEN, which can only lighten the photo: result = photo + overlay − photo
 * × overlay.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class FirstBlendEffect extends BlendEffect {
    public FirstBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay1, PorterDuff.Mode.SCREEN);
    }
}
