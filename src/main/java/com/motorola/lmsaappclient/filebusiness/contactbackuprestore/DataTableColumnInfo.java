package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

/** One column of a DataTable, by its name (the Java type of its values is passed but not kept). */
public class DataTableColumnInfo {
    private final String name;

    public DataTableColumnInfo(String name, Class<?> type) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
