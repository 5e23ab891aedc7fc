package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class TwelfthBlendEffect implements Runnable {
    public TwelfthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
