package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class SixteenthBlendEffect implements Runnable {
    public SixteenthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
