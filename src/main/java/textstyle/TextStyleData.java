/*
 * Supplies the font and colour choices for the text panels: fontPaths lists font asset paths in
 * picker order, and the methods return ColorItem lists. FontClickListener finds a font by building
 * "fonts/<preview name>.ttf" and searching fontPaths, so each entry must keep that form and match
 * its preview drawable's name.
 */
package textstyle;

import com.lanrovan.familyphotoframe.R;

import java.util.ArrayList;

/**
 * The fonts and colours the text panels offer.
 */
public final class TextStyleData {

    /**
     * Asset paths of the fonts, in the picker's order.
     */
    public static final String[] fontPaths = {
            "fonts/utm_neo_san.ttf", "fonts/sofia_regular.ttf", "fonts/ii.ttf", "fonts/ll.ttf",
            "fonts/candcu.ttf", "fonts/f05_butcherandblock.ttf", "fonts/f06_helena.ttf",
            "fonts/f07_iciel_smoothy.ttf", "fonts/f25_agency.ttf", "fonts/f27_merge.ttf",
            "fonts/f28_servetica.ttf", "fonts/f29_golf.ttf", "fonts/f36_aliment.ttf",
            "fonts/f42_oldengl.ttf", "fonts/f43_porter.ttf", "fonts/filxgirl.ttf",
            "fonts/font_splash.ttf", "fonts/gau_cube_r.ttf"};

    /**
     * Twelve text colours; each call builds a new list, so an adapter holding one shares nothing
     * with another caller.
     */
    public static ArrayList<ColorItem> getTextColors() {
        return items(R.color.text_white, R.color.text_black, R.color.text_red, R.color.text_orange,
                R.color.text_yellow, R.color.text_green, R.color.text_teal, R.color.text_blue,
                R.color.text_purple, R.color.text_pink, R.color.text_brown, R.color.text_gray);
    }

    /**
     * Eight shadow colours, also in a fresh list on each call.
     */
    public static ArrayList<ColorItem> getShadowColors() {
        return items(R.color.shadow_black, R.color.shadow_white, R.color.shadow_red, R.color.shadow_yellow,
                R.color.shadow_green, R.color.shadow_cyan, R.color.shadow_blue, R.color.shadow_magenta);
    }

    /**
     * Wraps each colour resource in a ColorItem in argument order; no arguments give an empty
     * list.
     */
    private static ArrayList<ColorItem> items(int... colorRes) {
        ArrayList<ColorItem> list = new ArrayList<>();
        for (int res : colorRes) {
            list.add(new ColorItem(res));
        }
        return list;
    }
}
