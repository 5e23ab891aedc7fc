package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class SeventhBlendEffect implements Runnable {
    public SeventhBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
