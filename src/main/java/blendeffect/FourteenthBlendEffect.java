package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class FourteenthBlendEffect implements Runnable {
    public FourteenthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
