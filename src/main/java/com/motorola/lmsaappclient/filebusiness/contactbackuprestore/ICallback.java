package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

/** A step run once per item (here: once per raw contact during backup). */
public interface ICallback {
    void call(Object obj) throws Exception;
}
