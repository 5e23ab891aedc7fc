package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class SixthBlendEffect implements Runnable {
    public SixthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
