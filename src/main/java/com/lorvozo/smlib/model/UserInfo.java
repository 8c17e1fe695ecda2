package com.lorvozo.smlib.model;

import org.json.JSONObject;

/**
 * The signed-in account: user name, alternate id, platform token, PIN and the two rating
 * profiles. UserManager mirrors it into the SM* preferences.
 */
public class UserInfo {
    private String user;
    private String alternateId;
    private String platformToken;
    private String pin;
    String tvRating;
    String movieTvRating;

    /**
     * Reads a login response. The token and alternate id keep their current values when the
     * response lacks them.
     */
    public void fromJson(JSONObject json) {
        platformToken = json.optString("PlatformToken", platformToken);
        alternateId = json.optString("AlternateId", alternateId);
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAlternateId() {
        return alternateId;
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    public String getPlatformToken() {
        return platformToken;
    }

    public void setPlatformToken(String platformToken) {
        this.platformToken = platformToken;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTvRating() {
        return tvRating;
    }

    public void setTvRating(String tvRating) {
        this.tvRating = tvRating;
    }

    public String getMovieTvRating() {
        return movieTvRating;
    }

    public void setMovieTvRating(String movieTvRating) {
        this.movieTvRating = movieTvRating;
    }
}
