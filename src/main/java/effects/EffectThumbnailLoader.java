package effects;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class EffectThumbnailLoader {
    public EffectThumbnailLoader(MainStart mainStart) {
    }
}
