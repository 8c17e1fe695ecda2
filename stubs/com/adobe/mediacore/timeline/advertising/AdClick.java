/*
 * Stand-in for Adobe Primetime's AdClick: the click-through of an ad.
 */
package com.adobe.mediacore.timeline.advertising;

public final class AdClick {
    private final String url;

    AdClick(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "AdClick[url=" + url + "]";
    }
}
