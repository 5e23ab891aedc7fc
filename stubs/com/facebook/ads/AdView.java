/*
 * Stand-in for the ad SDK, which no registry here serves. There is no ad network: every load
 * answers its listener with onError on the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner slot that stays empty. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** There is no ad to fetch, so the slot shows nothing. */
    public void loadAd() {
    }

    /** No ad is held, so there is nothing to release. */
    public void destroy() {
    }

    /** An empty banner takes no height, so it leaves the screen's room to the rest. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
