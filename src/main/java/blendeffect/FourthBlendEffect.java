package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class FourthBlendEffect implements Runnable {
    public FourthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
