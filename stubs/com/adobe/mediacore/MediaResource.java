/*
 * Stand-in for Adobe Primetime's MediaResource: the URL of a stream, its type and the metadata
 * (ad settings) that goes with it.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.metadata.Metadata;

public final class MediaResource {

    public enum Type {
        HLS
    }

    private final String url;
    private final Type type;
    private final Metadata metadata;

    /**
     * @throws IllegalArgumentException for an empty URL or a missing type
     */
    public MediaResource(String url, Type type, Metadata metadata) {
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("Media resource URL is empty.");
        }
        if (type == null) {
            throw new IllegalArgumentException("Media resource type is missing.");
        }
        this.url = url;
        this.type = type;
        this.metadata = metadata;
    }

    public String getUrl() {
        return url;
    }

    public Type getType() {
        return type;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
