/*
 * Hosts the PC-link socket channels and reports connection status to the home activity. The
 * constructor builds two CommandSocketService instances (modes 0 and 1) and one
 * ExtendDataSocketService. The mode-0 channel and the extend-data channel each get an accept
 * handler. Status changes go through setConnectionStatus to a handler that must be the
 * HomepageActivity. A start command either starts screen capture from a projection grant or hands
 * the intent to a background dispatcher.
 */
package com.motorola.lmsaappclient.service;

import layout.LayoutPostTask;

import app.async.DispatchRunnable;
import app.connection.ServiceBinder;
import app.connection.ServiceStarter;
import app.connection.TaskRunner;
import app.contact.Logger2;
import app.delegate.ServiceHelper;
import app.lottie.Dispatcher;
import app.notify.ConnectedNotifier;
import app.socket2.CommandSocketService;
import app.socket2.ExtendDataSocketService;

import capture.CaptureStopListener;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageWorker;
import com.motorola.lmsaappclient.messages.handlers.ConnectionMessages;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import org.java_websocket.client.WebSocketClient;

public class SocketService extends Service {

    public volatile int state;
    public final ServiceBinder binder;
    public volatile int connectStatus;
    public volatile int pendingState;
    
    
    public CaptureStopListener statusHandler;
    

    /** Command channel (the PC's requests), data channel (file exports), extend-data channel. */
    public final CommandSocketService tcpChannel;
    public final ExtendDataSocketService wifiChannel;
    public final CommandSocketService udpChannel;
    
    
    public static final HashMap registry = new HashMap();
    public static final Object lock = new Object();
    public MessageWorker messageWorker;
    public ConnectedNotifier connectTipNotifier = null;

    public SocketService() {
        super();
        this.state = 0;
        this.binder = new ServiceBinder(this);
        this.connectStatus = 0;
        this.pendingState = 0;
        ExtendDataSocketService wifiChannel = new ExtendDataSocketService();
        wifiChannel.context = this;
        // The dispatcher is created before setServer so that the accept handler below can route
        // sockets to it.
        wifiChannel.dispatcher = new Dispatcher(wifiChannel, 8);
        this.wifiChannel = wifiChannel;
        this.tcpChannel = new CommandSocketService(0);
        this.udpChannel = new CommandSocketService(1);
        // Accepted command clients are served by the read loop; extend-data clients by the
        // channel's dispatcher.
        this.tcpChannel.setServer(socket -> {
            try {
                // Each accepted command socket is served by a TaskRunner on the thread that
                // invokes the handler. An IOException is logged and not rethrown.
                new TaskRunner(this, socket).run();
            } catch (IOException e) {
                Logger2.warn("fileService", "receive task throw exception:" + e);
            }
        });
        this.wifiChannel.setServer(socket -> ((Dispatcher) wifiChannel.dispatcher).handleSocket(socket));
    }

    
    


    public final void startConnectThread() {
    	 
         // Runs the reconnect task off the calling thread. It is used by start() and by onDestroy.
         Thread thread = new Thread(new LayoutPostTask(this, 15));
         thread.start();
    }



	public final void cancelConnectTipNotification() {
		Logger2.verbose("lmsa", "closeConnectTipNotification");
		ConnectedNotifier connectTipNotifier = this.connectTipNotifier;
		if (connectTipNotifier != null) {
			Logger2.debug("fileService", "connect tip notification cancel entered");
			WebSocketClient webSocketClient = HomepageActivity.webSocketClient;
			// keep the foreground state while the web socket is still open
			if (webSocketClient == null || !webSocketClient.isOpen()) {
				stopForeground(true);
			}
			// The notification is cancelled only while the notifier state is not 1. Setting it to
			// 1 afterwards makes repeated calls skip the cancel.
			if (connectTipNotifier.state != 1) {
				NotificationManager notificationManager = (NotificationManager) connectTipNotifier.notificationManager;
				if (notificationManager != null) {
					notificationManager.cancel(2817);
					connectTipNotifier.state = 1;
				}
			}
		}
	}
    

