/*
 * Base class for message handlers bound to one action name. handle() runs the subclass's
 * doProcess, logs and swallows any exception, and returns null when there is no response or the
 * response action ends in "ResponseResponse". A handler can also carry an ImportExportServiceHost
 * that is set from outside and read back by subclasses.
 */
package com.motorola.lmsaappclient.messages.handlers;

import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.RequestContext;

import app.contact.Logger2;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import java.lang.reflect.InvocationTargetException;

public abstract class MessageHandlerAbstract<TRequestDataItem, TResponseDataItem, TRequestMsg extends Message<TRequestDataItem>, TResponseMsg extends Message<TResponseDataItem>> {

    protected String action;

    public String getAction() {
      return action;
    }

    /**
     * Exceptions of any kind from doProcess, unchecked ones included, are logged with their stack
     * trace and never rethrown, so a caller only ever sees a response or null.
     */
    public TResponseMsg handle(RequestContext context,
                               TRequestMsg requestMsg) {
        Message<TResponseDataItem> respMsg = null;
        try {
            respMsg = doProcess(context, requestMsg);
        } catch (Exception e) {
            Logger2.error("lmsa", "Handle message failed:"+e);
            e.printStackTrace();
        }

        // a failed message or a response to a response gets no answer
        if (respMsg == null || respMsg.action.endsWith("ResponseResponse")) {
            return null;
        }

        // The cast only restores the declared type, since respMsg came from doProcess, which
        // returns TResponseMsg.
        return (TResponseMsg) respMsg;

    }

    public abstract TResponseMsg doProcess(RequestContext context, TRequestMsg requestMsg) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    private ImportExportServiceHost importExportServiceHost;

    public ImportExportServiceHost getImportExportServiceHost(){
        return importExportServiceHost;
    }

    public void setImportExportServiceHost(ImportExportServiceHost service){
        importExportServiceHost = service;
    }

    public MessageHandlerAbstract(String action) {
        this.action = action;
    }
}
