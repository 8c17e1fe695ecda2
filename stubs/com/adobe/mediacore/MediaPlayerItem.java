/*
 * Stand-in for Adobe Primetime's MediaPlayerItem: the loaded state of the current media
 * resource (profiles, audio and caption tracks, live and protection flags), filled from its HLS
 * playlist by the stand-in player.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.info.AudioTrack;
import com.adobe.mediacore.info.ClosedCaptionsTrack;
import com.adobe.mediacore.info.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaPlayerItem {
    private final MediaResource resource;
    private PlaylistLoader.Playlist playlist;
    private AudioTrack selectedAudioTrack;
    private ClosedCaptionsTrack selectedCaptionsTrack;

    MediaPlayerItem(MediaResource resource) {
        this.resource = resource;
    }

    void setPlaylist(PlaylistLoader.Playlist playlist) {
        this.playlist = playlist;
    }

    /** Null until the playlist is loaded. */
    PlaylistLoader.Playlist getPlaylist() {
        return playlist;
    }

    public MediaResource getResource() {
        return resource;
    }

    public boolean isLive() {
        return playlist != null && playlist.live;
    }

    public boolean isProtected() {
        return playlist != null && playlist.encrypted;
    }

    public List<Profile> getProfiles() {
        return playlist != null ? Collections.unmodifiableList(playlist.profiles) : new ArrayList<Profile>();
    }

    public List<AudioTrack> getAudioTracks() {
        return playlist != null ? Collections.unmodifiableList(playlist.audioTracks) : new ArrayList<AudioTrack>();
    }

    /** Null until a track is selected. */
    public AudioTrack getSelectedAudioTrack() {
        return selectedAudioTrack;
    }

    /**
     * @throws IllegalArgumentException for a track this item does not have
     */
    public void selectAudioTrack(AudioTrack track) {
        if (!getAudioTracks().contains(track)) {
            throw new IllegalArgumentException("Unknown audio track " + track + ".");
        }
        selectedAudioTrack = track;
    }

    public List<ClosedCaptionsTrack> getClosedCaptionsTracks() {
        return playlist != null ? Collections.unmodifiableList(playlist.captionTracks) : new ArrayList<ClosedCaptionsTrack>();
    }

    /**
     * @throws IllegalArgumentException for a track this item does not have
     */
    public void selectClosedCaptionsTrack(ClosedCaptionsTrack track) {
        if (!getClosedCaptionsTracks().contains(track)) {
            throw new IllegalArgumentException("Unknown closed captions track " + track + ".");
        }
        selectedCaptionsTrack = track;
    }
}
