package app.contact;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.ApkIcon;

import java.io.File;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cached list of the installed third-party apps (system apps left out), filled on first use and
 * cleared by the application handler before a reload; packageCache holds each listed app's icon
 * (ApkIcon by package name), filled when the PC lists the apps and read when it exports their icons.
 */
public final class AppInfoStore {
    public static final List<PackageInfo> appInfos = new ArrayList<>();
    public static final ConcurrentHashMap packageCache = new ConcurrentHashMap();

    private AppInfoStore() {
    }

    public static synchronized List<PackageInfo> getPackages() {
        if (appInfos.isEmpty()) {
            for (PackageInfo info : LmsaApplication.instance.getPackageManager().getInstalledPackages(0)) {
                if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    appInfos.add(info);
                }
            }
        }
        return new ArrayList<>(appInfos);
    }

    /** The bytes of the package's installed code: its base APK plus any split APKs; 0 if not installed. */
    public static long getAppSize(String packageName) {
        try {
            ApplicationInfo info = LmsaApplication.instance.getPackageManager().getApplicationInfo(packageName, 0);
            long size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            if (info.splitSourceDirs != null) {
                for (String split : info.splitSourceDirs) size += new File(split).length();
            }
            return size;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The cached icons of these packages, in their order; a package whose icon was never cached is skipped. */
    public static List<ApkIcon> getIconsFor(List<String> packageNames) {
        List<ApkIcon> icons = new ArrayList<>();
        for (String packageName : packageNames) {
            ApkIcon icon = (ApkIcon) packageCache.get(packageName);
            if (icon != null) icons.add(icon);
        }
        return icons;
    }
}
