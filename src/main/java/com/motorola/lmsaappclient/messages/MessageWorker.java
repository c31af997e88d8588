/*
 * Routes client requests to per-action handlers and gives access to the handlers that are also
 * event sources. The byte-level handleRequest logs and parses a raw command and passes the message
 * to the typed handleRequest. That overload looks the action up in the handler container loaded at
 * construction, and its result is serialized back to bytes. The constructor also indexes
 * event-source handlers by their first generic type argument, which is how addEventHandler and
 * removeEventHandler reach them by event type.
 */
package com.motorola.lmsaappclient.messages;

import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import app.contact.Logger2;

import com.motorola.app.lmsalibrary.event.Event;
import com.motorola.app.lmsalibrary.event.IEventHandler;
import com.motorola.app.lmsalibrary.event.IEventSource;
import com.motorola.lmsaappclient.messages.handlers.MessageHandlerAbstract;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageWorker {

    /**
     * Returns null for null or empty input and when the typed overload produces no response, so
     * callers must treat null as nothing to send.
     */
    public byte[] handleRequest(RequestContext context, byte[] cmdBytes) {
        byte[] responseMsg;
        if (cmdBytes == null || cmdBytes.length == 0) {
            return null;
        }

        // Only commands longer than 29 bytes are logged, and any whose text contains pingResponse
        // is skipped, which keeps ping replies out of the log.
        if (cmdBytes.length > 29) {
            String record = new String(cmdBytes);
            if (!record.contains("pingResponse")) {
                Logger2.info("fileService", "Request Msg [Json:" + new String(cmdBytes) + "],[byteLength:"
                        + cmdBytes.length + "]");

            }
        }

        Message<?> request = MessageFactory.bytesToMessage(cmdBytes);
        Message<?> response = this.handleRequest(context, request);
        if (response == null) {
            return null;
        } else {
            responseMsg = MessageFactory.responseMessageToBytes(response);

            // A response whose text exactly equals this empty-params Response string is not
            // logged; other responses pass the same length and ping filter as requests.
            if (!(new String(responseMsg)).equals("{\"action\":\"Response\",\"params\":[]}\\r\\n")) {
                if (responseMsg != null && responseMsg.length > 29) {
                    String record2 = new String(responseMsg);
                    if (!record2.contains("pingResponse")) {
                            Logger2.info("fileService", "Response Msg[Json:" + new String(responseMsg) + "],[byteLength:"
                                    + responseMsg.length + "]");

                    }
                }
            }


            return responseMsg;
        }
    }

    /**
     * A handler registered for the action does all the work; when none is found, a default
     * response is built from the request so the client still gets a reply.
     */
    public <TRequest, TResponse> Message<TResponse> handleRequest(RequestContext context, Message<TRequest> requestMessage) {
        if (requestMessage == null) {
            return null;
        }

        MessageHandlerAbstract handler = this.messageHandlerContainer.getHandler(requestMessage.getAction());

        if (handler != null) {
            // Empty and ping actions are handled without a log line.
            if(requestMessage.getAction().isEmpty() || requestMessage.getAction().equals("ping")){}else{
                Logger2.info("fileService", "Found message handler[" + requestMessage.getAction() + "]");
            }
            return handler.handle(context, requestMessage);
        } else {
            Logger2.info("fileService", "Did not find message handler, create a default handler");
            return MessageFactory.<TResponse>createResponseMessage(requestMessage);
        }
    }

    /**
     * Field initializers run before this body even though they are declared below, so
     * messageHandlerContainer already exists when load is called; a null map from load leaves
     * eventSourceContainer empty.
     */
    public MessageWorker() {

        Map<String, MessageHandlerAbstract> handleContainer = this.messageHandlerContainer.load();

        if (handleContainer != null) {
            this.loadEventSource(handleContainer);
        }

    }
    /**
     * For each handler implementing IEventSource, every parameterized interface declared directly
     * on its class adds its first type argument as a key; getGenericInterfaces does not see
     * interfaces declared only on superclasses. When two handlers share a type, the one iterated
     * last stays in the map.
     */
    private void loadEventSource(Map<String, MessageHandlerAbstract> handleContainer) {
        if (handleContainer == null) {
            return;
        }
        Iterator iterator = handleContainer.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            MessageHandlerAbstract elem = (MessageHandlerAbstract)entry.getValue();
            if (elem instanceof IEventSource) {
                Type[] eles = elem.getClass().getGenericInterfaces();
                int count = eles.length;

                for(int index = 0; index < count; ++index) {
                    Type ele = eles[index];
                    if (ele instanceof ParameterizedType) {
                        Type actualTypeArgument = ((ParameterizedType)ele).getActualTypeArguments()[0];
                        this.eventSourceContainer.put(actualTypeArgument, (IEventSource)elem);
                    }
                }
            }
        }
    }

    /**
     * The event type must equal a key recorded by loadEventSource; an unmatched type is ignored
     * without error, and removeEventHandler below follows the same rule.
     */
    public final <T extends Event> void addEventHandler(IEventHandler<? super T> eventHandler, Type eventType) {
        IEventSource source = this.eventSourceContainer.get(eventType);
        if (source != null) {
            source.addEventHandler(eventHandler);
        }

    }
    private MessageHandlerContainer messageHandlerContainer = new MessageHandlerContainer();
    /**
     * Keyed by the Type objects taken from handler interfaces; filled only in the constructor.
     */
    private Map<Type, IEventSource> eventSourceContainer = new HashMap<>();

    private Map<Type, List<IEventHandler<? super Event>>> eventHandlerContainer = new HashMap<>();
    private ImportExportServiceHost cmdServiceHost;
    private ImportExportServiceHost extendDataServiceHost;
    private ImportExportServiceHost importExportServiceHost;

    public final ImportExportServiceHost getCmdServiceHost() {
        return this.cmdServiceHost;
    }

    public final void setCmdServiceHost(ImportExportServiceHost cmdServiceHost) {
        this.cmdServiceHost = cmdServiceHost;
    }

    public final ImportExportServiceHost getExtendDataServiceHost() {
        return this.extendDataServiceHost;
    }

    public final void setExtendDataServiceHost(ImportExportServiceHost extendDataServiceHost) {
        this.extendDataServiceHost = extendDataServiceHost;
    }

    public final ImportExportServiceHost getImportExportServiceHost() {
        return this.importExportServiceHost;
    }

    /**
     * Unlike the other two hosts, this one is also handed to every handler returned by
     * getAllHandlers at the time of the call.
     */
    public final void setImportExportServiceHost(ImportExportServiceHost value) {
        this.importExportServiceHost = value;

        Map<String, MessageHandlerAbstract> handlerContainer = this.messageHandlerContainer.getAllHandlers();
        if (handlerContainer != null) {
            Iterator iter = handlerContainer.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry)iter.next();
                MessageHandlerAbstract handler = (MessageHandlerAbstract)entry.getValue();
                handler.setImportExportServiceHost(value);
            }
        }
    }

    public final <T extends Event> void removeEventHandler(IEventHandler<? super T> eventHandler, Type eventType) {
        IEventSource source = this.eventSourceContainer.get(eventType);
        if (source != null) {
            source.removeEventHandler(eventHandler);
        }
    }
}
