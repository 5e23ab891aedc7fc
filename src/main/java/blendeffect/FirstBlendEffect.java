package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class FirstBlendEffect implements Runnable {
    public FirstBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
