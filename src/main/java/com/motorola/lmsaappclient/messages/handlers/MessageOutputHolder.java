/*
 * Keeps a list, a message and an output stream together so they can travel as one value. The
 * constructor stores the given references as-is in final fields.
 */
package com.motorola.lmsaappclient.messages.handlers;

import com.motorola.lmsaappclient.messages.Message;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class MessageOutputHolder {
    public final List items;
    public final Message message;
    public final OutputStream outputStream;

    public MessageOutputHolder(List arrayList, Message message, OutputStream outputStream) {
        this.items = arrayList;
        this.message = message;
        this.outputStream = outputStream;
    }
}
