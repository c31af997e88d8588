package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import org.greenrobot.eventbus.EventBus;

/**
 * A test whose own screen shows its steps, then the dialog asks whether the screen followed; the
 * answer comes back through getDetectionCompletedIntent, and the generic test screen shows pass or
 * fail from it (BacklightTask, DisplayTask).
 */
public abstract class ScreenCheckTask extends HwBaseTask {
    private final Class<?> screen;
    private boolean isNormal;

    protected ScreenCheckTask(String name, Class<?> screen) {
        super(name);
        this.screen = screen;
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("class_name", getHandlerClassFullName());
        return intent;
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean testFinished) {
        BaseHwTestActivity activity = (BaseHwTestActivity) context;
        if (testFinished) {   // check again: the screen's steps once more
            EventBus.getDefault().postSticky(this);
            activity.startActivity(getIntent(context));
            activity.finish();
        } else if (isNormal) {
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
