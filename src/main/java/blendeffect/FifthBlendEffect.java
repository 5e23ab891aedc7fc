/*
 * Blends overlay 5 with DARKEN, keeping the darker of photo and overlay in each channel.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class FifthBlendEffect extends BlendEffect {
    public FifthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay5, PorterDuff.Mode.DARKEN);
    }
}
