/*
 * Builds the app list returned for the getAppInfo and getAppList actions, and streams app icons to
 * the client for exportApkIcon. getCanLaunchApkList gathers installed packages and fills one
 * ApkBean each with label, version, size and storage figures. It also renders icons into the
 * shared AppInfoStore.packageCache for packages not yet there, and drops this app's own package.
 * The handler classes are inner classes, so each needs an AppMessages instance. The first two
 * reach the private list method through the static listLaunchableApps, while
 * ExportApkIconMessageHandler reads icons from AppInfoStore and sends them over a separate socket
 * channel.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import app.contact.AppInfoStore;
import app.contact.FileUtils;
import app.contact.Logger2;
import app.media.MediaFileHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.ApkBean;
import com.motorola.lmsaappclient.bean.ApkIcon;
import com.motorola.lmsaappclient.bean.FileReady;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import app.util.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AppMessages {
    /**
     * Static bridge that lets the inner handler classes call the private getCanLaunchApkList on
     * the enclosing instance they pass in.
     */
    public static List listLaunchableApps(com.motorola.lmsaappclient.messages.handlers.AppMessages APPMess, Context context) {
        return APPMess.getCanLaunchApkList(context);
    }
    /**
     * Package lookups go through LmsaApplication.instance; the context argument is used only to
     * find this app's own package name to remove from the result.
     */
    private List<ApkBean> getCanLaunchApkList(Context context) {
        ConcurrentHashMap apkIcons = AppInfoStore.packageCache;
        Logger2.info("a", "start getInstallAppInfo.");
        PackageManager packageManager = LmsaApplication.instance.getPackageManager();
        List<PackageInfo> listInfo = new ArrayList<>();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(33280);
        // The try wraps the whole loop, so the first exception, for example from getPackageInfo,
        // ends the scan and only the packages gathered before it are listed.
        try {
            for (ApplicationInfo info : installedApplications) {
                int flags = info.flags;
                // System apps that were never updated are listed only if they have a launcher activity
                if ((flags & 0x80) == 0 && (flags & 1) != 0) {
                    // Packages that pass the flag test above are kept only when a MAIN/LAUNCHER
                    // activity resolves for them; every other package is added directly below.
                    List<ResolveInfo> launchActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN",
                            null).addCategory("android.intent.category.LAUNCHER").setPackage(info.packageName), 786944);
                    if (launchActivities != null && launchActivities.size() != 0) {
                        listInfo.add(packageManager.getPackageInfo(info.packageName, 128));
                    }
                    continue;
                }
                listInfo.add(packageManager.getPackageInfo(info.packageName, 128));
            }
        } catch (Exception e) {
            Logger2.warn("lmsa", "Get installed apk info failed:" + e);
        }

        List<ApkBean> beans = new ArrayList<>();
        PackageManager pm = LmsaApplication.instance.getPackageManager();

        for (PackageInfo it : listInfo) {
            ApkBean bean = new ApkBean();
            beans.add(bean);
            bean.setName((String) it.applicationInfo.loadLabel(pm));
            // System is set when either flag bit 1 or bit 128 is set, which is a different test
            // from the one used for the launcher check above.
            bean.setSystem((it.applicationInfo.flags & 1) != 0 || (it.applicationInfo.flags & 128) != 0);
            bean.setPackageName(it.packageName);
            bean.setCurrentVersion(it.versionName);

            // 缓存icon
            ApkIcon cachedIcon = (ApkIcon) apkIcons.get(bean.getPackageName());
            // Icons are rendered only on a cache miss, so an entry already in packageCache is
            // reused and never refreshed here.
            if (cachedIcon == null) {
                ApkIcon apkIcon = new ApkIcon();
                apkIcon.setPackageName(it.packageName);
                Drawable drawable = it.applicationInfo.loadIcon(pm);
                // The bitmap takes the drawable's intrinsic size; opaque drawables (opacity -1,
                // PixelFormat.OPAQUE) get RGB_565 without alpha, and all others get ARGB_8888.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG at quality 100 is lossless; the bitmap is recycled right after because only
                // the compressed bytes are kept.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                byte[] byteAarry = stream.toByteArray();
                apkIcon.setIcon(byteAarry);
                // iconSize records the PNG length; the export handler sends the length of the
                // encrypted bytes instead.
                apkIcon.setIconSize(byteAarry.length);

                apkIcons.put(bean.getPackageName(), apkIcon);
            }
        }

        if (beans.size() != 0) {
            for (ApkBean it1 : beans) {
                // size is the formatted AppInfoStore size, while dataUse comes from StorageStats
                // data bytes and falls back to 0 when the package is not found or the query throws
                // IOException.
                String size = FileUtils.formatSize(AppInfoStore.getAppSize(it1.getPackageName()));
                String packageName = it1.getPackageName();
                StorageStatsManager statsManager = (StorageStatsManager) LmsaApplication.instance.getSystemService("storagestats");
                long cacheBytes = 0;
                long dataBytes;
                try {
                    StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName,
                            android.os.Process.myUserHandle());
                    Logger2.info("lmsa", "storageStats.getDataBytes():" + stats.getDataBytes());
                    dataBytes = stats.getDataBytes();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    dataBytes = 0L;
                } catch (IOException e) {
                    e.printStackTrace();
                    dataBytes = 0L;
                }
                String appSize = FileUtils.formatSize(dataBytes);
                StorageManager var19;
                StorageStatsManager var21;
                StorageStats var22;
                it1.setSize(size);
                it1.setDataUse(appSize);
                // totalSize stays in raw bytes, not formatted: the AppInfoStore size plus cache
                // bytes from a second stats query. For example, 10,000,000 plus 2,000,000 cache
                // gives 12,000,000; if that query fails, cacheBytes stays 0 and totalSize equals
                // the AppInfoStore size.
                long totalSize = AppInfoStore.getAppSize(it1.getPackageName());
                // 获取应用缓存大小
                var19 = (StorageManager) LmsaApplication.instance.getSystemService("storage");
                var21 = (StorageStatsManager) LmsaApplication.instance.getSystemService("storagestats");
                try {
                    // The same package is queried a second time here, this time to read
                    // getCacheBytes.
                    var22 = var21.queryStatsForPackage(StorageManager.UUID_DEFAULT, it1.getPackageName(), android.os.Process.myUserHandle());
                    Logger2.info("lmsa", "storageStats.getDataBytes():" + var22.getDataBytes() );
                    cacheBytes = var22.getCacheBytes();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                totalSize += cacheBytes;
                it1.setTotalSize(totalSize);


            }

        }

        String appPackageName = context.getApplicationContext().getPackageName();
        int LAUNCH_ABLE_APP_LEN = beans.size();


        // Walking from the end means remove(i) shifts only entries already visited, so every match
        // is removed. With beans [A, self, B], index 2 and then 1 are checked, self is removed,
        // and index 0 is still checked; matching ignores case.
        for (int i = LAUNCH_ABLE_APP_LEN - 1; i >= 0; i--) {
            if (appPackageName.equalsIgnoreCase(beans.get(i).getPackageName())) {
                beans.remove(i);
            }
        }

        return beans;

    }

    @MessageActionNames("getAppInfo")
    public class GetAppInfoMessageHandler extends MessageHandlerAbstract<String, ApkBean, Message<String>, Message<ApkBean>> {

        @Override
        public Message<ApkBean> doProcess(RequestContext context, Message<String> message) {
            // Same result as getAppList: the full list is rebuilt on every request and wrapped in
            // a response built from the request message.
            List listInfo = AppMessages.listLaunchableApps(AppMessages.this, context.getApplicationContext());
            return MessageFactory.createResponseMessage((Message) message, listInfo);
        }

        public GetAppInfoMessageHandler(String action) {
            super(action);
        }
    }


    @MessageActionNames("getAppList")
    public class GetAppListMessageHandler extends MessageHandlerAbstract<String, ApkBean, Message<String>, Message<ApkBean>> {

        @Override
        public Message<ApkBean> doProcess(RequestContext context, Message<String> message) {
            List listInfo = AppMessages.listLaunchableApps(AppMessages.this, context.getApplicationContext());
            return MessageFactory.createResponseMessage((Message) message, listInfo);
        }

        public GetAppListMessageHandler(String action) {
            super(action);
        }
    }

    @MessageActionNames("checkPermissionToGetAppInfo")
    public class CheckPermissionToGetAppInfoMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> message) {
            // Always answers actionStatus true; nothing is checked.
            return MessageFactory.createResponseMessage((Message) message,
                    new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(true))});
        }

        public CheckPermissionToGetAppInfoMessageHandler(String action) {
            super(action);
        }
    }

    @MessageActionNames("exportApkIcon")
    public  class ExportApkIconMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> message) {
            // Stays true unless an exception is caught; a client reply other than 100 ends the
            // transfer early but still reports success.
            boolean actionStatus = true;
            MediaFileHelper mediaHelper;
            // The shared MediaFileHelper is created lazily under the class lock, so concurrent
            // requests get one instance. Locking on it below lets only one icon export run at a
            // time, also against any other code locking that instance.
            synchronized (MediaFileHelper.class) {
                mediaHelper = MediaFileHelper.sharedInstance;
                if (mediaHelper == null) {
                    mediaHelper = new MediaFileHelper(19);
                    MediaFileHelper.sharedInstance = mediaHelper;
                }
            }

            List pks = message.getParams();

            // The host must be non-null with an open serverSocket, since accept below waits there
            // for the client's transfer connection.
            ImportExportServiceHost importServiceHost = this.getImportExportServiceHost();
            ServerSocket serverSocket = ((ImportExportServiceHost)importServiceHost).serverSocket;
            String sequence = message.getSequence();

            synchronized(mediaHelper) {

                List apkIcons = AppInfoStore.getIconsFor(pks);

                Socket socket = null;
                try {
                    // No timeout is set here, so accept blocks until the client connects while the
                    // mediaHelper lock is held.
                    socket = serverSocket.accept();
                    // Announces the channel with the request's sequence; the text passes through
                    // encryptToBase64 before being written.
                    String fileReadyResponse = "{" + "\'" + "action" + "\'" + ":" + "\'" + "fileTransferChannelIsReady" + "\'" + "," + "\'" + "sequence" + "\'" + ":" + "\'" + sequence + "\'" + "," + "\'" + "params" + "\'" + ":[]}" + "\\r\\n";
                    OutputStream httpResponse = socket.getOutputStream();
                    Logger2.info("lmsa", "fileReadyCommand:" + fileReadyResponse);
                    httpResponse.write(CommonUtils.encryptToBase64(fileReadyResponse.getBytes(), false));
                    httpResponse.flush();
                    InputStream mReadyInputStream = socket.getInputStream();


                    // Polls the stream, sleeping 10 ms between reads, until a
                    // fileTransferChannelIsReadyResponse command carries the same sequence.
                    // Commands with another sequence are ignored, and only a match or an exception
                    // leaves the loop.
                    while(true) {
                        String readyFromClientCommand = null;
                        Logger2.debug("lmsa", "mReadyInputStream read");
                        readyFromClientCommand = CommonUtils.readCommand(mReadyInputStream);
                        if (!TextUtils.isEmpty(readyFromClientCommand) && readyFromClientCommand.contains("fileTransferChannelIsReadyResponse")) {
                            Gson gson = new Gson();
                            FileReady fileReady = (FileReady)gson.fromJson(readyFromClientCommand, FileReady.class);
                            String fileSend = fileReady.getSequence();
                            if (fileSend.equals(sequence)) {
                                break;
                            }
                        }

                        Thread.sleep(10L);
                        Logger2.debug("lmsa", "mReadyInputStream sleep");
                    }

                    int i = 0;

                    // Each icon goes out as a header plus its bytes; the client answers 100 to go on
                    while(true) {
                        if (i >= apkIcons.size()) {
                            break;
                        }

                        ApkIcon apkIcon = (ApkIcon)apkIcons.get(i);
                        String fileName = apkIcon.getPackageName();
                        long fileSize = apkIcon.getIconSize();
                        byte[] dataBytes = apkIcon.getIcon();
                        // When icon bytes are present, they pass through CommonUtils.encrypt and
                        // fileSize becomes the encrypted length, so the header describes the bytes
                        // actually sent.
                        if (dataBytes != null) {
                            dataBytes = CommonUtils.encrypt(apkIcon.getIcon(), false);
                            fileSize = (long)dataBytes.length;
                        }

                        fileName = fileName + ".ico";
                        OutputStream output = socket.getOutputStream();
                        DataOutputStream dos = new DataOutputStream(output);
                        // The header gives the package name plus .ico as both filename and path,
                        // along with the request's sequence and the byte count.
                        String apkFileProperty = "{" + "\'" + "action" + "\'" + ":" + "\'" + "transferFileInfo" + "\'" + "," + "\'" + "sequence" + "\'" + ":" + "\'" + message.getSequence() + "\'" + "," + "\'" + "params" + "\'" + ":" + "[" + "{" + "\'" + "key" + "\'" + ":" + "\'" + "filename" + "\'" + "," + "\'" + "value" + "\'" + ":" + "\'" + fileName + "\'" + "}" + "," + "{" + "\'" + "key" + "\'" + ":" + "\'" + "path" + "\'" + "," + "\'" + "value" + "\'" + ":" + "\'" + fileName + "\'" + "}" + "," + "{" + "\'" + "key" + "\'" + ":" + "\'" + "fileSize" + "\'" + "," + "\'" + "value" + "\'" + ":" + "\'" + fileSize + "\'" + "}]}" + "\\r\\n";
                        Logger2.info("d", "AppIconFileProperty:" + apkFileProperty);
                        dos.write(CommonUtils.encryptToBase64(apkFileProperty.getBytes(), false));
                        dos.write(dataBytes);
                        dos.flush();
                        InputStream inputStream = socket.getInputStream();
                        byte[] infoByteResponse = new byte[4];
                        // readFully waits for exactly four bytes and throws at end of stream; the
                        // catch below then reports failure.
                        new DataInputStream(inputStream).readFully(infoByteResponse);
                        int reply = DataUtils.bytesToInt(infoByteResponse);
                        Logger2.info("d", "reply:" + reply);
                        if (reply != 100) {
                            break;
                        }

                        ++i;
                    }
                    // The socket is closed here and again in finally, so it is closed whether the
                    // loop finishes or an exception is thrown.
                    socket.close();
                } catch (Exception e) {
                    Logger2.error("d", "sendIconFile: Exception=" + e);
                    actionStatus = false;
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            KeyValueBean actionBean = new KeyValueBean("actionStatus",String.valueOf(actionStatus));
            // The reply always carries a single actionStatus pair, true or false as decided above.
            return MessageFactory.createResponseMessage((Message) message, new KeyValueBean[]{actionBean});

        }


        public ExportApkIconMessageHandler(String action) {
            super(action);
        }

    }

}
