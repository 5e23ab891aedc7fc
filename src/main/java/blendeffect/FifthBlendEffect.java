package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class FifthBlendEffect implements Runnable {
    public FifthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
