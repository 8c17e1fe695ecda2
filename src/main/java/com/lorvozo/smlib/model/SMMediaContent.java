/*
 * Describes one media stream file: its format, size, bitrate, audio and video properties,
 * checksum, URL and asset types. fromJson creates an instance and runs parseJson, which reads each
 * key if present and otherwise keeps the field's default. Where a plain alternative exists, the
 * plfile$ prefixed key is preferred. The Parcel constructor and writeToParcel move the same fields
 * in the same order, and SMEpisode writes and reads these objects inline inside its own parcel.
 */
package com.lorvozo.smlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorvozo.smlib.cache.AppLog;

/**
 * Media content model class. Include: Video/Audio streams.
 */
public class SMMediaContent implements Parcelable {

    private int audioChannels = 0;
    private int audioSampleRate = 0;
    private int bitrate = 0;
    private String checksumKey = "";
    private String checksum = "";
    private String contentType = "";
    private float duration = 0;
    private String expression = "";
    private long fileSize = 0;
    private float frameRate = 0;
    private String format = "";
    private int height = 0;
    private boolean isDefault = false;
    private String language = "";
    private float sourceTime = 0;
    private String url = "";
    private int width = 0;
    private boolean locked = false;
    private String assetTypes = "";

    /**
     * Lets Android rebuild a stream from a Parcel when it is parcelled on its own rather than
     * inside an episode.
     */
    public static final Parcelable.Creator CREATOR = new MediaContentCreator();

    public SMMediaContent() { }

    public SMMediaContent(Parcel in) {
        audioChannels = in.readInt();
        audioSampleRate = in.readInt();
        bitrate = in.readInt();
        checksumKey = in.readString();
        checksum = in.readString();
        contentType = in.readString();
        duration = in.readFloat();
        expression = in.readString();
        fileSize = in.readLong();
        frameRate = in.readFloat();
        format = in.readString();
        height = in.readInt();
        // Booleans travel as a single byte, 1 for true and 0 for false, matching writeToParcel.
        isDefault = in.readByte() == 1;
        language = in.readString();
        sourceTime = in.readFloat();
        url = in.readString();
        width = in.readInt();
        locked = in.readByte() == 1;
        assetTypes = in.readString();
    }

    /**
     * Returns null when a present key has the wrong JSON type or a non-numeric number string.
     */
    public static SMMediaContent fromJson(JSONObject jsonObject) {
        SMMediaContent contentMedia = null;
        try {
            contentMedia = new SMMediaContent();
            contentMedia.parseJson(jsonObject);
        } catch (JSONException exception) {
            AppLog.logError("SMMediaContent", "JSONException: " + exception.getMessage());
            // A partly filled object is discarded, never returned.
            contentMedia = null;
        } catch (NumberFormatException exception) {
            AppLog.logError("SMMediaContent", "NumberFormatException: " + exception.getMessage());
            contentMedia = null;
        }

        return contentMedia;
    }

    private void parseJson(JSONObject jsonObject) throws JSONException {
        // getInt and the other typed getters throw JSONException when a present key holds an
        // incompatible value, and fromJson turns that into null.
        if (jsonObject.has("plfile$audioChannels")) audioChannels = jsonObject.getInt("plfile$audioChannels");
        if (jsonObject.has("plfile$audioSampleRate")) audioSampleRate = jsonObject.getInt("plfile$audioSampleRate");
        if (jsonObject.has("plfile$bitrate")) bitrate = jsonObject.getInt("plfile$bitrate");

        if (jsonObject.has("plfile$checksums")) {
            JSONObject checksumsObject = jsonObject.getJSONObject("plfile$checksums");
            // Only the first key the iterator yields is kept, along with its value; an empty
            // checksums object leaves both fields empty.
            Iterator<String> iterator = checksumsObject.keys();

            if (iterator.hasNext()) {
                String key = iterator.next();
                checksumKey = key;
                checksum = checksumsObject.getString(key);
            }
        }

        // plfile$contentType takes priority; the plain contentType key is read only when the
        // prefixed one is absent.
        if (jsonObject.has("plfile$contentType")) {
            contentType = jsonObject.getString("plfile$contentType");
        } else if (jsonObject.has("contentType")) {
            contentType = jsonObject.getString("contentType");
        }

        if (jsonObject.has("plfile$duration")) {
            String tmp = jsonObject.getString("plfile$duration");
            // Duration arrives as a string. Float.valueOf throws NumberFormatException on a
            // non-numeric value, and fromJson catches it and returns null. Frame rate and source time are
            // parsed the same way.
            duration = Float.valueOf(tmp);
        } else if (jsonObject.has("duration")) {
            duration = Float.valueOf(jsonObject.getString("duration"));
        }

        if (jsonObject.has("plfile$expression")) expression = jsonObject.getString("plfile$expression");
        if (jsonObject.has("plfile$fileSize")) fileSize = jsonObject.getLong("plfile$fileSize");

        if (jsonObject.has("plfile$frameRate")) {
            frameRate = Float.valueOf(jsonObject.getString("plfile$frameRate"));
        }

        if (jsonObject.has("plfile$format")) format = jsonObject.getString("plfile$format");
        if (jsonObject.has("plfile$height")) height = jsonObject.getInt("plfile$height");
        if (jsonObject.has("plfile$isDefault")) isDefault = jsonObject.getBoolean("plfile$isDefault");
        if (jsonObject.has("plfile$language")) language = jsonObject.getString("plfile$language");

        if (jsonObject.has("plfile$sourceTime")) {
            sourceTime = Float.valueOf(jsonObject.getString("plfile$sourceTime"));
        }

        // Same priority rule as the content type: the plain url key is only a fallback.
        if (jsonObject.has("plfile$url")) {
            url = jsonObject.getString("plfile$url");
        } else if (jsonObject.has("url")) {
            url = jsonObject.getString("url");
        }

        if (jsonObject.has("plfile$width")) width = jsonObject.getInt("plfile$width");
        if (jsonObject.has("locked")) locked = jsonObject.getBoolean("locked");

        // optString gives an empty string for a missing key, so the plain assetTypes key is
        // consulted whenever the prefixed value is missing or empty.
        assetTypes = jsonObject.optString("plfile$assetTypes", "");
        if (TextUtils.isEmpty(assetTypes)) {
            assetTypes = jsonObject.optString("assetTypes", "");
        }
    }

    public float getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
    public String getAssetTypes() {
        return assetTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order here must match the Parcel constructor exactly, since Parcel values carry no
        // names.
        out.writeInt(audioChannels);
        out.writeInt(audioSampleRate);
        out.writeInt(bitrate);
        out.writeString(checksumKey);
        out.writeString(checksum);
        out.writeString(contentType);
        out.writeFloat(duration);
        out.writeString(expression);
        out.writeLong(fileSize);
        out.writeFloat(frameRate);
        out.writeString(format);
        out.writeInt(height);
        out.writeByte((byte)(isDefault ? 1 : 0));
        out.writeString(language);
        out.writeFloat(sourceTime);
        out.writeString(url);
        out.writeInt(width);
        out.writeByte((byte)(locked ? 1 : 0));
        out.writeString(assetTypes);
    }
}
