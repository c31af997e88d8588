package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.database.Cursor;

import app.socket2.SocketRequest;

import java.util.HashMap;

/**
 * A service of the other types (media, files, apps): it answers through its send methods,
 * exportData and importRecord; the cursor methods, which DataServiceBase.dispatch uses for type 0
 * only, give nothing.
 */
public abstract class StreamDataService extends DataServiceBase {
    public StreamDataService(int serviceType) {
        super(serviceType);
    }

    @Override
    public Cursor queryCount(SocketRequest request) {
        return null;
    }

    @Override
    public Cursor queryData(SocketRequest request, HashMap headers) {
        return null;
    }

    @Override
    public Cursor queryIds(SocketRequest request) {
        return null;
    }

    @Override
    public byte[] encodeCursor(SocketRequest request, Cursor cursor) {
        return null;
    }

    @Override
    public HashMap getIdAndSizeMap(SocketRequest request) {
        return null;
    }

    @Override
    public void restoreData(SocketRequest request, String json) {
    }
}
