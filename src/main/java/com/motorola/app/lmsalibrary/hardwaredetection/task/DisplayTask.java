package com.motorola.app.lmsalibrary.hardwaredetection.task;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;

/** Display test: HwDisplayTestActivity shows the colour steps (red, green, blue). */
public final class DisplayTask extends ScreenCheckTask {
    public DisplayTask() {
        super("Display", HwDisplayTestActivity.class);
    }
}
