/*
 * Turns a featured-content JSON string into a list of sections, each holding one lead MediaItem
 * and a list of further tiles. Two input shapes are accepted. If the string parses as a JSON
 * object, it is read as a "Lineups" array of named sections with their tiles. Otherwise it is read
 * as a bare JSON array in which every element becomes its own one-tile section. In that array
 * form, each tile's image is also requested through the shared static image loader when one has
 * been set.
 */
package com.lorvozo.smlib.model;

import java.util.ArrayList;
import java.util.List;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.ImageUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeaturedSection {
    private String sectionName;
    private MediaItem leadTile;
    private List tiles;

    /**
     * A shared Volley ImageLoader. Only the bare-array branch of parseSections uses it, and only
     * when it is non-null; otherwise no images are requested.
     */
    public static com.android.volley.toolbox.ImageLoader imageCache = null;

    public FeaturedSection(String name, MediaItem lead, List tiles) {
        setSectionName(name);
        setLeadTile(lead);
        setTiles(tiles);
    }

    /**
     * Returns null rather than a partial list when any JSON read fails. Callers must therefore
     * handle null as well as an empty list.
     */
    public static ArrayList parseSections(String jsonmockdata) {
        ArrayList sections = new ArrayList();
        try {
            JSONObject data;

            // A failure to parse the input as an object is not an error here. It only selects the
            // bare-array branch below.
            try {
                data = new JSONObject(jsonmockdata);
            } catch (Exception ignored) {
                ignored.printStackTrace();
                data = null;
            }

            if (data != null) {

                JSONArray sectionsObj = data.getJSONArray("Lineups");
                AppLog.debug("FeaturedSection", "Parsing size " + sectionsObj.length());
                for (int i = 0; i < sectionsObj.length(); i++) {
                    JSONObject sectionObj = sectionsObj.getJSONObject(i);

                    String sectionName = sectionObj.getString("SectionName");

                    JSONArray tilesObj = sectionObj.getJSONArray("Tiles");
                    ArrayList tiles = new ArrayList();

                    for (int t = 0; t < tilesObj.length(); t++) {
                        JSONObject tileObj = tilesObj.getJSONObject(t);
                        MediaItem item = new MediaItem();

                        // JSON keys map onto MediaItem setters by position rather than by name.
                        // The three image URLs end up in subtitle, airDate and rating, and
                        // TileTitle is stored through setThumbnailUrl.
                        item.setTitle(tileObj.getString("LinkTypeName"));
                        item.setSortOrder(tileObj.getInt("LinkType"));
                        item.setUrl(tileObj.getString("Link"));

                        item.setThumbnailUrl(tileObj.getString("TileTitle"));

                        item.setDescription(tileObj.getString("TileSubtitle"));

                        String rawThumbnailUrl = tileObj.getString("TileThumbnailImage");
                        // Both hero URLs read the same key, so rating and airDate always receive
                        // the same string in this branch.
                        String rawScreenshotUrl = tileObj.getString("HeroImageiPad");
                        String rawPlayerCloseScreenshotUrl = tileObj.getString("HeroImageiPad");

                        // Relative image paths are resolved against the data host
                        if (rawThumbnailUrl.indexOf("http") != 0) {
                            rawThumbnailUrl = "http://tiles.example/" + rawThumbnailUrl;
                            rawScreenshotUrl = "http://tiles.example/" + rawScreenshotUrl;
                            rawPlayerCloseScreenshotUrl = "http://tiles.example/" + rawPlayerCloseScreenshotUrl;
                        }

                        item.setSubtitle(rawThumbnailUrl);
                        item.setRating(rawPlayerCloseScreenshotUrl);
                        item.setAirDate(rawScreenshotUrl);
                        item.setDescription(tileObj.getString("TileSubtitle"));

                        tiles.add(item);
                    }


                    // A section whose Tiles array is empty is dropped. Otherwise the first tile is
                    // removed to become the lead, so getTiles() holds the remaining tiles only.
                    if (tiles.isEmpty() == false) {
                        MediaItem lead = (MediaItem) tiles.remove(0);

                        FeaturedSection section = new FeaturedSection(sectionName, lead, tiles);
                        sections.add(section);
                    }
                }
            } else {
                JSONArray sectionsObj = new JSONArray(jsonmockdata);
                AppLog.debug("FeaturedSection", "Parsing size " + sectionsObj.length());

                // Set to the element count before the loop begins, so it is in place before any
                // image request below is made.
                MediaItem.pendingLoads = sectionsObj.length();
                for (int i = 0; i < sectionsObj.length(); i++) {

                    JSONObject sectionObj = sectionsObj.getJSONObject(i);

                    ArrayList tiles = new ArrayList();
                    MediaItem item = new MediaItem();

                    // Sections built in the array form have an empty name.
                    String sectionName = "";

                    item.setTitle(sectionObj.getString("hpLinkType"));
                    String link = null;
                    // The link key depends on hpLinkType. EpisodeDetail and MovieDetail read
                    // hpAssetId, SeriesDetail reads hpCategoryId, and Url reads hpExternalUrl. Any
                    // other type leaves the URL null.
                    if (item.getTitle().equals("EpisodeDetail") || item.getTitle().equals("MovieDetail")) {
                        link = sectionObj.getString("hpAssetId");
                    } else if (item.getTitle().equals("SeriesDetail")) {
                        link = sectionObj.getString("hpCategoryId");
                    } else if(item.getTitle().equals("Url")) {
                        link = sectionObj.getString("hpExternalUrl");
                    }

                    item.setUrl(link);

                    item.setThumbnailUrl(sectionObj.getString("hpFeaturedTitle"));

                    item.setDescription(sectionObj.getString("hpFeaturedSubtitle"));

                    String genre = sectionObj.getString("hpGenre");
                    String year = sectionObj.getString("hpReleaseYear");
                    String credit = sectionObj.getString("hpShortDescription");

                    String rawThumbnailUrl = sectionObj.getString("hpAndroidTabletImage");
                    String rawPlayerCloseScreenshotUrl = sectionObj.getString("hpAndroidPhoneImage");

                    // Relative image paths are resolved against the data host
                    if (rawThumbnailUrl.indexOf("http") != 0) {
                        rawThumbnailUrl = "http://featured.example/" + rawThumbnailUrl;
                        rawPlayerCloseScreenshotUrl = "http://featured.example/" + rawPlayerCloseScreenshotUrl;
                    }

                    item.setGenre(genre);
                    // The release year is stored through setLanguage, and the two image URLs go
                    // into airDate (tablet image) and rating (phone image).
                    item.setLanguage(year);
                    item.setCredit(credit);
                    item.setRating(rawPlayerCloseScreenshotUrl);
                    item.setAirDate(rawThumbnailUrl);

                    if (imageCache != null) {
                        String cacheKey, rawUrl = rawThumbnailUrl;
                        // Tablets request the tablet image and other devices the phone image. The
                        // sized URL is used as the cache key, and the item itself is passed as the
                        // loader's listener.
                        if (!SmApplication.getInstance().isTablet()) {
                            rawUrl = rawPlayerCloseScreenshotUrl;
                        }

                        cacheKey = ImageUrls.buildSizedUrl(rawUrl, true, true);

                        imageCache.get(cacheKey, item);
                    }

                    tiles.add(item);
                    // The list always holds exactly one item at this point, so each element yields
                    // a section whose lead is that item and whose tile list is empty.
                    if (tiles.isEmpty() == false) {
                        MediaItem lead = (MediaItem) tiles.remove(0);
                        FeaturedSection section = new FeaturedSection(sectionName, lead, tiles);
                        sections.add(section);
                    }
                }
            }


        } catch (Exception e) {
            AppLog.logError("FeaturedSection", e.getMessage());
            sections = null;
        }
        return sections;
    }


    public String getSectionName() {
        return sectionName;
    }

    public void setLeadTile(MediaItem leadTile) {
        this.leadTile = leadTile;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }


    public void setTiles(List tiles) {
        this.tiles = tiles;
    }

    public List getTiles() {
        return tiles;
    }

    public MediaItem getLeadTile() {
        return leadTile;
    }


}
