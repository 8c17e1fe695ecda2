/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.data;

import java.util.Iterator;
import java.util.Map;

/** A table of the RestDatabase: its name and its columns (name to SQL type) besides _id. */
public abstract class Table {

    public static final String ID = "_id";

    public abstract String getTableName();

    protected abstract Map getColumnTypes();

    String getCreateStatement() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(getTableName()).append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Iterator it = getColumnTypes().entrySet().iterator(); it.hasNext();) {
            Map.Entry column = (Map.Entry) it.next();
            sql.append(", ").append(column.getKey()).append(' ').append(column.getValue());
        }
        return sql.append(')').toString();
    }
}
