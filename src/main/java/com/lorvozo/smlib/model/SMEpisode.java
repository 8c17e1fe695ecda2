/*
 * Episode model built either from a feed JSON object or from a Parcel. It holds dates, season and
 * episode numbers, credits and the list of SMMediaContent streams. parseJson first lets MediaItem
 * read the shared fields, then fills the episode fields, preferring media$ prefixed keys over
 * plain ones. Progress, the watch threshold, DRM status, director and actors are computed from
 * these fields on demand, and toAnalyticsTitle copies a subset into an SMAnalyticsTitle for
 * tracking.
 */
package com.lorvozo.smlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorvozo.smlib.cache.AppLog;

public class SMEpisode extends MediaItem implements Parcelable {
    /**
     * Used by Android to rebuild episodes from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new EpisodeCreator();
    protected boolean seriesMetadata = false;
    protected boolean featured = false;
    protected String guid = "";
    protected long availableDate = 0;
    protected long expirationDate = 0;
    protected int watchedSeconds = 0;
    protected int durationSeconds = 0;
    protected String season = "";
    protected String episodeNumber = "0";
    protected List mediaContents = new ArrayList();
    protected List credits = new ArrayList();
    protected long addedDate = 0;
    protected long playCountDay = 0;

    public SMEpisode() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be made
     * to the other. seriesMetadata, watchedSeconds, credits, addedDate and playCountDay are not
     * parcelled and come back as their defaults.
     */
    public SMEpisode(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnailUrl = in.readString();
        seriesName = in.readString();
        genre = in.readString();
        guid = in.readString();
        availableDate = in.readLong();
        expirationDate = in.readLong();
        season = in.readString();
        episodeNumber = in.readString();
        durationSeconds = in.readInt();
        keywords = in.readString();

        int mediaCount = in.readInt();
        mediaContents.clear();
        for (int i = 0; i < mediaCount; i++) {
            // Each stream is read inline from the same Parcel, matching the inline writes in
            // writeToParcel.
            mediaContents.add(new SMMediaContent(in));
        }

        boolean[] data = new boolean[1];
        in.readBooleanArray(data);
        featured = data[0];
    }

    /**
     * Creates a SMEpisode from JSONObject
     *
     * @param jsonObject object that should be parsed
     * @return SMEpisode if success, null otherwise
     */
    public static SMEpisode fromJson(JSONObject jsonObject) {
        SMEpisode episode = null;
        try {
            episode = new SMEpisode();
            episode.parseJson(jsonObject);
        } catch (JSONException exception) {
            AppLog.logError("SMEpisode", "JSONException: " + exception.getMessage());
            // Any JSONException from parseJson, including a present key holding the wrong value
            // type, discards the partly filled episode and yields null.
            episode = null;
        }

        return episode;
    }

    public void setWatchedSeconds(int seconds) {
        watchedSeconds = seconds;
    }

    public void setGuid(String uid) {
        guid = uid;
    }
    public void setMediaContents(List contents) {
        mediaContents = contents;
    }
    public void setDurationSeconds(int duration) { durationSeconds = duration; }
    public void setSeason(String season) { this.season = season; }

    @Override
    public void parseJson(JSONObject jsonObject) throws JSONException {
        super.parseJson(jsonObject);

        // A missing key keeps the field default and only logs a warning; a key that is present but
        // holds an unconvertible value throws instead.
        if (jsonObject.has("pl1$episode")) {
            episodeNumber = jsonObject.getString("pl1$episode");
        } else {
            AppLog.logWarning("SMEpisode", "Key pl1$episode is missing");
        }

        if (jsonObject.has("pl1$season")) {
            season = jsonObject.getString("pl1$season");
        } else {
            AppLog.logWarning("SMEpisode", "Key pl1$season is missing");
        }

        // The media$ key wins when both forms are present.
        if (jsonObject.has("media$availableDate")) {
            availableDate = jsonObject.getLong("media$availableDate");
        } else if (jsonObject.has("availableDate")) {
            availableDate = jsonObject.getLong("availableDate");
        } else {
            AppLog.logWarning("SMEpisode", "Key media$availableDate or availableDate is missing");
        }

        if (jsonObject.has("media$expirationDate")) {
            expirationDate = jsonObject.getLong("media$expirationDate");
        } else if (jsonObject.has("expirationDate")) {
            expirationDate = jsonObject.getLong("expirationDate");
        } else {
            AppLog.logWarning("SMEpisode", "Key media$expirationDate or expirationDate is missing");
        }

        if (jsonObject.has("added")) {
            addedDate = jsonObject.getLong("added");
        }

        if (jsonObject.has("pl1$playCountDay")) {
            playCountDay = jsonObject.getLong("pl1$playCountDay");
        }

        // optJSONArray yields null when media$credits is absent or not an array. The plain credits
        // key is then required: getJSONArray throws if it is missing or not an array, so fromJson
        // returns null.
        if (jsonObject.has("media$credits") || jsonObject.has("credits")) {
            JSONArray creditsArray = jsonObject.optJSONArray("media$credits");
            
            if (creditsArray == null) {
                creditsArray = jsonObject.getJSONArray("credits");
            }

            int creditsLength = creditsArray.length();
            for(int i = 0; i < creditsLength; i++){
                JSONObject object = creditsArray.getJSONObject(i);
                MediaContent mc = new MediaContent(object);
                // Entries are appended, so parsing into an object that already holds credits keeps
                // the old ones.
                credits.add(mc);
            }
        }

        JSONArray contentArray;
        if (jsonObject.has("media$content") || jsonObject.has("content")) {
            contentArray = jsonObject.optJSONArray("media$content");

            if (contentArray == null) {
                contentArray = jsonObject.getJSONArray("content");
            }

            int length = contentArray.length();
            for (int i = 0; i < length; i++) {
                SMMediaContent c = SMMediaContent.fromJson(contentArray.getJSONObject(i));
                // A stream that fails to parse is skipped and its index logged, so the list can be
                // shorter than the JSON array while the episode itself still parses.
                if (c != null) {
                    mediaContents.add(c);
                } else {
                    AppLog.logWarning("SMEpisode", "Error while parsing media content number: " + i);
                }
            }
        } else {
            AppLog.logWarning("SMEpisode", "Key media$content is missing");
        }
    }

