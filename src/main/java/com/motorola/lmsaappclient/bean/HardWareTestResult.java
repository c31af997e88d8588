package com.motorola.lmsaappclient.bean;

/**
 * One hardware test's stored result as the PC reads it (readHardwareTestResult): the test's name,
 * the time it last ran (epoch millis, 0 when never) and its code (1 = pass, 2 = fail, 0 = none).
 */
public class HardWareTestResult {
    private String name;
    private long time;
    private int result;

    public HardWareTestResult(String name, long time, int result) {
        this.name = name;
        this.time = time;
        this.result = result;
    }
}
