/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry serves. It keeps only the
 * members the app calls: one shared config holding the screen size, the design size (from the
 * manifest meta-data design_width_in_dp / design_height_in_dp, else 720 x 1280 dp), the
 * width-or-height choice and the stopped flag. Density conversion is in AutoSizeCompat; as the
 * library does, each activity is adapted when it is created and started, unless stopped.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig instance;

    private Application application;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp = 720;
    private int designHeightInDp = 1280;
    private boolean baseOnWidth = true;
    private boolean stop;
    private float initDensity = -1;
    private int initDensityDpi;
    private float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        return instance;
    }

    private AutoSizeConfig() {
    }

    /**
     * Reads the screen size, the original density and the design size from the manifest, and
     * adapts each activity as it is created and started.
     */
    public AutoSizeConfig init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the defaults stay
        }
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isStop() {
        return stop;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    /** Stops adapting and puts the activity's resources (and the app's) back to the system density. */
    public void stop(Activity activity) {
        stop = true;
        if (initDensity > 0) {
            AutoSizeCompat.applyDensity(activity.getResources(), initDensity, initDensityDpi, initScaledDensity);
            if (application != null) {
                AutoSizeCompat.applyDensity(application.getResources(), initDensity, initDensityDpi, initScaledDensity);
            }
        }
    }

    /** Resumes adapting; the next conversion applies the design density again. */
    public void restart() {
        stop = false;
    }
}
