package com.motorola.lmsaappclient.messages;

import java.util.ArrayList;
import java.util.List;

/**
 * One command on the wire: {"action":..., "sequence":..., "params":[...]}. A reply carries the
 * request's action plus "Response" and echoes its sequence. Null fields are left out of the JSON.
 */
public class Message<T> {
    public String action;
    public String sequence;
    public List<T> params;

    public Message() {
    }

    public Message(String action) {
        this.action = action;
        this.params = new ArrayList<>();
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSequence() {
        return sequence;
    }

    public List<T> getParams() {
        return params;
    }

    public void setParams(List<T> params) {
        this.params = params;
    }
}
