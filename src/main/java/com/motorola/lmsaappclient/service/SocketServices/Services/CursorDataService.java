package com.motorola.lmsaappclient.service.SocketServices.Services;

import app.socket.SocketResponse;
import app.socket2.SocketRequest;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;

/**
 * A service of type 0 (contacts, SMS, call log): DataServiceBase.dispatch serves its requests from
 * the cursor methods, so the send and import-record methods of the other types have nothing to do.
 */
public abstract class CursorDataService extends DataServiceBase {
    public CursorDataService(int serviceType) {
        super(serviceType);
    }

    @Override
    public void sendDataCount(SocketRequest request, SocketResponse response) throws IOException {
    }

    @Override
    public void sendIdList(SocketRequest request, SocketResponse response) throws IOException {
    }

    @Override
    public void sendPath(SocketRequest request, SocketResponse response) throws IOException {
    }

    @Override
    public void importRecord(SocketRequest request, SocketResponse response,
                             HashMap readHeaders, HashMap outputHeaders) throws IOException, ParseException {
    }
}
