package com.lorvozo.smlib.search;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reference to an episode stored in a search row (column SUGGEST_COLUMN_INTENT_EXTRA_DATA): the
 * series key and video id that ContentCache.findEpisode takes, plus what a result row shows
 * (season, episode number, thumbnail, availability window). toString gives the stored text and
 * parse reads it back. A key without a video id names only its series.
 */
public class EpisodeKey {
    private String seriesId = "";
    private String itemId = "";
    private String season = "";
    private String episodeNumber = "";
    private String imageUrl = "";
    private long availableDate = 0;
    private long expirationDate = 0;

    public EpisodeKey(String seriesId, String itemId, String season, String episodeNumber, String imageUrl,
                      long availableDate, long expirationDate) {
        this.seriesId = seriesId == null ? "" : seriesId;
        this.itemId = itemId == null ? "" : itemId;
        this.season = season == null ? "" : season;
        this.episodeNumber = episodeNumber == null ? "" : episodeNumber;
        this.imageUrl = imageUrl == null ? "" : imageUrl;
        this.availableDate = availableDate;
        this.expirationDate = expirationDate;
    }

    /**
     * Text that is not a stored key gives a key with empty fields.
     */
    public static EpisodeKey parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            return new EpisodeKey(json.optString("series"), json.optString("item"), json.optString("season"),
                    json.optString("episode"), json.optString("image"), json.optLong("from"), json.optLong("to"));
        } catch (JSONException | NullPointerException e) {
            return new EpisodeKey("", "", "", "", "", 0, 0);
        }
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isSeriesOnly() {
        return itemId.isEmpty();
    }

    public String getSeason() {
        return season;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getAvailableDate() {
        return availableDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("series", seriesId);
            json.put("item", itemId);
            json.put("season", season);
            json.put("episode", episodeNumber);
            json.put("image", imageUrl);
            json.put("from", availableDate);
            json.put("to", expirationDate);
        } catch (JSONException e) {
            // keys are fixed strings, so put cannot fail
        }
        return json.toString();
    }
}
