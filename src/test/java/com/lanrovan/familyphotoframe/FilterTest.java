/*
 * Checks the colour-filter panel of the editor opened on frame 5. Building the editor fills the
 * static filter list, and each tap index maps to a GPUImage filter class through
 * FilterTools.createFilterForType. The other test shows that a failed filter tap leaves the photo
 * alone, and that no_filter always puts baseBitmap back.
 */
package com.lanrovan.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import imagefilter.FilterTools;
import jp.co.cyberagent.android.gpuimage.filter.*;
import store.FrameSelection;

/** The colour-filter panel: the filters its taps build, the helper over GPUImage, no_filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private MainStart editor;

    @Before
    public void open() {
        // The list is static and the editor fills it again, so it is cleared first to keep the tap
        // indices fixed.
        FilterTools.FilterList.filters.clear();
        FrameSelection.selectedIndex = 5;
        mSelectFrameActivity.croppedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(MainStart.class).setup().get();
    }

    @Test
    public void opensWithTheHelperAndTheFiltersOfEveryTap() {
        // The helper starts from the same bitmap object that the frame picker cropped.
        assertSame(mSelectFrameActivity.croppedBitmap, editor.filterHelper.currentBitmap);

        // Each row pairs an index in the filter list with the GPUImage class that
        // createFilterForType returns for it. Index 26 yields a filter group.
        Object[][] taps = {{17, GPUImageContrastFilter.class}, {19, GPUImageSepiaToneFilter.class},
                {20, GPUImageVignetteFilter.class}, {21, GPUImageToneCurveFilter.class},
                {23, GPUImageSobelEdgeDetectionFilter.class}, {24, GPUImageSharpenFilter.class},
                {25, GPUImageGrayscaleFilter.class}, {26, GPUImageFilterGroup.class},
                {27, GPUImagePosterizeFilter.class}, {28, GPUImageColorInvertFilter.class},
                {29, GPUImageHueFilter.class}, {30, GPUImageMonochromeFilter.class},
                {31, GPUImageEmbossFilter.class}, {32, GPUImageHighlightShadowFilter.class}};
        for (Object[] tap : taps) {
            FilterTools.FilterType type = FilterTools.FilterList.filters.get((Integer) tap[0]);
            assertEquals(tap[1], FilterTools.createFilterForType(type).getClass());
        }
        // The type at index 18 has no filter to build, and asking for one throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> FilterTools.createFilterForType(FilterTools.FilterList.filters.get(18)));
    }

    @Test
    public void noFilterPutsThePhotoBack() {
        ImageView photo = editor.findViewById(R.id.image1);
        editor.findViewById(R.id.effect).performClick();
        editor.findViewById(R.id.blend_filter_3).performClick();
        // No OpenGL ES here: the tap ends in onClick's catch and leaves the photo and marks alone.
        editor.findViewById(R.id.pcpe_hsv_img_18).performClick();
        assertSame(editor.baseBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        // The selection mark for tap 18 stays hidden because the tap did not complete.
        assertEquals(View.GONE, editor.findViewById(R.id.select18).getVisibility());

        // Swapping in a 10 by 10 bitmap makes sure no_filter really restores baseBitmap rather
        // than leaving the photo as it was.
        photo.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        editor.findViewById(R.id.no_filter).performClick();
        assertSame(editor.baseBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertEquals(View.GONE, editor.findViewById(R.id.magic).getVisibility());
    }
}
