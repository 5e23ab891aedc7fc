package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class ThirdBlendEffect implements Runnable {
    public ThirdBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
