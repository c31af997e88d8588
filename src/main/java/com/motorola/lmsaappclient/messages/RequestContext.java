/*
 * Carries per-request data to message handlers: the Android application context, the socket the
 * request arrived on and, with the four-argument constructor, a WebSocket and a P2P flag.
 */
package com.motorola.lmsaappclient.messages;

import android.content.Context;

import org.java_websocket.WebSocket;

import java.net.Socket;

public class RequestContext {

    public Context getApplicationContext() {
        return this.applicationContext;
    }

    public Socket getRequestSocket() {
        return this.requestSocket;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
    public void setRequestSocket(Socket requestSocket) {
        this.requestSocket = requestSocket;
    }
    public WebSocket getWebSocket() {
        return webSocket;
    }

    /**
     * The two shorter constructors set isP2p to false and leave webSocket null.
     */
    public RequestContext(){
        this.isP2p = false;
    }
    public RequestContext(Context applicationContext, Socket requestSocket){
        this.applicationContext = applicationContext;
        this.requestSocket = requestSocket;
        this.isP2p = false;
    }
    /**
     * isP2p is stored as given, so a null Boolean stays null here.
     */
    public RequestContext(Context applicationContext, Socket requestSocket, WebSocket webSocket, Boolean isP2p){
        this.applicationContext = applicationContext;
        this.requestSocket = requestSocket;
        this.webSocket = webSocket;
        this.isP2p = isP2p;

    }

    private  Context applicationContext;
    private Socket requestSocket;

    private WebSocket webSocket;

    private Boolean isP2p;
}
