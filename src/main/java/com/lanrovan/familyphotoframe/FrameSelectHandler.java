package com.lanrovan.familyphotoframe;

import app.touch.FrameTouchListener;

/**
 * The mask list's listener: FrameTouchListener reads the editor it works on from editor.
 */
public class FrameSelectHandler implements FrameTouchListener.FrameSelectListener {
    public final MainStart editor;

    public FrameSelectHandler(MainStart mainStart) {
        editor = mainStart;
    }
}
