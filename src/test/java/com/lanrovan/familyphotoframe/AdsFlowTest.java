/*
 * Drives the ad-gated navigation of the home screen and the binding of native ads under
 * Robolectric. Online, a button tap shows a dialog the user cannot cancel. The next screen starts
 * only when idling the main looper runs the failed ad load, which also closes the dialog. Offline,
 * the tap starts the screen at once. The last two tests build ads with one getter overridden, hand
 * them to the activities' inner listener classes, and use assertFilled to check the shape a filled
 * ad container must have.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.lanrovan.familyphotoframe.SplashExit.DevActMyCreation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ad flows through the ad SDK stand-in, whose every load ends in onError on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    @Test
    public void onlineTheAdErrorClosesTheDialogAndOpensTheNextScreenOnce() {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // in place before the tap.
        MainFamilyActiivty home = Robolectric.buildActivity(MainFamilyActiivty.class).setup().get();
        home.findViewById(R.id.selectframe).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Nothing has started yet: while the ad is loading, the navigation waits behind the
        // dialog.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Idling runs the queued ad callback, and that callback is what closes the dialog and
        // starts the frame picker.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(mSelectFrameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second read coming back null shows that one tap queued exactly one start.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The creation button goes through the same ad gate, so the looper must be idled again
        // before its screen appears.
        home.findViewById(R.id.creation).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DevActMyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineTheNextScreenOpensAtOnce() {
        MainFamilyActiivty home = Robolectric.buildActivity(MainFamilyActiivty.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the active network DISCONNECTED is enough for the home screen to take its
        // offline branch.
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);

        home.findViewById(R.id.selectframe).performClick();
        // getLatestDialog is null only because no dialog was shown earlier in this test; the start
        // below happened without idling the looper.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(mSelectFrameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.creation).performClick();
        assertEquals(DevActMyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNativeBannerErrorHidesTheCardAndItsLoadFillsIt() {
        mSelectFrameActivity picker = Robolectric.buildActivity(mSelectFrameActivity.class).setup().get();
        // Idling lets the picker's own banner load fail, and that failure is what hides the card.
        ShadowLooper.idleMainLooper();
        View card = picker.findViewById(R.id.cv_native_ad2);
        assertEquals(View.GONE, card.getVisibility());

        NativeAdLayout container = picker.findViewById(R.id.native_banner_ad_container2);
        NativeBannerAd ad = new NativeBannerAd(picker, "test") {
            @Override
            public String getAdvertiserName() {
                return "Acme";
            }
        };
        // "picker.new" is needed because FrameNativeAdListener is an inner class bound to the
        // picker. Calling onAdLoaded directly skips the network and shows the card again.
        picker.new FrameNativeAdListener(ad, picker, new LinearLayout[1], container).onAdLoaded(ad);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFilled(container, R.id.native_icon_view, R.id.native_ad_title, "Acme");
    }

    @Test
    public void theHomeNativeAdFillsItsContainerOnlyOnLoad() {
        MainFamilyActiivty home = Robolectric.buildActivity(MainFamilyActiivty.class).setup().get();
        ShadowLooper.idleMainLooper();
        NativeAdLayout container = home.findViewById(R.id.native_ad_container);
        // The error path adds no views, so the container stays empty until onAdLoaded runs.
        assertEquals(0, container.getChildCount());

        NativeAd ad = new NativeAd(home, "test") {
            @Override
            public String getAdBodyText() {
                return "Buy now";
            }
        };
        home.new NativeAdBinder(ad, home, container).onAdLoaded(ad);
        assertFilled(container, R.id.native_ad_media, R.id.native_ad_body, "Buy now");
        // With only the body text overridden, the call-to-action view is left INVISIBLE.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    /** The container holds one ad unit (the layout with unitViewId) with the ad-choices icon, "Sponsored" and the ad's text. */
    private static void assertFilled(NativeAdLayout container, int unitViewId, int textId, String text) {
        // Exactly one child means a single ad unit is inflated into the container, not one per
        // call.
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(unitViewId));
        ViewGroup adChoices = container.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        assertEquals("Sponsored", ((TextView) container.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals(text, ((TextView) container.findViewById(textId)).getText().toString());
    }
}
