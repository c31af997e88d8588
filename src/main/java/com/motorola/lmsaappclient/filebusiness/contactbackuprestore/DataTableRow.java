package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import java.util.HashMap;
import java.util.Map;

/** One row of a DataTable: column name to string value (null when unset). */
public class DataTableRow {
    private final Map<String, String> values = new HashMap<>();

    public String getStringValue(String column) {
        return values.get(column);
    }

    public void setValue(String column, String value) {
        values.put(column, value);
    }
}
