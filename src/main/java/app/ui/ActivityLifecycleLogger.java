/*
 * Logs every activity lifecycle event under the "LmsaApplication" tag, using the activity's local
 * class name, and keeps the static state on LmsaApplication in step with it. Resume records the
 * activity in currentActivity and sets isForeground, and pause clears isForeground. Destroy clears
 * currentActivity only while it still points at the destroyed activity. LmsaApplication.readPhone
 * runs on both create and resume, so a newly created activity passes through it twice.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.contact.Logger2;

import com.motorola.lmsaappclient.LmsaApplication;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Logger2.debug("LmsaApplication", activity.getLocalClassName() + "接收到了activity的onCreate()生命周期");
        LmsaApplication.readPhone(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // The comparison keeps a newer activity whose resume arrived before this one's destroy; an
        // unconditional clear would wipe out the activity just recorded on resume.
        if (LmsaApplication.currentActivity == activity) {
            LmsaApplication.currentActivity = null;
        }
        Logger2.debug("LmsaApplication", activity.getLocalClassName() + "接收到了activity的onDestroy()生命周期");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Logger2.debug("LmsaApplication", activity.getLocalClassName() + "接收到了activity的onPause()生命周期");
        // Between one activity's pause and the next one's resume the flag reads false, even though
        // another activity of the app is about to come forward.
        LmsaApplication.isForeground = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Logger2.debug("LmsaApplication", activity.getLocalClassName() + "接收到了activity的onResume()生命周期");
        LmsaApplication.currentActivity = activity;
        LmsaApplication.isForeground = true;
        LmsaApplication.readPhone(activity);
    }

    /**
     * Nothing is logged or changed when instance state is saved.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Logger2.debug("LmsaApplication", activity.getLocalClassName() + "接收到了activity的onStart()生命周期");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Logger2.debug("LmsaApplication", activity.getLocalClassName() + "接收到了activity的onStop()生命周期");
    }
}
