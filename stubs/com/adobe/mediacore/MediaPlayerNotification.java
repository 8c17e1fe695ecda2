/*
 * Stand-in for Adobe Primetime's MediaPlayerNotification: an error or warning from the player,
 * with a code, a description, metadata and the notification that caused it. An error that came
 * from a download carries NATIVE_ERROR_CODE (a number: the HTTP status, or 1 when the connection
 * failed and 2 when the playlist could not be used), NATIVE_ERROR_NAME and DESCRIPTION.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.metadata.Metadata;
import com.adobe.mediacore.metadata.MetadataNode;

public class MediaPlayerNotification {

    /** A failed operation that leaves the player usable. */
    public static class Warning extends MediaPlayerNotification {
        Warning(int code, String description, MediaPlayerNotification innerNotification) {
            super(code, description, new MetadataNode(), innerNotification);
        }
    }

    private final int code;
    private final String description;
    private final Metadata metadata;
    private final MediaPlayerNotification innerNotification;

    MediaPlayerNotification(int code, String description, Metadata metadata, MediaPlayerNotification innerNotification) {
        this.code = code;
        this.description = description;
        this.metadata = metadata;
        this.innerNotification = innerNotification;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public MediaPlayerNotification getInnerNotification() {
        return innerNotification;
    }

    @Override
    public String toString() {
        return "code=" + code + " description=" + description + " metadata=" + metadata;
    }
}