	public final void closeSocket() {
		Logger2.verbose("fileService", "SocketService:closeSocket");
		if (this.tcpChannel != null) {
			this.tcpChannel.close();
		}

		if (this.wifiChannel != null) {
			this.wifiChannel.close();
		}

		if (this.udpChannel != null) {
			this.udpChannel.close();
		}
	}
	
	
	
	
	public final void setConnectionStatus(int status, int index) {
		// The status is stored even when no handler is attached, so a later attachStatusHandler
		// can forward it.
		connectStatus = status; 
      if (this.statusHandler != null) {
          Logger2.debug("fileService", "Set connection status[Status:" + status + "]");
          ((HomepageActivity) this.statusHandler).sendStatusMessage(status, index);
      } else {
          Logger2.debug("fileService", "Set connection status failed, setting handler is null[Status:" + status + "]");
      }

  }

	public final void attachStatusHandler(CaptureStopListener statusHandler) {
		this.statusHandler = statusHandler;
		// Order matters: the live static status is copied first, and then a pending disconnect
		// downgrades status 2. For example, alive with staticConnectStatus 2 and disconnectPending
		// true forwards 0 with index 1115.
		if (ConnectionMessages.isAlive()) {
			this.connectStatus = ConnectionMessages.staticConnectStatus;
			this.showConnectTip();
		}

		if (this.connectStatus == 2) {
			if (HomepageActivity.disconnectPending) {
				this.connectStatus = 0;
			}
		}

		this.setConnectionStatus(this.connectStatus, 1115);
	}
	
	
	public final void showConnectTip() {  
		ConnectedNotifier connectTipNotifier = this.connectTipNotifier;
		// The tip is shown only when HomepageActivity.instance reports capture idle as 1 and the
		// notifier state is not already 2.
		if (connectTipNotifier != null && HomepageActivity.instance.getCaptureIdle() == 1) { 
			if (connectTipNotifier.state != 2) {                                                                                                
				connectTipNotifier.showConnectedNotification(this);
			}

		}
	}	
    
	


	
	
	/** Closes the three channels (TraceRunnable restarts the service with stop, then start). */
	public final void stop() {
		closeSocket();
	}

	/** Starts the reconnect thread. */
	public final void start() {
		startConnectThread();
	}

	public final void manualDisconnect() {
		Logger2.info("SocketService", "wifiManualDisconnect: " + (this.messageWorker == null));
		// With no message worker this does nothing. The log prints true in that case.
		if (messageWorker != null) {
			Message<String> message = new Message<String>();
			message.setAction("disconnectTcp");
			// The request is passed with a null first argument and the "disconnectTcp" action.
			messageWorker.handleRequest(null, message); 
		}
	}
	
	
    
    
    
    
    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }


    @Override
    public final void onCreate() {

    	super.onCreate();
    	Logger2.verbose("fileService", "SocketService:onCreate");    
    	// Service start-up work runs on its own thread instead of the main thread inside onCreate.
    	new Thread(new ServiceStarter(this)).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.info("lmsa", "socketService onDestroy: ");
        if (!HomepageActivity.captureSupported) {
            // When capture is unsupported, the reconnect thread is started again as the service is
            // destroyed.
            startConnectThread();
        }
    }


	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
    	// Capture path: it needs a non-empty "handleScreen" extra and a non-null
    	// HomepageActivity.instance.
    	if(intent != null && !TextUtils.isEmpty(intent.getStringExtra("handleScreen"))) {
        	HomepageActivity mainActivity = HomepageActivity.instance;
        	if(mainActivity.getFirstCapture()){
                mainActivity.setNotificationHelper(new ServiceHelper(this));
        		// firstCapture ensures the foreground notification starts only once, and before
        		// getMediaProjection.
        		mainActivity.getNotificationHelper().startForegroundNotification(this);
        		mainActivity.setFirstCapture(false);
        	}
        	int reCode = intent.getIntExtra("code", -1);
            Intent data = intent.getParcelableExtra("data");
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) this.getSystemService("media_projection");
            // A missing "data" extra throws here, before getMediaProjection is called. The "code"
            // extra defaults to -1.
            Objects.requireNonNull(data);
            MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(reCode, data);
            mainActivity.startEncoder(mediaProjection);
    		
    	} else {
        	Logger2.debug("fileService", "on start command method entered");
        	// Every other command, including a null intent, goes to a DispatchRunnable on a new
        	// thread.
        	Thread serviceLauncherThread = new Thread(new DispatchRunnable(this, intent, 5, false));
        	serviceLauncherThread.start();
    	}
    	// 2 is START_NOT_STICKY, which both paths return.
    	return 2;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {

        // The connect tip is cleared before the platform's task-removal handling runs.
        cancelConnectTipNotification();
        super.onTaskRemoved(intent);
    }

}
