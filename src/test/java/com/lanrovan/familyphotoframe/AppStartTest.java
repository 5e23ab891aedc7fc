/*
 * Starts the app the way a launcher does, through Launch.start and the manifest's MAIN/LAUNCHER
 * entry. It checks that home opens with its buttons and ad slots visible.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensHomeWithItsButtonsAndAdSlots() throws Exception {
        Activity home = Launch.start();

        assertTrue(home instanceof MainFamilyActiivty);
        for (int id : new int[] {R.id.selectframe, R.id.creation, R.id.native_ad_container, R.id.banner_container}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // The banner slot must already hold exactly one child, the banner view added at start.
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());
    }
}
