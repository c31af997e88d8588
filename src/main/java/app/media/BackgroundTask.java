/*
 * Runs one of three jobs chosen by mode. Mode 0 hands a mode 1 task to a new single-thread
 * executor, and mode 1 calls LocaleSyncHelper.sync. Any other mode does a one-time locale setup on
 * API 33 and later: it reads locales from the first live entry of h.m_2.A_3 and applies the tags
 * from i0.g_2.h when that list is empty. It then enables AppLocalesMetadataHolderService, so later
 * runs skip the setup.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import h.y;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.dialog.DialogParams;

public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Context context;

    public BackgroundTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Core size 0 and a keep-alive of 0 ms let the single worker thread end once the
                // unbounded queue drains, so each mode 0 run leaves no idle thread behind.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new BackgroundTask(this.context, 1));
                return;
            case 1:
                LocaleSyncCallback localeSyncCallback = new LocaleSyncCallback();
                DialogParams dialogParams = LocaleSyncHelper.DEFAULT_PARAMS;
                LocaleSyncHelper.sync(this.context, localeSyncCallback, dialogParams, false);
                return;
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED, so the default state (0) or a disabled
                    // state both mean the setup has not run yet.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        p0.e_2 locales;
                        // Take the locales from the first live delegate that still has a context.
                        findLocales:
                        {
                            if (sdkInt >= 33) {
                                androidx.collection.g_2 delegates = h.m_2.A_3;
                                androidx.collection.b_2 iterator = new androidx.collection.b_2(delegates);
                                // The loop stops at the first reference that is still live and has
                                // a non-null Q. That entry's locale service decides: if it is
                                // null, the loop breaks to the empty fallback instead of trying
                                // later entries.
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        h.m_2 delegate = (h.m_2) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((y) delegate).Q;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList localeList = h.k_2.a(localeManager);
                                        locales = new p0.e_2(new p0.f_2(localeList));
                                        break findLocales;
                                    }
                                    break;
                                }
                                locales = p0.e_2.b;
                            } else {
                                locales = h.m_2.i_2;
                                if (locales == null) {
                                    locales = p0.e_2.b;
                                }
                            }
                        }
                        // Stored tags are written only when no locales are set, so locales already
                        // applied through the system service are left alone.
                        if (locales.a.a.isEmpty()) {
                            String localeTags = i0.g_2.h(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleList storedLocales = h.j.a(localeTags);
                                h.k_2.b(systemService, storedLocales);
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, and enabling the component here is what makes
                        // the enabled-state check above skip this work next time.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every default-branch run, including below API 33 and when the component
                // was already enabled.
                h.m_2.z = true;
                return;
        }
    }
}
