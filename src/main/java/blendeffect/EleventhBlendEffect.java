package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class EleventhBlendEffect implements Runnable {
    public EleventhBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
