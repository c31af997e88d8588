package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import java.util.ArrayList;
import java.util.List;

/** The columns of a DataTable, in order. */
public class DataTableColumn {
    private final List<DataTableColumnInfo> columns = new ArrayList<>();

    public void addColumn(DataTableColumnInfo column) {
        columns.add(column);
    }

    /** The column names, in order (used as the projection of a query). */
    public List<String> getColumnsName() {
        List<String> names = new ArrayList<>(columns.size());
        for (DataTableColumnInfo column : columns) {
            names.add(column.getName());
        }
        return names;
    }
}
