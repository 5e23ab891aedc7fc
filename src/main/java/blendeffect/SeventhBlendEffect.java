/*
 * Draws overlay 7 with SRC_ATOP, painting only inside the photo's opaque area, like the fifteenth
 * effect.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class SeventhBlendEffect extends BlendEffect {
    public SeventhBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay7, PorterDuff.Mode.SRC_ATOP);
    }
}
