/*
 * Task that downloads the configured series feed, parses each JSON entry into a Series and
 * bulk-inserts title and thumbnail rows at the series content URI. The framework's network step,
 * onExecuteNetworkRequest, returns the parsed list. That result is passed to
 * onExecuteProcessingRequest, which hands it to insertRows, so fetching and storing stay separate
 * steps. Entries for which Series.fromJson returns null are dropped rather than stored.
 */
package com.lorvozo.smtemplateapptween.rest;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.Series;
import com.telrelor.common.Identifier;
import com.telrelor.rest.service.Task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class SeriesInsertTask extends Task {
	final DataTestOperation operation;
	SeriesInsertTask(DataTestOperation operation){
		this.operation = operation;
	}
	
    /**
     * Builds one ContentValues per series, in list order, with only title and thumbnail set. An
     * empty list gives an empty array. Any element that is not a Series fails the cast in the
     * loop.
     */
    private ContentValues[] toContentValues(final List series) {
        final ContentValues[] values = new ContentValues[series.size()];
        int i = 0;
        
        for (Series feed : (List<Series>) series) {
        	ContentValues contentValues = new ContentValues();
        	contentValues.put("title", feed.getTitle());
        	contentValues.put("thumbnail", feed.getThumbnailUrl());
        	values[i] = contentValues;
        	i++;
        }
        
        return values;
    }

    @Override
    public Identifier getIdentifier() {
            // Names this task "series", matching the table and path it fills.
            return new Identifier("series");
    }

    public List executeNetworkRequest(final Context context) throws Exception {
            Log.d("DATATEST", "onExecuteNetworkRequest");
            List series = new ArrayList();
            // The series feed of the app's config, read whole; each entry becomes a Series.
            final InputStream in = new URL(SmApplication.getInstance().getSharedConfig()
                    .getSeriesMetadataUrl(-1, -1)).openStream();
            // The whole response is buffered first, because JSONObject needs the complete text
            // before it can parse.
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                final byte[] buffer = new byte[8192];
                // read returns -1 at end of stream. Only the n bytes actually read are copied, so
                // a short final read adds no stale buffer bytes.
                for (int n; (n = in.read(buffer)) != -1;) {
                    body.write(buffer, 0, n);
                }
            } finally {
                // Closing in finally releases the connection stream even when a read throws.
                in.close();
            }
            // The body is decoded as UTF-8 and must be an object with an "entries" array.
            // Otherwise a JSONException propagates out of the task.
            final JSONArray entries = new JSONObject(body.toString("UTF-8")).getJSONArray("entries");
            for (int i = 0; i < entries.length(); i++) {
                final Series feed = Series.fromJson(entries.getJSONObject(i));
                if (feed != null) {
                    series.add(feed);
                }
            }
            return series;
    }

    @Override
    public void onExecuteProcessingRequest(final Context context, final Object result) {
            insertRows(context, (List) result);
    }

    public void insertRows(final Context context, final List series) {
    	Log.d("DATATEST", "onExecuteProcessingRequest");
        final ContentResolver cR = context.getContentResolver();
            
        // notifyChange comes after the insert, so observers that requery see the new rows.
        cR.bulkInsert(Uri.parse("content://com.shaw.go/series"), toContentValues(series));
        cR.notifyChange(Uri.parse("content://com.shaw.go/series"), null);
    }

    @Override
    public Object onExecuteNetworkRequest(final Context context) throws Exception {
            // Delegates to the public method so the fetch can also be called directly with a
            // Context.
            return executeNetworkRequest(context);
    }

}
