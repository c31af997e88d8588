/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize is served by no registry).
 * It sets a Resources object's density so that the design size (in dp) fills the screen's width
 * or height, as the library does; while AutoSizeConfig is stopped it does nothing.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Converts with the design size and orientation choice held by AutoSizeConfig. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(resources, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(resources, config.getDesignHeightInDp(), false);
        }
    }

    /** sizeInDp is the design width (isBaseOnWidth) or height the screen should show. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isStop() || sizeInDp <= 0) {
            return;
        }
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenSize <= 0) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        }
        float density = screenSize / sizeInDp;
        float fontScale = config.getInitDensity() > 0
                ? config.getInitScaledDensity() / config.getInitDensity() : 1.0f;
        applyDensity(resources, density, (int) (density * 160), density * fontScale);
    }

    static void applyDensity(Resources resources, float density, int densityDpi, float scaledDensity) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
