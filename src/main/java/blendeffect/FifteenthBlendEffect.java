package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class FifteenthBlendEffect implements Runnable {
    public FifteenthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
