/*
 * Stand-in for Adobe Primetime's MetadataResolver: reads an ad plan given as JSON text in the
 * resource's metadata (under DefaultMetadataKeys.JSON_METADATA_KEY), for example
 *   {"breaks":[{"time":0,"ads":[{"id":"a1","duration":15000,
 *                                "url":"http://host/ad.m3u8","click":"http://host/landing"}]}]}
 * Times and durations are milliseconds, every ad lasts more than 0 ms, and "click" is optional.
 */
package com.adobe.mediacore.timeline.advertising;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.MediaResource;
import com.adobe.mediacore.metadata.DefaultMetadataKeys;
import com.adobe.mediacore.metadata.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MetadataResolver extends ContentResolver {
    private final String key;

    public MetadataResolver() {
        this(DefaultMetadataKeys.JSON_METADATA_KEY.getValue());
    }

    /** Reads the plan under another metadata key. */
    protected MetadataResolver(String key) {
        this.key = key;
    }

    @Override
    public List<AdBreak> resolve(MediaPlayerItem item) {
        Metadata metadata = item.getResource().getMetadata();
        return parsePlan(metadata != null ? metadata.getValue(key) : null, key);
    }

    /** The ad breaks of an ad plan in the form above; key names its source in errors. */
    public static List<AdBreak> parsePlan(String plan, String key) {
        List<AdBreak> breaks = new ArrayList<AdBreak>();
        if (plan == null || plan.trim().length() == 0) {
            return breaks;
        }
        try {
            JSONArray breakArray = new JSONObject(plan).getJSONArray("breaks");
            for (int i = 0; i < breakArray.length(); i++) {
                JSONObject breakObject = breakArray.getJSONObject(i);
                JSONArray adArray = breakObject.getJSONArray("ads");
                List<Ad> ads = new ArrayList<Ad>();
                for (int j = 0; j < adArray.length(); j++) {
                    JSONObject adObject = adArray.getJSONObject(j);
                    String click = adObject.optString("click", "");
                    AdAsset asset = new AdAsset(
                            new MediaResource(adObject.getString("url"), MediaResource.Type.HLS, null),
                            new AdClick(click.length() > 0 ? click : null));
                    long duration = adObject.getLong("duration");
                    if (duration <= 0) {
                        throw new IllegalArgumentException("Ad " + adObject.getString("id") + " under " + key + " has no duration.");
                    }
                    ads.add(new Ad(adObject.getString("id"), duration, asset));
                }
                breaks.add(new AdBreak(breakObject.getLong("time"), ads));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unreadable ad plan under " + key + ": " + e.getMessage(), e);
        }
        return breaks;
    }
}
