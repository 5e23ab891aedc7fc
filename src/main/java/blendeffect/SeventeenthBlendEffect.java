/*
 * Blends overlay 17 with SCREEN, the same mode as the first and ninth effects, over the photo.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class SeventeenthBlendEffect extends BlendEffect {
    public SeventeenthBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay17, PorterDuff.Mode.SCREEN);
    }
}
