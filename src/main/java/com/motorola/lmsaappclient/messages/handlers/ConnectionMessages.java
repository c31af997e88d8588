/*
 * Handles connection-level messages: heartbeats, starting and stopping heartbeat monitoring, ping,
 * server-info and connect-status requests. A startHeartbeat request resets and starts the shared
 * HeartbeatMonitor on the request's socket with a 5-second timeout. Each heartbeat message then
 * refreshes the monitor's last-seen time. A disconnectTcp request forwards itself on the heartbeat
 * socket and stops the monitor. The static fields publish heartbeat and connect status to other
 * code, and setConnectStatus fires a SetConnectStatusEvent to subscribers before storing the
 * parsed status.
 */
package com.motorola.lmsaappclient.messages.handlers;

import com.motorola.app.lmsalibrary.event.Event;
import com.motorola.app.lmsalibrary.event.EventHandlerContainer;
import com.motorola.app.lmsalibrary.event.IEventHandler;
import com.motorola.app.lmsalibrary.event.IEventSource;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import app.util.CommonUtils;

import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Map;

public class ConnectionMessages {
    private static final String TAG = "ConnectionMessage";

    /**
     * One monitor per ConnectionMessages instance. The inner handler classes reach it through
     * their enclosing instance, so heartbeat refreshes and start/stop calls affect the same
     * monitor only when the handlers share one outer instance.
     */
    private HeartbeatMonitor heartbeatMonitor = new HeartbeatMonitor();

    /**
     * Holds the last setConnectStatus value parsed as an int, and is 0 until the first such
     * message arrives.
     */
    public static int staticConnectStatus;

    /**
     * Set from the socket's isConnected() when a heartbeat starts, and cleared when disconnectTcp
     * stops the monitor.
     */
    public static boolean staticHeartbeatSocketStatus = false;

    public static boolean isAlive() {
        return staticHeartbeatSocketStatus;
    }

