package com.motorola.app.lmsalibrary.hardwaredetection.task;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;

/** Backlight test: HwBacklightTestActivity shows the brightness steps from dark to full. */
public final class BacklightTask extends ScreenCheckTask {
    public BacklightTask() {
        super("Backlight", HwBacklightTestActivity.class);
    }
}
