package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class SecondBlendEffect implements Runnable {
    public SecondBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
