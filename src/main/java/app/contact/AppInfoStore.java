package app.contact;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.motorola.lmsaappclient.LmsaApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cached list of the installed third-party apps (system apps left out), filled on first use and
 * cleared by the application handler before a reload; packageCache holds per-package data the
 * file service computes.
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
}
