package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

/** One column of a DataTable: its name and the Java type of its values. */
public class DataTableColumnInfo {
    private final String name;
    private final Class<?> type;

    public DataTableColumnInfo(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<?> getType() {
        return type;
    }
}
