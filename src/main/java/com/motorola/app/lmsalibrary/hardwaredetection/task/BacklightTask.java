package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;

/**
 * Backlight test: HwBacklightTestActivity shows the brightness steps from dark to full, then the dialog asks whether the screen followed; the answer comes back through
 * getDetectionCompletedIntent, and the generic test screen shows pass or fail from it.
 */
public final class BacklightTask extends HwBaseTask {
    private boolean isNormal;

    public BacklightTask() {
        super("Backlight");
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, HwBacklightTestActivity.class);
        intent.putExtra("class_name", getHandlerClassFullName());
        return intent;
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean testFinished) {
        BaseHwTestActivity activity = (BaseHwTestActivity) context;
        if (isNormal) {
            activity.showPassStatus();
        } else {
            activity.showFailStatus("");
        }
    }

    @Override
    public Intent getDetectionCompletedIntent(FragmentActivity context, Boolean isNormal) {
        this.isNormal = isNormal;
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test_desc", "");
        bundle.putString("handlerClassFullName", getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }
}
