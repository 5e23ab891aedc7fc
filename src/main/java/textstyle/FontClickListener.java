package textstyle;

import com.lanrovan.familyphotoframe.MainStart;

import java.util.Arrays;

/**
 * Sets the tapped font on the selected text sticker. Each preview drawable is named after its
 * font file, so the preview gives the font's index in TextStyleData.fontPaths whatever the
 * picker leaves out.
 */
public class FontClickListener {
    private final MainStart mainStart;

    public FontClickListener(MainStart mainStart) {
        this.mainStart = mainStart;
    }

    public void onFontSelected(FontItem item) {
        String name = mainStart.getResources().getResourceEntryName(item.previewRes);
        mainStart.applyTextStyle(Arrays.asList(TextStyleData.fontPaths).indexOf("fonts/" + name + ".ttf"));
    }
}
