/*
 * Stand-in for Adobe ADMS ADMS_MediaState: the state of one media item that ADMS_MediaMeasurement
 * is tracking (name, length, player, current offset, whether it is playing, time played).
 */
package com.adobe.adms.mediameasurement;

public class ADMS_MediaState {
    public String name;
    public double length;
    public String playerName;
    public double offset;
    public boolean isPlaying;
    public double timePlayed;
    public boolean complete;

    ADMS_MediaState(String name, double length, String playerName) {
        this.name = name;
        this.length = length;
        this.playerName = playerName;
    }
}