    /**
     * Registered under an empty action name. It replies with no parameters and refreshes the
     * monitor's last-seen time, which is what keeps checkIsTimeout from firing.
     */
    @MessageActionNames("")
    public class HeartbeatMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public HeartbeatMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> message) {
            Message<String> responseMessage = MessageFactory.createResponseMessage(message, new String[0]);
            // update the heartbeat time
            heartbeatMonitor.updateTime();
            return responseMessage;
        }
    }


    /**
     * Serves both actions and branches on the action name. Whichever branch runs, the reply
     * carries actionStatus "true".
     */
    @MessageActionNames({"startHeartbeat", "disconnectTcp"})
    public class StartHeartbeatMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>
            implements IEventSource<HeartbeatTimeout> {

        private EventHandlerContainer<HeartbeatTimeout> eventArgsEventHandlerContainer = new EventHandlerContainer<>();

        public StartHeartbeatMessageHandler(String action) {
            super(action);
        }

        @Override
        public void addEventHandler(IEventHandler<? super HeartbeatTimeout> eventHandler) {
            eventArgsEventHandlerContainer.addHandler(eventHandler);
        }

        @Override
        public void removeEventHandler(IEventHandler<? super HeartbeatTimeout> eventHandler) {
            eventArgsEventHandlerContainer.removeHandler(eventHandler);
        }

        /** Tells the subscribers that the heartbeat of this request's connection timed out. */
        void fireTimeout(RequestContext requestContext) {
            eventArgsEventHandlerContainer.fireEvent(new HeartbeatTimeout(requestContext));
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> message) {
            // The match is case-insensitive, and every other action routed here, normally
            // startHeartbeat, takes the else branch.
            if ("disconnectTcp".equalsIgnoreCase(message.getAction())) {
                // When the monitor is already stopped, nothing is sent or torn down, but the reply
                // still reports success.
                if (!heartbeatMonitor.isStop) {
                    // The disconnect request is serialized and sent on to the heartbeat socket.
                    byte[] commandBuff = MessageFactory.messageToBytes(message);
                    try {
                        OutputStream outputStream;
                        // If the monitor has no socket reference, it falls back to the socket the
                        // startHeartbeat branch stored under "heartSocket" and keeps it on the
                        // monitor.
                        if (heartbeatMonitor.getHeartbeatSocket() != null) {
                            outputStream = heartbeatMonitor.getHeartbeatSocket().getOutputStream();
                        } else {
                            Map registry = SocketService.registry;
                            Socket heartSocket = (Socket) registry.get("heartSocket");
                            outputStream = heartSocket.getOutputStream();
                            heartbeatMonitor.setHeartbeatSocket(heartSocket);
                        }
                        CommonUtils.writeCommand(outputStream, commandBuff);
                        outputStream.flush();
                    } catch (Exception e) {
                        // ignored
                    }
                    // Teardown runs even when the write above threw, because that exception is
                    // swallowed. The homepage activity is then re-attached as the socket service's
                    // status handler.
                    heartbeatMonitor.close();
                    ConnectionMessages.staticHeartbeatSocketStatus = false;
                    HomepageActivity.sharedSocketService.attachStatusHandler(HomepageActivity.instance);
                }
            } else {
                // reset clears any previous socket, callback and time before start, so nothing
                // from an earlier heartbeat session carries over.
                heartbeatMonitor.reset();
                // The callback receives this handler, which is the HeartbeatTimeout event source,
                // together with the request context of the connection being watched.
                heartbeatMonitor.setTimeoutCallback(new HeartbeatTimeoutCallback(this, requestContext));
                // 5 * 1000L gives a 5000 ms timeout.
                heartbeatMonitor.start(requestContext.getRequestSocket(), 5 * 1000L);
                // Publishing the socket under "heartSocket" lets a later disconnectTcp find it
                // even after the monitor has been reset.
                SocketService.registry.put("heartSocket", heartbeatMonitor.getHeartbeatSocket());
                ConnectionMessages.staticHeartbeatSocketStatus = heartbeatMonitor.getHeartbeatSocket().isConnected();
            }
            return MessageFactory.createResponseMessage(message,
                    new KeyValueBean[]{
                            new KeyValueBean("actionStatus", String.valueOf(true))
                    });
        }
    }

    /**
     * Tracks when the last heartbeat arrived. Its fields are volatile so the monitor thread sees
     * writes made by handler threads.
     */
    public class HeartbeatMonitor {
        /**
         * Holds the epoch milliseconds of the last heartbeat, and 0 after reset.
         */
        private volatile long mPrevTime = 0;

        /**
         * Starts true. start sets it false, while stop, close and reset set it back to true.
         */
        volatile boolean isStop = true;

        private volatile long mTimeout = 5000L;

        private TimeoutCallback timeoutCallback;

        private Socket heartbeatSocket;

        /**
         * updateTime must run before the thread starts. After reset mPrevTime is 0, so now - 0 >=
         * 5000 would report a timeout at once.
         */
        public void start(Socket heartbeatSocket, long timeoutInMs) {
            isStop = false;
            updateTime();
            this.mTimeout = timeoutInMs;
            this.heartbeatSocket = heartbeatSocket;
            thread = new Thread(new HeartbeatMonitorRunnable(this, heartbeatSocket));
            thread.start();
        }

        /**
         * Holds the thread from the latest start, replaced on each start.
         */
        Thread thread = null;

        public void stop() {
            isStop = true;
        }

        /**
         * Only marks the monitor stopped. The socket's closed state is read but the socket is not
         * closed here.
         */
        public void close() {
            this.stop();
            if (heartbeatSocket != null)
                if (heartbeatSocket.isClosed()) {
                    // only the state is queried; the socket itself is left open
                }
        }

        public void updateTime() {
            mPrevTime = System.currentTimeMillis();
        }

        /**
         * The comparison is inclusive: with mPrevTime 10000 and mTimeout 5000, it returns false at
         * 14999 and true at 15000.
         */
        boolean checkIsTimeout() {
            return (System.currentTimeMillis() - mPrevTime >= mTimeout);
        }

        /**
         * Closing first marks the monitor stopped before the callback runs, and the callback is
         * skipped when none is set.
         */
        void timeoutHandler() {
            close();
            if (timeoutCallback != null) {
                timeoutCallback.doProcess();
            }
        }

        /**
         * Restores the state of a newly built monitor: stopped, with no socket, no callback,
         * mPrevTime 0 and a 5000 ms timeout.
         */
        public void reset() {
            isStop = true;
            heartbeatSocket = null;
            timeoutCallback = null;
            mPrevTime = 0;
            mTimeout = 5 * 1000;
        }

        public Socket getHeartbeatSocket() {
            return heartbeatSocket;
        }

        public void setHeartbeatSocket(Socket heartbeatSocket) {
            this.heartbeatSocket = heartbeatSocket;
        }

        public TimeoutCallback getTimeoutCallback() {
            return timeoutCallback;
        }

        public void setTimeoutCallback(TimeoutCallback timeoutCallback) {
            this.timeoutCallback = timeoutCallback;
        }

    }

    /**
     * Event raised through fireTimeout, carrying the request context of the connection whose
     * heartbeat lapsed.
     */
    public class HeartbeatTimeout extends Event {

        private RequestContext requestContext;

        public HeartbeatTimeout(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

        public RequestContext getRequestContext() {
            return requestContext;
        }

        public void setRequestContext(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

    }


    /**
     * Ignores the parameters and always replies with actionStatus "true".
     */
    @MessageActionNames("getServersAddressInfo")
    public class GetServersAddressInfoMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public GetServersAddressInfoMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> message) {
            return MessageFactory.createResponseMessage(message,
                    new KeyValueBean[]{
                            new KeyValueBean("actionStatus", String.valueOf(true))
                    });
        }
    }


    /**
     * Always replies with actionStatus "allow".
     */
    @MessageActionNames("ping")
    public class PingMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public PingMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> message) {
            return MessageFactory.createResponseMessage(message,
                    new KeyValueBean[]{
                            new KeyValueBean("actionStatus", "allow")
                    });
        }
    }

    /**
     * Expects the status as the first parameter, an integer string. Subscribers are told before
     * the value is stored statically.
     */
    @MessageActionNames("setConnectStatus")
    public class SetConnectStatusMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>
            implements IEventSource<SetConnectStatusEvent> {
        private EventHandlerContainer<SetConnectStatusEvent> eventArgsEventHandlerContainer = new EventHandlerContainer<>();

        public static final String SET_CONNECT_NAME = "SetConnectStatusEventName";

        public SetConnectStatusMessageHandler(String action) {
            super(action);
        }

        @Override
        public void addEventHandler(IEventHandler<? super SetConnectStatusEvent> eventHandler) {
            eventArgsEventHandlerContainer.addHandler(eventHandler);
        }

        @Override
        public void removeEventHandler(IEventHandler<? super SetConnectStatusEvent> eventHandler) {
            eventArgsEventHandlerContainer.removeHandler(eventHandler);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> message) {
            List<String> params = message.getParams();
            // An empty parameter list throws here, before any event is fired or status is stored.
            String connectStatus = params.get(0);
            // The event carries the raw string, so subscribers receive it even when the parse on
            // the next line throws NumberFormatException.
            eventArgsEventHandlerContainer.fireEvent(new SetConnectStatusEvent(requestContext, connectStatus));
            ConnectionMessages.staticConnectStatus = Integer.parseInt(connectStatus);
            return MessageFactory.createResponseMessage(message,
                    new KeyValueBean[]{
                            new KeyValueBean("actionStatus", String.valueOf(true))
                    });
        }
    }


    /**
     * Carries the raw, unparsed status string together with its request context.
     */
    public class SetConnectStatusEvent extends Event {

        private RequestContext requestContext;
        private String connectStatus;

        public SetConnectStatusEvent(RequestContext requestContext, String connectStatus) {
            this.connectStatus = connectStatus;
            this.requestContext = requestContext;
        }

        public String getConnectStatus() {
            return connectStatus;
        }

        public RequestContext getRequestContext() {
            return requestContext;
        }

        public void setRequestContext(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

    }

    /**
     * Run by HeartbeatMonitor.timeoutHandler after the monitor has been closed.
     */
    public interface TimeoutCallback {
        public void doProcess();
    }
}
