package com.lorvozo.smlib.model.task;

import android.os.AsyncTask;

import com.lorvozo.smlib.cache.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background HTTP request. args[0] is the URL; an optional args[1] is a form-encoded body, sent
 * with the method given to the constructor (POST). The bytes of the reply go to onDataReceived and
 * then, as text, to the listener; a failed request gives null bytes and "" text.
 */
public class ConfigFetchTask extends AsyncTask<String, Void, byte[]> {

    private static final String TAG = "SMConfigFetchTask";
    private static final int TIMEOUT_MS = 30000;

    private String method = "GET";
    private ConfigResponseListener listener = null;

    public ConfigFetchTask() {
    }

    public ConfigFetchTask(ConfigResponseListener listener) {
        this.listener = listener;
    }

    public ConfigFetchTask(String method, ConfigResponseListener listener) {
        if (method != null) {
            this.method = method;
        }
        this.listener = listener;
    }

    /**
     * Called to start the thread, on the background thread
     *
     * @param args url, then an optional form body
     * @return the reply body, or null on failure
     */
    @Override
    protected byte[] doInBackground(String... args) {
        if (args == null || args.length == 0 || args[0] == null) {
            AppLog.logError(TAG, "Url parameter is absent");
            return null;
        }
        String body = args.length > 1 ? args[1] : null;
        return fetchBytes(args[0], body);
    }

    /**
     * Sends the request and reads the whole reply. Returns null for a failed connection or a
     * status outside 2xx.
     */
    protected byte[] fetchBytes(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            String requestMethod = method;
            if (body == null && "POST".equals(requestMethod)) {
                body = "";
            }
            connection.setRequestMethod(requestMethod);
            if (body != null) {
                byte[] content = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(content.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(content);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                AppLog.logError(TAG, "HTTP " + status + " from " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    result.write(buffer, 0, count);
                }
                return result.toByteArray();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            AppLog.logError(TAG, "request failed: " + url + " : " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Hook for subclasses, called on the main thread with the reply bytes (null on failure)
     * before the listener.
     */
    protected void onDataReceived(byte[] result) {
    }

    /**
     * Called to post process, on the main thread
     *
     * @param result
     */
    @Override
    protected void onPostExecute(byte[] result) {
        onDataReceived(result);
        if (listener != null) {
            String text = "";
            if (result != null) {
                try {
                    text = new String(result, "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    text = new String(result);
                }
            }
            listener.onResponse(text);
        }
    }
}
