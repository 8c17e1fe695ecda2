/*
 * Stand-in for Adobe Primetime's AudioTrack: an audio rendition named by an HLS
 * EXT-X-MEDIA TYPE=AUDIO entry, or the stream's own audio when the playlist lists none.
 */
package com.adobe.mediacore.info;

public final class AudioTrack {
    private final String name;
    private final String language;

    public AudioTrack(String name, String language) {
        this.name = name;
        this.language = language;
    }

    @Override
    public String toString() {
        return name + (language != null ? " (" + language + ")" : "");
    }
}
