package com.motorola.lmsaappclient;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.os.Environment;
import android.os.StatFs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Robolectric shadows of StatFs, StorageStatsManager and ActivityManager (named in robolectric.properties):
 * the phone's disk and memory are this machine's. A StatFs reads the disk under its path at each
 * construction or restat (where a test registered no stats of its own); the storage's total and free
 * bytes are the disk under the shared storage's, as df shows them (size, available); the memory info
 * is /proc/meminfo's total and available memory at each call.
 */
@Implements(StatFs.class)
public class ShadowMachine extends ShadowStatFs {
    @Implementation
    @Override
    protected void restat(String path) {
        File disk = new File(path);
        while (!disk.exists()) disk = disk.getParentFile();
        registerStats("/", blocks(disk.getTotalSpace()), blocks(disk.getFreeSpace()), blocks(disk.getUsableSpace()));
        super.restat(path);
    }

    /** A byte count in StatFs's blocks. */
    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / BLOCK_SIZE);
    }

    @Implements(StorageStatsManager.class)
    public static class Storage extends ShadowStorageStatsManager {
        @Implementation
        @Override
        protected long getTotalBytes(UUID volume) {
            return Environment.getExternalStorageDirectory().getTotalSpace();
        }

        @Implementation
        @Override
        protected long getFreeBytes(UUID volume) {
            return Environment.getExternalStorageDirectory().getUsableSpace();
        }
    }

    @Implements(ActivityManager.class)
    public static class Memory extends ShadowActivityManager {
        @Implementation(minSdk = 34, methodName = "getMemoryInfo")
        @Override
        protected void getMemoryInfoU(ActivityManager.MemoryInfo info) {
            try {
                for (String line : Files.readAllLines(new File("/proc/meminfo").toPath())) {   // "MemTotal:  16310452 kB"
                    String[] w = line.split("\\s+");
                    if (w[0].equals("MemTotal:")) info.totalMem = Long.parseLong(w[1]) << 10;
                    if (w[0].equals("MemAvailable:")) info.availMem = Long.parseLong(w[1]) << 10;
                }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
