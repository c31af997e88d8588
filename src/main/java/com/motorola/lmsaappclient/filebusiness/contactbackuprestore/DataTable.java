package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import java.util.ArrayList;
import java.util.List;

/** Rows read from a provider query, with the columns that were asked for. */
public class DataTable {
    private final DataTableColumn column;
    private final List<DataTableRow> rows = new ArrayList<>();

    public DataTable(DataTableColumn column) {
        this.column = column;
    }

    public DataTableColumn getColumn() {
        return column;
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
