package com.lorvozo.smlib.model.task;

import java.net.URLEncoder;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.SmilParseListener;
import com.lorvozo.smlib.cache.SmilParser;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.UserManager;

/**
 * Asynchronous task that fetches a smil file.
 */
public class SmilTask extends ConfigFetchTask {

    private SmilParseListener listener;

    public SmilTask(SmilParseListener l) {
        listener = l;
    }

    /**
     * Called to post process, on the main thread
     *
     * @param result
     */
    @Override
    protected void onPostExecute(byte[] result) {
        AppLog.debug("SMSmilTask", "onPostExecute");
        // Parsing runs on the main thread with whatever bytes the fetch returned.
        SmilParser.parse(result, listener);
    }

    /**
     * Called to start the thread, on the background thread
     *
     * @param args
     * @return
     */
    @Override
    protected byte[] doInBackground(String... args) {
        // Needs at least one argument. The URL must already carry a query string, since parameters
        // are appended with &.
        String url = args[0];
        // A match at position 0 counts as absent. Example: "x?id=1" becomes "x?id=1&manifest=m3u".
        if (url.indexOf("manifest") <= 0)
            url = String.format("%s%s", url, "&manifest=m3u");

        String fetchUrl = String.format("%s&format=smil&clientid=%s&auth=%s",
                url,
                Utility.getDeviceId(),
                URLEncoder.encode(UserManager.getInstance().getPlatformToken()));
        // the auth token is kept out of the log
        AppLog.debug("SMSmilTask", " ========= to fetch smil: " + url);
        // fetchUrl is fetched, while only url was logged.
        return super.doInBackground(fetchUrl);

    }
}
