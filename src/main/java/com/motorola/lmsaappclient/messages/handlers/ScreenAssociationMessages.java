/*
 * Message handlers that start and stop screen capture. The start handler reads a port through
 * BackupUtils.getFromEnd and collects the dotted IPv4 addresses among the parameters, then checks
 * camera permission. It tries each address in order, opening a blocking WebSocket connection to
 * it. On the first success it either starts capture at a size derived from the display or, when
 * the app is in the background, stores that size and posts a notification. The reply carries an
 * actionStatus pair, plus width and height on success. The stop handler asks the home page
 * activity to stop capture and replies success.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import app.contact.Logger2;
import app.notify.StatusNotifier;
import permission.PermissionRequester;
import video.VideoPixelUtils;

import com.motorola.app.screenlibrary.connect.ScreenCaptureWebSocketClient;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ScreenAssociationMessages {

    @MessageActionNames("startScreenCapture")
    public class StartScreenCaptureMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        /**
         * Created lazily by noticeHandle on first use and then reused for every later notification
         * from this handler instance.
         */
        private StatusNotifier frontNotification;

        public StartScreenCaptureMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> message) {
            // HomepageActivity.instance must be non-null here, because the permission, display and
            // capture steps below all go through it.
            HomepageActivity homepageActivity = HomepageActivity.instance;
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.setKey("actionStatus");
            // actionStatus starts at 0 and stays 0 on every failure return. It becomes 3 when
            // camera permission is missing, 2 when capture is deferred in the background, and 1
            // when capture starts.
            keyValueBean.setValue("0");
            List<String> params = message.getParams();
            String port = (String) BackupUtils.getFromEnd(params, 1);
            ArrayList ipList = new ArrayList();
            // Keep only the parameters that are dotted IPv4 addresses
            for (String param : params) {
                if (param.length() >= 7 && param.length() <= 15) {
                    String[] parts = param.split("\\.");
                    if (parts.length != 4) {
                        continue;
                    } else {
                        boolean isValid = true;
                        for (String part : parts) {
                            try {
                                int parseInt = Integer.parseInt(part);
                                // A part within 0..255 moves on to the next part. An out-of-range
                                // value, or a parse failure such as the empty part in "1..2.3",
                                // marks the whole address invalid.
                                if (parseInt >= 0) {
                                    if (parseInt <= 255) {
                                        continue;
                                    }
                                }
                                isValid = false;
                            } catch (Exception e) {
                                isValid = false;
                            }
                        }
                        if (isValid) {
                            ipList.add(param);
                        }
                    }
                }
            }
            // With no port no connection can be tried. Looper.prepare lets the Toast show from
            // this thread, and it throws if the thread already has a Looper.
            if (TextUtils.isEmpty(port)) {
                Looper.prepare();
                Toast.makeText(requestContext.getApplicationContext(), "Connection failed. Please check whether Ma and RSA are in the same LAN.", 1).show();
                return MessageFactory.createResponseMessage(message, new KeyValueBean[]{keyValueBean});
            }
            String[] missingPermissions = PermissionRequester.getLackPermissions(requestContext.getApplicationContext(), new String[]{"android.permission.CAMERA"});
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = homepageActivity.getWindowManager();
            int defaultStopReason = homepageActivity.getDefaultStopReason();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            boolean isAppInForeground = homepageActivity.isAppInForeground();
            // Called before the permission check on purpose: when permissions are missing,
            // getVideoPixels is what issues the permission request, and it then returns an empty
            // string.
            String videoPixels = getVideoPixels(requestContext, missingPermissions, displayMetrics.widthPixels, displayMetrics.heightPixels);
            // Missing camera permission ends the request with status 3. A notification is posted
            // first if the app is in the background.
            if (missingPermissions.length != 0) {
                if (!isAppInForeground) {
                    noticeHandle(homepageActivity);
                }
                keyValueBean.setValue("3");
                return MessageFactory.createResponseMessage(message, new KeyValueBean[]{keyValueBean});
            }
            Iterator it = ipList.iterator();
            int i = 0;
            int width;
            int height;
            // Try each address in turn; i counts the addresses that failed to connect
            while (true) {
                if (!it.hasNext()) {
                    // Reached only when the addresses run out without a success, leaving the
                    // reported size at 0 by 0.
                    width = 0;
                    height = 0;
                    break;
                }
                String ip = (String) it.next();
                // A port that is not numeric throws NumberFormatException here, outside both try
                // blocks, so the exception escapes doProcess.
                int portNumber = Integer.parseInt(port);
                // Each "break attempt" jumps past this block to i++, which counts a failed address
                // and moves on to the next one. The plain break at the end leaves the while loop
                // after a success.
                attempt:
                {
                    try {
                        homepageActivity.setWebSocketUri(new URI("ws://" + ip + ":" + portNumber));
                        // The static client is replaced on every attempt, so after the loop it
                        // refers to the last address tried.
                        HomepageActivity.webSocketClient = new ScreenCaptureWebSocketClient(homepageActivity.getWebSocketUri());
                        HomepageActivity.webSocketClient.setScreenCaptureListener(homepageActivity);
                        ScreenCaptureWebSocketClient screenCaptureWebSocketClient = HomepageActivity.webSocketClient;
                        if (!screenCaptureWebSocketClient.connectBlocking()) {
                            break attempt;
                        } else {
                            homepageActivity.getScreenCaptureController().setScreenCaptureWebSocketClient(HomepageActivity.webSocketClient);
                        }
                    } catch (Exception e) {
                        Logger2.logException(e.getMessage());
                        // A connection error stops the connection with the activity's default
                        // reason and moves on to the next address instead of failing the request.
                        homepageActivity.stopConnection(defaultStopReason);
                        break attempt;
                    }
                    try {
                        // The permission check already returned, so this branch runs only if
                        // VideoPixelUtils gives an empty size. The reply then keeps status 0 even
                        // though the socket is connected.
                        if (TextUtils.isEmpty(videoPixels)) {
                            if (!isAppInForeground) {
                                noticeHandle(homepageActivity);
                            }
                            return MessageFactory.createResponseMessage(message, new KeyValueBean[]{keyValueBean});
                        }
                        // The size string is read as height*width: "1280*720" yields height 1280
                        // and width 720.
                        String[] sizeParts = videoPixels.split("\\*");
                        width = Integer.parseInt(sizeParts[1]);
                        height = Integer.parseInt(sizeParts[0]);
                        // In the foreground capture starts immediately. In the background the size
                        // and density are stored for a later start, the user is notified, and
                        // status becomes 2.
                        if (isAppInForeground) {
                            homepageActivity.setFirstCapture(true);
                            homepageActivity.startCapture(width, height, displayMetrics.densityDpi);
                        } else {
                            homepageActivity.setCaptureWidth(width);
                            homepageActivity.setCaptureHeight(height);
                            homepageActivity.setCaptureDensity(displayMetrics.densityDpi);
                            noticeHandle(homepageActivity);
                            keyValueBean.setValue("2");
                        }
                    } catch (Exception e) {
                        // A malformed size string or a capture start failure shows a Toast, stops
                        // capture and logs the message. The reply keeps status 0.
                        Looper.prepare();
                        Toast.makeText(requestContext.getApplicationContext(), "Connection failed. Please check whether Ma and RSA are in the same LAN.", 1).show();
                        homepageActivity.stopCapture(defaultStopReason);
                        String errorMessage = Objects.toString(e.getMessage(), e.toString());
                        Objects.requireNonNull(errorMessage);
                        Logger2.logError("StartScreenCaptureError", "error info : " + errorMessage);
                        return MessageFactory.createResponseMessage(message, new KeyValueBean[]{keyValueBean});
                    }
                    // On success the loop exits with i equal to the number of addresses that
                    // failed before this one.
                    break;
                }
                i++;
            }
            // i equals the list size only when every address failed. An empty address list also
            // matches, because 0 == 0. For example, two addresses that both fail give i = 2.
            if (i == ipList.size()) {
                Looper.prepare();
                Toast.makeText(requestContext.getApplicationContext(), "Connection failed. Please check whether Ma and RSA are in the same LAN.", 1).show();
                return MessageFactory.createResponseMessage(message, new KeyValueBean[]{keyValueBean});
            }
            // A background deferral keeps status 2, and any other path reaching here means capture
            // started, so the status becomes 1.
            keyValueBean.setValue(!keyValueBean.getValue().equals("2") ? "1" : "2");
            KeyValueBean widthBean = new KeyValueBean();
            widthBean.setKeyValueBean("width", String.valueOf(width));
            KeyValueBean heightBean = new KeyValueBean();
            heightBean.setKeyValueBean("height", String.valueOf(height));
            return MessageFactory.createResponseMessage(message, new KeyValueBean[]{keyValueBean, widthBean, heightBean});
        }

        /**
         * Posts the prompt through HomepageActivity.sharedSocketService, asking the user to tap it
         * and bring the app forward so capture can proceed.
         */
        private void noticeHandle(HomepageActivity homepageActivity) {
            if (this.frontNotification == null) {
                this.frontNotification = new StatusNotifier(homepageActivity);
            }
            StatusNotifier statusNotifier = this.frontNotification;
            statusNotifier.showNotification(HomepageActivity.sharedSocketService, "Please click here to open Mobile Assistant");
        }

        /**
         * Returns "" after requesting the missing permissions, and otherwise the capture size that
         * VideoPixelUtils computes from the real display width and height.
         */
        private String getVideoPixels(RequestContext requestContext, String[] missingPermissions, int width, int height) {
            if (missingPermissions.length != 0) {
                PermissionRequester.requestPermissions(requestContext.getApplicationContext(), missingPermissions, new GrantResultCallback());
                return "";
            }
            return VideoPixelUtils.getVideoPixels(width, height);
        }
    }

    @MessageActionNames("stopScreenCapture")
    public class StopScreenCaptureMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public StopScreenCaptureMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> message) {
            // Stops capture with reason 0 and always answers "success". The current capture state
            // is not checked first.
            HomepageActivity.instance.stopCapture(0);
            return MessageFactory.createResponseMessage(message, new String[]{"success"});
        }
    }
}
