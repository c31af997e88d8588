package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

/** The Data rows (every MIME type) of one raw contact, the source of one vCard. */
public class BackupContactDataContainer {
    private final DataTable data;

    public BackupContactDataContainer(DataTable data) {
        this.data = data;
    }

    public DataTable getData() {
        return data;
    }
}