    public void setEpisodeNumber(String ep) {
        this.episodeNumber = ep;
    }

    @Override
    protected void parseCategory(JSONObject jsonObject) {
        super.parseCategory(jsonObject);
        String typ = jsonObject.optString("media$name");
        // Falls back to name when media$name is missing or empty.
        if (TextUtils.isEmpty(typ)) {
            typ = jsonObject.optString("name", "");
        }

        // Substring match: any category name containing SeriesMetadata sets the flag, and nothing
        // here clears it again.
        if (typ.contains("SeriesMetadata")) {
            seriesMetadata = true;
        }
    }

    public void setFeatured(boolean isFeature) {
        featured = isFeature;
    }

    public String getDirector() {
        // Returns the value of the first credit whose role is director, or null when no credit has
        // that role.
        for (int i=0; i<credits.size(); i++){
            if (((MediaContent) credits.get(i)).getRole().equals("director")){
                return ((MediaContent) credits.get(i)).getValue();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List getActors() {
        // Collects the value of every actor credit in credit order, giving an empty list when
        // there are none.
        List actorNames = new ArrayList<String>();
        for (int i=0; i<credits.size(); i++){
            if (((MediaContent) credits.get(i)).getRole().equals("actor")){
                actorNames.add(((MediaContent) credits.get(i)).getValue());
            }
        }
        return actorNames;
    }

    public boolean isSeriesMetadata() { return seriesMetadata; }
    public String getGuid() { return guid; }
    public long getAvailableDate() { return availableDate; }
    public long getExpirationDate() { return expirationDate; }
    public int getWatchedSeconds() { return watchedSeconds;}
    /**
     * 97% of the duration, truncated: 1800 s gives 1746 s, and 100 s gives 97 s.
     */
    public int getWatchThresholdSeconds() { return (int)(durationSeconds * 0.97f); }
    public int getDurationSeconds() { return durationSeconds; }
    public float getProgress() {
        // Ratio of watched to total seconds, so 450 of 1800 gives 0.25. A zero or negative
        // duration gives 0, and the result is not capped at 1.
        if (durationSeconds > 0) {
            return (Float.valueOf(watchedSeconds) / Float.valueOf(durationSeconds));
        } else {
            return 0;
        }
    }
    public String getSeason() { return season; }
    public String getEpisodeNumber() { return episodeNumber; }
    public List getMediaContents() { return mediaContents; }
    public boolean isFeatured() { return featured; }

    public boolean hasDrmContent() {
        boolean isDrmContent = false;
        if (mediaContents != null && mediaContents.size() > 0) {
            for (SMMediaContent content : (List<SMMediaContent>)mediaContents) {
                // Plain substring test on each stream's asset types; the first match ends the
                // scan.
                if (content.getAssetTypes().contains("HLSAdobeAccessDRM")) {
                    isDrmContent = true;
                    break;
                }
            }
        }

        return isDrmContent;
    }

    public SMAnalyticsTitle toAnalyticsTitle() {
        // Copies only the fields set below, so id, description, thumbnail, dates, watched seconds
        // and credits stay at their defaults in the result. The media contents list is passed by
        // reference, so both objects share the same list.
        SMAnalyticsTitle title = new SMAnalyticsTitle();
        title.setTitle(this.title);
        title.setSeriesName(this.seriesName);
        title.setGenre(this.genre);
        title.setGuid(this.guid);
        title.setSeason(this.season);
        title.setEpisodeNumber(this.episodeNumber);
        title.setFeatured(this.featured);
        // The DRM flag is captured now from this episode's streams; isDrmRequired also checks the
        // shared list again later.
        title.setDrmRequired(this.hasDrmContent());
        title.setDurationSeconds(this.getDurationSeconds());
        title.setCategories(this.getCategories());
        title.setMediaContents(this.getMediaContents());
        return title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(description);
        out.writeString(thumbnailUrl);
        out.writeString(seriesName);
        out.writeString(genre);
        out.writeString(guid);
        out.writeLong(availableDate);
        out.writeLong(expirationDate);
        out.writeString(season);
        out.writeString(episodeNumber);
        out.writeInt(durationSeconds);
        out.writeString(keywords);

        // Writes the stream count first so the Parcel constructor knows how many SMMediaContent
        // entries to read back.
        out.writeInt(mediaContents.size());
        for (SMMediaContent content : (List<SMMediaContent>)mediaContents) {
            content.writeToParcel(out, flags);
        }

        // featured goes last, as a one-element boolean array, matching the read in the Parcel
        // constructor; SMAnalyticsTitle appends its own fields after this.
        out.writeBooleanArray(new boolean[]{ featured });
    }
}
