package app.lottie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.filebusiness.FileBusinessListener;
import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import app.contact.Logger2;
import app.ui2.PinDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Small callbacks of the app grouped by kind:
 * 13 the listener list of the screen recorder ({@link #lock} guards {@link #items});
 * 14 the PIN dialog callback of a PC link request: {@link #onConnect()} starts SocketService with
 * the ports the broadcast carried, binds the home screen to it and shows status 1 (connecting over
 * USB), which times out unless the PC connects;
 * 23 the tab titles of the folder pager (one tab per folder, titled with the folder name);
 * 24 the file source of a screen-capture thumbnail export: each (id, video path) entry becomes a
 * PNG thumbnail in the temporary folder, recorded in the list so the caller can delete it.
 */
public final class EventDialogCallback implements PinDialog.Callback, TabLayoutMediator.TabConfigurationStrategy, FileBusinessListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object lock;
    public final Object items;

    public EventDialogCallback(int kind) {
        this(null, kind, null);
    }

    public EventDialogCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        if (kind == 13) {
            this.lock = new ReentrantReadWriteLock();
            this.items = new ArrayList();
        } else {
            this.lock = null;
            this.items = null;
        }
    }

    /** Kind 14: the user confirmed the PIN, so the link to the PC is set up. */
    @Override
    public void onConnect() {
        HomepageActivity home = (HomepageActivity) this.target;
        Intent request = ((EventBean) this.payload).getIntent();
        Intent service = new Intent(home, SocketService.class);
        if (request != null && request.getExtras() != null) {
            service.putExtras(request.getExtras());
        }
        Logger2.info("lmsa", "onConnect: start SocketService " + service.getExtras());
        home.startService(service);
        home.bindService(new Intent(home, SocketService.class), home.getSocketConnection(), Context.BIND_AUTO_CREATE);
        home.sendStatusMessage(1, 0);
    }

    /** Kind 23: the tab at position shows the name of the folder shown on that page. */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        TransferItemChooseBean bean = (TransferItemChooseBean) this.payload;
        tab.setText(((FolderDirectoryGroup) bean.getFolderList().get(position)).getName());
    }

    /**
     * Kind 24: writes the thumbnail of the entry's video into the temporary folder and returns its
     * path. A video without a thumbnail gets an empty file, so the PC still receives one entry
     * per requested id (as VideoMessages does for frames without a bitmap).
     */
    @Override
    public String getThumbnailPath(Object entry) {
        Map.Entry pathEntry = (Map.Entry) entry;
        String videoPath = (String) pathEntry.getValue();
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        File thumbFile = new File((File) this.target, pathEntry.getKey() + ".png");
        ((List) this.payload).add(thumbFile);
        try (FileOutputStream out = new FileOutputStream(thumbFile)) {
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            Logger2.error("lmsa", "write screenCAP thumbnail failed:" + e);
        } finally {
            if (thumbnail != null) {
                thumbnail.recycle();
            }
        }
        return thumbFile.getPath();
    }
}
