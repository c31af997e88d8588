package com.motorola.lmsaappclient.bean;

import android.content.Intent;

/**
 * The phone's service endpoint: its address and the ports of the command, data and extend-data
 * servers. Read from the start intent's extras (init) and sent to the PC as Gson JSON, whose keys
 * are the field names below. A port of 0 lets the server take any free port.
 */
public class SocketServiceConfig {
    private String ip;
    private int cmdPort;
    private int dataProt;
    private int extendDataPort;
    private boolean forcedRestart;

    /** The extras carry the same names as the JSON keys. */
    public SocketServiceConfig init(Intent intent) {
        this.ip = intent.getStringExtra("ip");
        this.cmdPort = intent.getIntExtra("cmdPort", 0);
        this.dataProt = intent.getIntExtra("dataProt", 0);
        this.extendDataPort = intent.getIntExtra("extendDataPort", 0);
        this.forcedRestart = intent.getBooleanExtra("forcedRestart", false);
        return this;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getCmdPort() {
        return this.cmdPort;
    }

    public void setCmdPort(int cmdPort) {
        this.cmdPort = cmdPort;
    }

    public int getDataProt() {
        return this.dataProt;
    }

    public void setDataProt(int dataProt) {
        this.dataProt = dataProt;
    }

    public int getExtendDataPort() {
        return this.extendDataPort;
    }

    public void setExtendDataPort(int extendDataPort) {
        this.extendDataPort = extendDataPort;
    }

    public boolean isForcedRestart() {
        return this.forcedRestart;
    }

    public void setForcedRestart(boolean forcedRestart) {
        this.forcedRestart = forcedRestart;
    }

    public String toString() {
        return "SocketServiceConfig{ip='" + this.ip + "', cmdPort=" + this.cmdPort + ", dataProt=" + this.dataProt
                + ", extendDataPort=" + this.extendDataPort + ", forcedRestart=" + this.forcedRestart + "}";
    }
}
