package com.motorola.lmsaappclient.bean;

/** The PC's answer that the file channel is ready, carrying the request sequence. */
public class FileReady {
    private String sequence;

    public FileReady() {
    }

    public String getSequence() {
        return sequence;
    }
}
