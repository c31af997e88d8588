/*
 * Acts as an uncaught exception handler that logs a crash report with the time, app version, OS
 * version, vendor, model, SKU where available, CPU ABI and full stack trace. It then runs a
 * DeferredTask on a new thread and waits for it, and finally hands the exception to defaultHandler
 * or kills the process. The shared instance needs context set before a crash, because the report
 * reads package info through it, and defaultHandler must be set by the caller to chain to another
 * handler.
 */
package app.contact;

import app.ui2.DeferredTask;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler instance = new CrashHandler();
    public static Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public final void writeCrashReport(Throwable e) throws PackageManager.NameNotFoundException, IOException {
        long current = System.currentTimeMillis();
        Logger2.info("CrashHandler", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(current)));
        PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 1);
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        Logger2.info("CrashHandler", "App Version:" + versionName + '_' + versionCode);
        String osVersionName = android.os.Build.VERSION.RELEASE;
        int osVersionInt = android.os.Build.VERSION.SDK_INT;
        Logger2.info("CrashHandler", "OS version:" + osVersionName + '_' + osVersionInt);
        Logger2.info("CrashHandler", "Vendor:" + android.os.Build.MANUFACTURER);
        Logger2.info("CrashHandler", "Model:" + android.os.Build.MODEL);
        // Build.SKU exists only from API level S, so it is logged only on those versions.
        if (osVersionInt >= Build.VERSION_CODES.S) Logger2.info("CrashHandler", "SKU:" + android.os.Build.SKU);

        Logger2.info("CrashHandler", "CPU ABI:" + android.os.Build.CPU_ABI);

        String stack = "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        stack = sw.toString();
        pw.close();
        sw.close();

        Logger2.info("CrashHandler", stack);

    }

    @Override
    public final void uncaughtException(Thread thread, Throwable
            ex) {

        // Only these three checked exceptions are caught; on any of them the report is cut short,
        // but the exception is still forwarded below.
        try {
            Logger2.error("CrashHandler", "crash handler uncaughtException");
            this.writeCrashReport(ex);

            Logger2.info("CrashHandler", "send error log to server");

            Thread test = new Thread(new DeferredTask(1));
            test.start();
            // join blocks the crashing thread until the task ends, so it finishes before the
            // process is handed off or killed.
            test.join();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }

        ex.printStackTrace();
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
        else android.os.Process.killProcess(android.os.Process.myPid());

    }


}
