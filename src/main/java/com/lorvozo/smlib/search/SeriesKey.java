package com.lorvozo.smlib.search;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reference to a series stored in a search row: the series key that ContentCache.findSeries
 * takes and its thumbnail. toString gives the stored text and parse reads it back.
 */
public class SeriesKey {
    private String id = "";
    private String imageUrl = "";

    public SeriesKey(String id, String imageUrl) {
        this.id = id == null ? "" : id;
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    /**
     * Text that is not a stored key gives a key with empty fields.
     */
    public static SeriesKey parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            return new SeriesKey(json.optString("id"), json.optString("image"));
        } catch (JSONException | NullPointerException e) {
            return new SeriesKey("", "");
        }
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("image", imageUrl);
        } catch (JSONException e) {
            // keys are fixed strings, so put cannot fail
        }
        return json.toString();
    }
}
