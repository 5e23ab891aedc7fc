/*
 * Draws overlay 8 over the photo with SRC_OVER, plain alpha compositing, when BlendEffect runs.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class EighthBlendEffect extends BlendEffect {
    public EighthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay8, PorterDuff.Mode.SRC_OVER);
    }
}
