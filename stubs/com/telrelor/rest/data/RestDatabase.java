/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite database behind the RestContentProviders of the app. initialize names it; each
 * table mapped by a provider is created in it, also when the mapping comes after the database
 * was first made. A new version drops the tables and makes them again, as they only cache what
 * the network gives.
 */
public class RestDatabase extends SQLiteOpenHelper {

    private static String databaseName = "rest";
    private static int databaseVersion = 1;
    private static final List<Table> tables = new ArrayList<Table>();

    public static synchronized void initialize(String name, int version) {
        databaseName = name;
        databaseVersion = version;
    }

    static synchronized void addTable(Table table) {
        for (Table each : tables) {
            if (each.getTableName().equals(table.getTableName())) {
                return;
            }
        }
        tables.add(table);
    }

    private static synchronized List<Table> tables() {
        return new ArrayList<Table>(tables);
    }

    RestDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Table table : tables()) {
            db.execSQL(table.getCreateStatement());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Table table : tables()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
        }
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            onCreate(db);
        }
    }
}
