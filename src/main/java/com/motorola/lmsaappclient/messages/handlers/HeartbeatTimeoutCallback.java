/*
 * Turns a start-heartbeat handler and the request context it served into a timeout callback. When
 * doProcess runs, the handler's fireTimeout receives the same context that was captured at
 * construction, so a timeout is reported against the original request.
 */
package com.motorola.lmsaappclient.messages.handlers;

import com.motorola.lmsaappclient.messages.RequestContext;

public final class HeartbeatTimeoutCallback implements ConnectionMessages.TimeoutCallback {
    public final ConnectionMessages.StartHeartbeatMessageHandler handler;
    public final RequestContext context;

    public HeartbeatTimeoutCallback(ConnectionMessages.StartHeartbeatMessageHandler startHeartbeatMessageHandler, RequestContext requestContext) {
        this.handler = startHeartbeatMessageHandler;
        this.context = requestContext;
    }

    @Override // com.motorola.lmsaappclient.messages.handlers.ConnectionMessages.TimeoutCallback
    public final void doProcess() {
        ConnectionMessages.StartHeartbeatMessageHandler startHeartbeatMessageHandler = this.handler;
        startHeartbeatMessageHandler.fireTimeout(this.context);
    }
}
