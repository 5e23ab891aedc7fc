/*
 * Blends overlay 9 with SCREEN, the same mode as the first effect but with a different overlay.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class NinthBlendEffect extends BlendEffect {
    public NinthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay9, PorterDuff.Mode.SCREEN);
    }
}
