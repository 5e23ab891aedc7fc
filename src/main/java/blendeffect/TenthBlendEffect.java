package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class TenthBlendEffect implements Runnable {
    public TenthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
