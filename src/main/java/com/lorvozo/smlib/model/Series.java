/*
 * Builds Series objects from JSON on top of MediaItem parsing and collects two extra lists. The
 * first holds category ids taken from the last path segment of each category URI. The second holds
 * subcategory names taken from categories that are named under this series' "Series/<name>/"
 * prefix. fromJson returns null when a JSONException occurs.
 */
package com.lorvozo.smlib.model;

import android.net.Uri;
import android.text.TextUtils;

import com.lorvozo.smlib.cache.AppLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Series extends MediaItem implements Serializable {

    /**
     * Holds one id string per category URI, for example "42" for an entry ending in
     * "/Category/42".
     */
    public List categories = new ArrayList();
    protected List subcategories = new ArrayList();

    public static Series fromJson(JSONObject json) {
        try {
            Series series = new Series();

            series.parseJson(json);

            // Either key name is accepted, and "categoryIds" wins when both are arrays. If neither
            // holds an array, the loop does not run and the list stays empty.
            if (json.has("categoryIds") || json.has("plmedia$categoryIds")) {
                // Set values for Series object
                JSONArray jsonArray = json.optJSONArray("categoryIds");
                if (jsonArray == null) {
                    jsonArray = json.optJSONArray("plmedia$categoryIds");
                }

                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    Uri uri = Uri.parse(jsonArray.getString(i));
                    if (uri != null) {
                        if (uri.getLastPathSegment() != null) {
                            series.categories.add(uri.getLastPathSegment());
                        }
                    }
                }
            } else {

                AppLog.logWarning("SMSeries", "Key categoryIds is missing");
            }

            return series;

        } catch (JSONException e) {
            AppLog.logError("SMSeries", "JSONException: " + e.getMessage());
        }
        // Reached only after a JSONException, so callers must expect null.
        return null;
    }

    @Override
    protected void parseExtras(JSONObject json) throws JSONException {
        super.parseExtras(json);

        if (json.has("media$categories") || json.has("categories")) {
            JSONArray categories = json.optJSONArray("media$categories");
            if (categories == null) {
                categories = json.optJSONArray("categories");
            }

            String test;
            String prefix;

            int length = categories.length();

            // The prefix uses the part of seriesKey before the first "/", or the whole title when
            // seriesKey has no "/". For example, seriesKey "Drama/S1" gives "Series/Drama/".
            int seperatorIndex = seriesKey.indexOf("/");
            if (seperatorIndex != -1) {
                test = seriesKey.substring(0, seperatorIndex);
                prefix = "Series" + "/" + test + "/";

            } else {
                prefix = "Series" + "/" + title + "/";
            }

            for (int i = 0; i < length; i++) {
                JSONObject category = categories.getJSONObject(i);
                // optString returns "" for a missing key, so a category without either name field
                // cannot match the non-empty prefix.
                String categoryName = category.optString("media$name");
                if(TextUtils.isEmpty(categoryName))
                    categoryName = category.optString("name");

                if (categoryName.startsWith(prefix)) { //with series title, or "Series/".
                    String subcategoryName =
                            categoryName.substring(prefix.length()); //cut the titlename section.

                    // Continuing the example, "Series/Drama/Season 2" adds "Season 2", while
                    // "Series/Drama/" alone adds nothing.
                    if (!subcategoryName.isEmpty()) {
                        subcategories.add(subcategoryName); //if we have a subcategory name.
                    }
                }
            }
        }
    }
}
