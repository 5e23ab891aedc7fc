package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class NinthBlendEffect implements Runnable {
    public NinthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
