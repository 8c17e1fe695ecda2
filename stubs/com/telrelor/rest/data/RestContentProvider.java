/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.telrelor.rest.content.ContentState;
import com.telrelor.rest.service.Operation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A content provider whose uris content://authority/path map to a Table of the RestDatabase and
 * to the OperationProvider that keeps it filled. A query returns the stored rows at once, with
 * the uri as its notification uri; when the OperationProvider finds them not valid, the
 * Operation it makes runs on a worker thread (one at a time per uri). Its tasks write through
 * this provider and notify the uri, so a loader watching it loads again.
 */
public abstract class RestContentProvider extends ContentProvider {

    private static final String TAG = "RestContentProvider";

    private static final ExecutorService operationExecutor = Executors.newSingleThreadExecutor();

    private static class Mapping {
        final Table table;
        final OperationProvider operationProvider;

        Mapping(Table table, OperationProvider operationProvider) {
            this.table = table;
            this.operationProvider = operationProvider;
        }
    }

    private final Map<String, Mapping> mappings = new HashMap<String, Mapping>();
    private final Set<String> runningOperations = new HashSet<String>();
    private RestDatabase database;

    protected void addMapping(String authority, String path, Class<? extends Table> tableClass,
            Class<? extends OperationProvider> operationProviderClass) {
        try {
            Table table = tableClass.newInstance();
            RestDatabase.addTable(table);
            mappings.put(authority + "/" + path, new Mapping(table, operationProviderClass.newInstance()));
        } catch (InstantiationException e) {
            throw new IllegalArgumentException("Cannot create the mapping for " + path, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create the mapping for " + path, e);
        }
    }

    private Mapping mappingFor(Uri uri) {
        Mapping mapping = null;
        if (!uri.getPathSegments().isEmpty()) {
            mapping = mappings.get(uri.getAuthority() + "/" + uri.getPathSegments().get(0));
        }
        if (mapping == null) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return mapping;
    }

    private synchronized SQLiteDatabase database() {
        if (database == null) {
            database = new RestDatabase(getContext());
        }
        return database.getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Mapping mapping = mappingFor(uri);
        Cursor cursor = database().query(mapping.table.getTableName(), projection, selection, selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        if (mapping.operationProvider.getContentState(uri, cursor) != ContentState.VALID) {
            runOperation(mapping.operationProvider.createOperation(uri, cursor), uri);
        }
        return cursor;
    }

    private void runOperation(final Operation operation, final Uri uri) {
        if (operation == null) {
            return;
        }
        final String key = uri.toString();
        synchronized (runningOperations) {
            if (!runningOperations.add(key)) {
                return;
            }
        }
        operationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    operation.run(getContext());
                } catch (RuntimeException e) {
                    Log.e(TAG, "Operation for " + key + " failed", e);
                } finally {
                    synchronized (runningOperations) {
                        runningOperations.remove(key);
                    }
                }
            }
        });
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + uri.getAuthority() + "." + mappingFor(uri).table.getTableName();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database().insert(mappingFor(uri).table.getTableName(), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = mappingFor(uri).table.getTableName();
        SQLiteDatabase db = database();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues each : values) {
                if (db.insert(table, null, each) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database().update(mappingFor(uri).table.getTableName(), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database().delete(mappingFor(uri).table.getTableName(), selection, selectionArgs);
    }
}
