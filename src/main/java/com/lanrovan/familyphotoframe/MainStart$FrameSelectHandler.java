package com.lanrovan.familyphotoframe;

import app.touch.FrameTouchListener;

/**
 * The mask list's listener: FrameTouchListener reads the editor it works on from this$0.
 */
public class MainStart$FrameSelectHandler implements FrameTouchListener.FrameSelectListener {
    public final MainStart this$0;

    public MainStart$FrameSelectHandler(MainStart mainStart) {
        this$0 = mainStart;
    }
}
