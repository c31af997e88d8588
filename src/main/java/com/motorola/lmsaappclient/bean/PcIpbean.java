package com.motorola.lmsaappclient.bean;

/**
 * One PC endpoint the phone dials to announce its service ports (WorkRunnable type 2): the PC's
 * address and the port its program listens on.
 */
public class PcIpbean {
    private String IP;
    private int port;

    public PcIpbean(String ip, int port) {
        this.IP = ip;
        this.port = port;
    }

    public String getIP() {
        return this.IP;
    }

    public int getPort() {
        return this.port;
    }

    public String toString() {
        return "PcIpbean{IP='" + this.IP + "', port=" + this.port + "}";
    }
}
