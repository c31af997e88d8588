/*
 * Receives the broadcast that starts the socket service and turns it into a sticky EventBus event
 * that carries the original intent. Because the event is sticky, a subscriber that registers later
 * still receives it.
 */
package com.motorola.lmsaappclient.service;

import app.contact.Logger2;

import app.util.CommonUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.bean.SocketServiceConfig;

import org.greenrobot.eventbus.EventBus;

public class SocketBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Logger2.debug("fileService", "SocketBroadcastReceiver onReceiver");
        // Cleared on every broadcast, before the action is checked.
        CommonUtils.defaultKey = "";
        if(("SocketServiceStart").equalsIgnoreCase(intent.getAction())){
            SocketServiceConfig socketServiceConfig = new SocketServiceConfig().init(intent);
            // The event is posted only when init returns a non-null config. The config itself is
            // not passed on, only the intent.
            if (socketServiceConfig != null) {
                EventBus.getDefault().postSticky(new EventBean("showDialogFromBroadcast", intent));
            }
        }
    }


}
