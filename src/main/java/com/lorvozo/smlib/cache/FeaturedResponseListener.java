/*
 * Receives the raw featured response from the network task and writes it to the file cache under
 * "FeaturedData" before parsing. It then reports whether ContentCache.loadFeatured accepted the
 * response. The file is stored even when parsing then fails, so a later fresh-cache read gets the
 * same text.
 */
package com.lorvozo.smlib.cache;

import android.util.Log;

import com.lorvozo.smlib.model.ContentCache;

/**
 * <P>Title: FeaturedResponseListener.java</P>
 * <P/>
 * <P>Description: Response Listener for Featured Object.</P>
 */
class FeaturedResponseListener implements com.lorvozo.smlib.model.task.ConfigResponseListener {

    private final FeaturedCallback callback;
    private final ContentCache featuredData;

    FeaturedResponseListener(FeaturedCallback callback, ContentCache featuredData) {
        this.callback = callback;
        this.featuredData = featuredData;
    }

    @Override
    public void onResponse(String response) {
        Log.i("SHAW", "Featured response size: "+response.length());
        FileCache.writeFile("FeaturedData", response);
        callback.onComplete(featuredData.loadFeatured(response));
    }
}
