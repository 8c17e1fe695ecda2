/*
 * A value holder for one download: its owner, label, source url and the stored body or file value.
 * Only the url and the local file value have getters.
 */
package com.lorvozo.smlib.cache;

/**
 * Result of a download
 */
public class DownloadResult {
    final ResourceDownloader owner;
    private String name = null;
    private String url = null;
    private String localFile = null;

    public DownloadResult(final ResourceDownloader downloader, final String label, final String url,
                          final String localFile) {
        this.owner = downloader;
        this.name = label;
        this.url = url;
        this.localFile = localFile;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalFile() {
        return localFile;
    }
}
