package com.motorola.lmsaappclient.bean;

import android.content.Intent;

/** An event posted on the EventBus: its name and, for broadcasts, the intent that carried it. */
public class EventBean {
    private final String event;
    private final Intent intent;

    public EventBean(String event, Intent intent) {
        this.event = event;
        this.intent = intent;
    }

    public String getEvent() {
        return event;
    }

    public Intent getIntent() {
        return intent;
    }
}
