package textstyle;

/**
 * A font in the text-style picker, shown by its preview drawable.
 */
public class FontItem {
    public final int previewRes;

    public FontItem(int previewRes) {
        this.previewRes = previewRes;
    }
}
