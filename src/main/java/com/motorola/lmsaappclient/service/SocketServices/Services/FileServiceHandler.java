/*
 * Streams files between the connected peer and the device, and the variant field selects one of
 * three behaviours in each overridden method. Variant 0 serves installed apps: it counts and lists
 * package names, reports APK paths and sizes, and sends APK files on request, but ignores uploads.
 * Variant 1 sends and receives files while carrying their last-modified time, and redirects
 * received paths into internal storage. Any other variant sends and receives files without
 * timestamps. Each send loop reads a header block, serves the ResourceId it names, and ends on a
 * Status of "-11", the stopped flag or a disconnected socket.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.motorola.lmsaappclient.LmsaApplication;

import app.util.CommonUtils;
import app.contact.AppInfoStore;
import app.contact.Logger2;
import app.socket.SocketResponse;
import app.socket2.BoundedStream;
import app.socket2.SocketRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileServiceHandler extends StreamDataService {
    public final int variant;

    public FileServiceHandler(int i) {
        // The base class is always given 1, whatever i is; only variant tells the behaviours apart
        // afterwards.
        super(1);
        this.variant = i;
    }

    private void prepareWrite(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void prepareRead(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void prepareStop(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void prepareCount(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void prepareIds(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void prepareList(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void prepareSize(SocketRequest socketRequest, SocketResponse socketResponse) {}

    private void handleRecordPair(SocketRequest socketRequest, SocketResponse socketResponse, HashMap<String, String> headers, HashMap<String, String> responseHeaders) {}

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void exportData(SocketRequest socketRequest, SocketResponse socketResponse) throws IOException {
        // Every branch loops until the stopped flag is set, the socket disconnects, or either the
        // request headers or the reply returned by sendStream carry Status "-11".
        switch (this.variant) {
            case 0: {
                HashMap<String, String> headers = new HashMap<>();
                // Maps package name to APK path. It is built once before the loop, so each request
                // costs only a map lookup.
                HashMap<String, String> apkPaths = new HashMap<>();
                ConcurrentHashMap packageCache = AppInfoStore.packageCache;
                Logger2.info("a", "start getInstallAppInfo.");
                LmsaApplication.instance.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                PackageManager packageManager = LmsaApplication.instance.getPackageManager();
                // Packages without applicationInfo are left out because they have no sourceDir to
                // read.
                List<PackageInfo> installedPackages = packageManager.getInstalledPackages(128);
                ArrayList<PackageInfo> arrayList = new ArrayList<>();
                for (PackageInfo packageInfo : installedPackages) {
                    if (!(packageInfo.applicationInfo == null || arrayList.contains(packageInfo.packageName))) {
                        arrayList.add(packageInfo);
                    }
                }
                for (PackageInfo packageInfo : arrayList) {
                    Logger2.info("fileService", "PK:" + packageInfo.packageName + ", apk file path: " + packageInfo.applicationInfo.sourceDir);
                    apkPaths.put(packageInfo.packageName, packageInfo.applicationInfo.sourceDir);
                }
                while (!this.stopped && socketRequest.socket.isConnected()) {
                    Map<String, String> requestHeaders = socketRequest.readHeaders();
                    if ("-11".equalsIgnoreCase(requestHeaders.get("Status"))) {
                        break;
                    }
                    // ResourceId is a package name here, and it must be one of those collected
                    // above for a path to be found.
                    String filePath = apkPaths.get(requestHeaders.get("ResourceId"));
                    File file = new File(filePath);
                    if (!file.exists()) {
                        Logger2.warn("fileService", "file not existed:" + file.getAbsolutePath());
                    }
                    BoundedStream boundedStream = new BoundedStream(new FileInputStream(file), file.length());
                    // headers is shared by every request in this loop, and FileFullName is
                    // overwritten with each new path.
                    headers.put("FileFullName", filePath);
                    Map okSend = DataServiceBase.sendStream(socketRequest, socketResponse, headers, boundedStream);
                    if ("-11".equalsIgnoreCase((String) okSend.get("Status"))) {
                        break;
                    }
                }
                return;
            }
            case 1: {
                HashMap<String, String> headers = new HashMap<>();
                // importRecord's variant 1 parses this same pattern, so the timestamp sent here
                // can be read back on that side.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                AssetFileDescriptor assetFileDescriptor = null;
                BoundedStream boundedStream = null;
                while (!this.stopped && socketRequest.socket.isConnected()) {
                    Map<String, String> requestHeaders = socketRequest.readHeaders();
                    if ("-11".equalsIgnoreCase(requestHeaders.get("Status"))) {
                        break;
                    }
                    boolean cancelled;
                    try {
                        String filePath = requestHeaders.get("ResourceId");
                        File file = new File(filePath);
                        Uri fromFile = Uri.fromFile(file);
                        // Opening the file Uri through the content resolver lets the length come
                        // from the descriptor rather than from File.length().
                        assetFileDescriptor = socketRequest.context.getContentResolver().openAssetFileDescriptor(fromFile, "r");
                        long length = assetFileDescriptor.getLength();
                        boundedStream = new BoundedStream(new FileInputStream(assetFileDescriptor.getFileDescriptor()), length);
                        headers.put("FileFullName", filePath);
                        // The file's modification time is sent to whole seconds only; milliseconds
                        // are dropped by the pattern.
                        String format = simpleDateFormat.format(new Date(file.lastModified()));
                        Logger2.debug("DownloadFileService", format);
                        headers.put("LastModifyDateTime", format);
                        Map okSend = DataServiceBase.sendStream(socketRequest, socketResponse, headers, boundedStream);
                        // A "-11" in the peer's reply ends the whole export, but only after this
                        // file's descriptor and stream are closed below.
                        cancelled = "-11".equalsIgnoreCase((String) okSend.get("Status"));
                    } catch (Throwable th) {
                        // release what is open before passing the failure on
                        if (assetFileDescriptor != null) {
                            assetFileDescriptor.close();
                        }
                        if (boundedStream != null) {
                            boundedStream.close();
                        }
                        throw th;
                    }
                    // On success both resources are closed before the next request reuses the
                    // variables, so each file is released as soon as it has been sent.
                    assetFileDescriptor.close();
                    boundedStream.close();
                    if (cancelled) {
                        return;
                    }
                }
                return;
            }
            default: {
                // Same request loop as variant 1, but without the LastModifyDateTime header.
                HashMap<String, String> headers = new HashMap<>();
                AssetFileDescriptor assetFileDescriptor = null;
                BoundedStream boundedStream = null;
                while (!this.stopped && socketRequest.socket.isConnected()) {
                    Map<String, String> requestHeaders = socketRequest.readHeaders();
                    if ("-11".equalsIgnoreCase(requestHeaders.get("Status"))) {
                        break;
                    }
                    boolean cancelled;
                    try {
                        String filePath = requestHeaders.get("ResourceId");
                        Uri fromFile = Uri.fromFile(new File(filePath));
                        assetFileDescriptor = socketRequest.context.getContentResolver().openAssetFileDescriptor(fromFile, "r");
                        long length = assetFileDescriptor.getLength();
                        boundedStream = new BoundedStream(new FileInputStream(assetFileDescriptor.getFileDescriptor()), length);
                        headers.put("FileFullName", filePath);
                        cancelled = "-11".equalsIgnoreCase((String) DataServiceBase.sendStream(socketRequest, socketResponse, headers, boundedStream).get("Status"));
                    } catch (Throwable th) {
                        // release what is open before passing the failure on
                        if (assetFileDescriptor != null) {
                            assetFileDescriptor.close();
                        }
                        if (boundedStream != null) {
                            boundedStream.close();
                        }
                        throw th;
                    }
                    assetFileDescriptor.close();
                    boundedStream.close();
                    if (cancelled) {
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Variant 0 discards uploads, variant 1 restores the timestamp and may remap the path, and any
     * other variant writes the file to the path given.
     */
    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void importRecord(SocketRequest socketRequest, SocketResponse socketResponse, HashMap headers, HashMap responseHeaders) throws ParseException {
        int i = this.variant;
        if (i == 0) {
            return;
        } else if (i != 1) {
            // FileFullName and StreamLength are required. A missing StreamLength makes
            // Long.parseLong throw NumberFormatException.
            String filePath = (String) headers.get("FileFullName");
            long parseLong = Long.parseLong((String) headers.get("StreamLength"));
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            // Missing parent directories are created. An existing file is deleted first only when
            // the parent already existed, since a newly created parent cannot hold it.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            } else if (file.exists()) {
                file.delete();
            }
            try {
                // If receiving throws, the partial file is deleted, so the exists() check below
                // only scans files whose receive did not throw.
                DataServiceBase.receiveFile(socketRequest, socketResponse, responseHeaders, new FileOutputStream(file), parseLong);
            } catch (Exception unused) {
                file.delete();
            }
            if (file.exists()) {
                // Asks the media scanner to index the new file so media providers pick it up.
                MediaScannerConnection.scanFile(socketRequest.context, new String[]{file.getAbsolutePath()}, null, null);
            }
        } else {
            String filePath = (String) headers.get("FileFullName");
            String lastModified = (String) headers.get("LastModifyDateTime");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (lastModified == null) {
                // With no timestamp from the sender, the file is stamped with the current time.
                lastModified = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            }
            Logger2.debug("DownloadFileService", lastModified);
            Logger2.debug("DownloadFileService", filePath);
            // Example: "/storage/sdcard1/DCIM/a.jpg" splits into ["", "storage", "sdcard1",
            // "DCIM", "a.jpg"]. parts[2] is "sdcard1", so the segments from index 3 are appended
            // to give "/storage/emulated/0/DCIM/a.jpg".
            String[] parts = filePath.split("/");
            StringBuilder builder = new StringBuilder("/storage/emulated/0");
            // paths outside emulated storage are moved under internal storage
            if (!parts[2].equals("emulated")) {
                for (int index = 3; index < parts.length; index++) {
                    builder.append("/");
                    builder.append(parts[index]);
                }
                filePath = builder.toString();
                Logger2.debug("DownloadFileService", "change to internal storage " + filePath);
            }
            long parseLong = Long.parseLong((String) headers.get("StreamLength"));
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            } else if (file.exists()) {
                file.delete();
            }
            try {
                DataServiceBase.receiveFile(socketRequest, socketResponse, responseHeaders, new FileOutputStream(file), parseLong);
            } catch (Exception unused) {
                file.delete();
            }
            if (file.exists()) {
                // The timestamp is parsed with the same seconds-only pattern the sender used. Text
                // in any other form makes parse throw ParseException, which importRecord declares.
                file.setLastModified(simpleDateFormat.parse(lastModified).getTime());
                MediaScannerConnection.scanFile(socketRequest.context, new String[]{file.getAbsolutePath()}, null, null);
            }
        }
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void sendPath(SocketRequest socketRequest, SocketResponse socketResponse) throws IOException {
        // Only variant 0 answers. For other variants nothing is read or written, so the peer gets
        // no reply.
        switch (this.variant) {
            case 0:
                List<ApplicationInfo> installedApplications = socketRequest.context.getApplicationContext().getPackageManager().getInstalledApplications(128);
                // ResourceId is compared with package names ignoring case. If none matches,
                // sourceDir stays empty and an empty path is sent.
                String resourceId = (String) socketRequest.readHeaders().get("ResourceId");
                String sourceDir = "";
                for (ApplicationInfo applicationInfo : installedApplications) {
                    if (applicationInfo.packageName.equalsIgnoreCase(resourceId)) {
                        sourceDir = applicationInfo.sourceDir;
                        break;
                    }
                }
                HashMap hashMap = new HashMap();
                // Headers go out before the body. StreamLength counts the encoded bytes, not the
                // raw path, so the peer reads exactly what is written next.
                hashMap.put("Status", "-6");
                byte[] bytes = sourceDir.getBytes(SocketRequest.UTF8);
                byte[] encryptToBase64 = CommonUtils.encryptToBase64(bytes, false);
                hashMap.put("StreamLength", String.valueOf(encryptToBase64.length));
                Logger2.info("fileService", "Data path:".concat(sourceDir));
                socketResponse.sendHeaders(hashMap);
                ((OutputStream) socketResponse.output).write(encryptToBase64, 0, encryptToBase64.length);
                return;
            default:
                return;
        }
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void sendIdList(SocketRequest socketRequest, SocketResponse socketResponse) throws IOException {
        switch (this.variant) {
            case 0:
                Logger2.info("fileService", "getIdList entered");
                ArrayList arrayList = new ArrayList();
                for (PackageInfo packageInfo : AppInfoStore.getPackages()) {
                    // The package com.lmsa.lmsaappclient is left out here, just as in
                    // sendDataCount and in the size map built in dispatch.
                    if (!packageInfo.packageName.equalsIgnoreCase("com.lmsa.lmsaappclient")) {
                        arrayList.add(packageInfo.packageName);
                    }
                }
                HashMap hashMap = new HashMap();
                hashMap.put("Status", "-6");
                // The list is sent as JSON and encoded by CommonUtils.encryptToBase64, the same
                // way sendPath encodes its path.
                String json = SocketRequest.GSON.toJson(arrayList);
                byte[] bytes = json.getBytes(SocketRequest.UTF8);
                byte[] encryptToBase64 = CommonUtils.encryptToBase64(bytes, false);
                int length = encryptToBase64.length;
                hashMap.put("StreamLength", String.valueOf(length));
                Logger2.info("fileService", "Bytes length:" + length + ", Data id list:" + json);
                socketResponse.sendHeaders(hashMap);
                ((OutputStream) socketResponse.output).write(encryptToBase64, 0, encryptToBase64.length);
                return;
            default:
                return;
        }
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void sendDataCount(SocketRequest socketRequest, SocketResponse socketResponse) throws IOException {
        switch (this.variant) {
            case 0:
                // The count uses the same exclusion as sendIdList so the two agree, although every
                // package, excluded or not, is logged.
                int i = 0;
                for (PackageInfo packageInfo : AppInfoStore.getPackages()) {
                    Logger2.info("fileService", "Apk file path: " + packageInfo.applicationInfo.sourceDir);
                    if (!packageInfo.packageName.equalsIgnoreCase("com.lmsa.lmsaappclient")) {
                        i++;
                    }
                }
                Logger2.info("fileService", "Third app count: " + i);
                HashMap hashMap = new HashMap();
                hashMap.put("Status", "-6");
                // The count travels in the DataCount header alone; no body follows it.
                hashMap.put("DataCount", String.valueOf(i));
                socketResponse.sendHeaders(hashMap);
                return;
            default:
                return;
        }
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public boolean dispatch(SocketRequest socketRequest, SocketResponse socketResponse, HashMap headers, String method) throws IOException, ParseException {
        int i = this.variant;
        if (i == 0) {
            // Variant 0 lets the base class handle its methods first and only then handles
            // getIdAndSizeMapping itself. Any other method it does not recognise returns false.
            boolean dispatch = super.dispatch(socketRequest, socketResponse, headers, method);
            Logger2.info("fileService", "Supper class match method:" + dispatch);
            if (dispatch) {
                return true;
            }
            if (!method.equals("getIdAndSizeMapping")) {
                Logger2.info("fileService", "Do not find method:".concat(method));
                return false;
            }
            HashMap sizeMap = new HashMap();
            socketRequest.context.getApplicationContext().getPackageManager();
            for (PackageInfo packageInfo : AppInfoStore.getPackages()) {
                if (!packageInfo.packageName.equalsIgnoreCase("com.lmsa.lmsaappclient")) {
                    long j = 0;
                    try {
                        // If reading an APK's length throws, that package's size stays 0 instead
                        // of the whole map failing.
                        j = new File(packageInfo.applicationInfo.sourceDir).length();
                    } catch (Exception unused) {
                    }
                    sizeMap.put(packageInfo.packageName, Long.valueOf(j));
                }
            }
            HashMap responseHeaders = new HashMap();
            String json = SocketRequest.GSON.toJson(sizeMap);
            byte[] bytes = json.getBytes(SocketRequest.UTF8);
            Logger2.info("fileService", "Bytes length:" + bytes.length + ", json string:" + json);
            // Unlike sendPath and sendIdList, these JSON bytes go to sendBytes without
            // encryptToBase64.
            DataServiceBase.sendBytes(socketRequest, socketResponse, responseHeaders, bytes, bytes.length);
            return true;
        } else if (i != 1) {
            // Variants other than 0 rely entirely on the base class dispatch.
            return super.dispatch(socketRequest, socketResponse, headers, method);
        } else {
            return super.dispatch(socketRequest, socketResponse, headers, method);
        }
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void importDataStream(SocketRequest socketRequest, SocketResponse socketResponse) throws IOException, ParseException {
        int i = this.variant;
        // Variant 0 accepts no incoming data stream, so the call returns without reading anything.
        if (i != 0) {
            super.importDataStream(socketRequest, socketResponse);
        }
    }
}
