package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import java.util.ArrayList;
import java.util.List;

/** Rows read from a provider query. */
public class DataTable {
    private final List<DataTableRow> rows = new ArrayList<>();

    public DataTable(DataTableColumn column) {
    }

    public List<DataTableRow> getRows() {
        return rows;
    }

    /** Adds an empty row at the end and returns it. */
    public DataTableRow createNewRow() {
        DataTableRow row = new DataTableRow();
        rows.add(row);
        return row;
    }
}
