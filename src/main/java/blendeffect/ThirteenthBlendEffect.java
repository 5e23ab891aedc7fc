package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class ThirteenthBlendEffect implements Runnable {
    public ThirteenthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
