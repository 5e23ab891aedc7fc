package textstyle;

import com.lanrovan.familyphotoframe.MainStart;

// SKELETON: to be written.
public class FontClickListener {
    public FontClickListener(MainStart mainStart) {
    }
}
