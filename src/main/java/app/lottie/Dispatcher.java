package app.lottie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.connection.ServiceStarter;
import app.connection.TaskRunner;
import app.contact.Logger2;
import app.media.MediaFileHelper;
import app.socket2.ExtendDataSocketService;
import app.socket2.SocketRequest;

import com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import com.motorola.app.lmsalibrary.dialog.AlertDialog;
import tools.Tools;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Shared implementation of several callbacks; kind selects which behaviour applies:
 * 7 hands an accepted command socket to the read loop; 8 (and any other kind) serves an extend-data
 * socket; 12 is the Wi-Fi settings confirm dialog of DeviceConnectActivity; 18 and 19 carry the
 * fragment hosting CableConnectDialog / ConnectSuccessDialog; 24 is the video folder query.
 */
public final class Dispatcher implements AlertDialog.Callback {
    public static Dispatcher instance;
    public final int kind;
    public Object target;
    /** The hosting fragment of kinds 18 and 19 (the same object as target). */
    public Object fragment;

    public Dispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.fragment = target;
    }

    public static Dispatcher obtainInstance() {
        Dispatcher current = instance;
        if (current != null) {
            return current;
        }
        Dispatcher created = new Dispatcher(24, false);
        created.target = new MediaFileHelper(25);
        instance = created;
        return created;
    }

    public ArrayList queryVideoItems(Context activity) {
        Uri EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return MediaFileHelper.queryMediaFolderGroups(activity, EXTERNAL_CONTENT_URI, "datetaken", null, null);
    }

    public void handleSocket(Socket socket) {
        switch (this.kind) {
            case 7:
                try {
                    new TaskRunner(((ServiceStarter) this.target).service, socket).run();
                    return;
                } catch (Exception e) {
                    Logger2.warn("fileService", "receive task throw exception:" + e.toString());
                    e.printStackTrace();
                    return;
                }
            default:
                ExtendDataSocketService server = (ExtendDataSocketService) this.target;
                Logger2.info("fileService", "Extend data service task run is entered");
                DataServiceBase willStartFileService = null;
                try {
                    int commandType = ExtendDataSocketService.readServiceType(socket);
                    Logger2.info("fileService", "Read client request service type:" + commandType);
                    willStartFileService = Tools.createService(commandType);
                    if (willStartFileService != null) {
                        Logger2.info("fileService", "Create new file service:".concat(willStartFileService.getClass().getName()));
                        willStartFileService.handleRequest(new SocketRequest(server.context, socket));
                    } else {
                        Logger2.info("fileService", "Create new file service failed");
                        socket.close();
                    }
                } catch (Exception e) {
                    Logger2.warn("fileService", "Read service type and crate service error:" + e.toString());
                    e.printStackTrace();
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                } finally {
                    if (willStartFileService != null) {
                        willStartFileService.cancel();
                    }
                }
                return;
        }
    }

    public void onConfirm() {
        ((DeviceConnectActivity) this.target).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    public void onCancel() {
    }

    @Override
    public void onClick1() {
        onConfirm();
    }

    @Override
    public void onClick2() {
        onCancel();
    }
}
