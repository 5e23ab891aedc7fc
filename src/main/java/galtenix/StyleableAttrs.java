/*
 * Holds two constant integer arrays as public static fields, with no other state.
 */
package galtenix;

public final class StyleableAttrs {
    public static final int[] ATTRS_PRIMARY = {2130968854, 2130969040};
    public static final int[] ATTRS_SECONDARY = {16842931, 2130968859, 2130968860, 2130968862, 2130968906, 2130968916, 2130968917};
}
