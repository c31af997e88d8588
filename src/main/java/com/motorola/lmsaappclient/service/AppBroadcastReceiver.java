/*
 * Logs the affected package name when the system reports that an installed package was replaced.
 * The added and removed actions are compared, but they lead to nothing.
 */
package com.motorola.lmsaappclient.service;

import app.contact.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        /**
         * 获取包管理器
         */
        context.getPackageManager();
/**
 * 判断是否安装了应用 (接收系统广播的方式)
 */
        intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED);
/**
 * 判断是否卸载了应用 (接收系统广播的方式)
 */
        intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED);
/**
 * 判断是否替换了应用 (接收系统广播的方式)
 */
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            // Package broadcasts carry a package: URI, so its scheme-specific part is the package
            // name.
            Logger2.info("lmsa","替换成功："+intent.getData().getSchemeSpecificPart());
        }

    }
}
