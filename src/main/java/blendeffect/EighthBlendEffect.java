package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class EighthBlendEffect implements Runnable {
    public EighthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
