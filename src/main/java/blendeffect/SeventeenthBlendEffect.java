package blendeffect;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class SeventeenthBlendEffect implements Runnable {
    public SeventeenthBlendEffect(MainStart mainStart) {
    }

    @Override
    public void run() {
    }
}
