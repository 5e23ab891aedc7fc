package textstyle;

/**
 * A colour offered in a text colour, shadow or neon list.
 */
public class ColorItem {
    public final int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }
}
