/*
 * Combines overlay 11 with the photo in OVERLAY mode, darkening the photo's dark tones and
 * lightening its light ones.
 */
package blendeffect;

import android.graphics.PorterDuff;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

public class EleventhBlendEffect extends BlendEffect {
    public EleventhBlendEffect(MainStart mainStart) {
        super(mainStart, R.drawable.blend_overlay11, PorterDuff.Mode.OVERLAY);
    }
}
