/*
 * Stand-in for the ad SDK, which no registry here serves. There is no ad network: every load
 * answers its listener with onError on the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

/** The ad-choices icon. */
public class AdOptionsView extends ImageView {
    public enum Orientation {
        HORIZONTAL
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        this(context, ad, layout, Orientation.HORIZONTAL, 23);
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout, Orientation orientation, int iconSizeDp) {
        super(context);
        setContentDescription("AdChoices");
    }

    public void setIconColor(int color) {
        setColorFilter(color);
    }
}
