/*
 * Blends overlay 2 with MULTIPLY, multiplying the channels, so the photo can only get darker.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class SecondBlendEffect extends BlendEffect {
    public SecondBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay2, PorterDuff.Mode.MULTIPLY);
    }
}
