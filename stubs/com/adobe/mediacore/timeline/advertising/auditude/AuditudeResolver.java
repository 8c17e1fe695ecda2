/*
 * Stand-in for Adobe Primetime's AuditudeResolver: asks the ad server named by the resource's
 * AuditudeSettings node (its domain, zone and media id) for the ad plan of the media, with
 * GET <domain>/plan?zoneId=<zone>&mediaId=<media id>, and places the breaks it answers. The answer
 * takes the form MetadataResolver reads. An unreachable server or an unreadable answer places no
 * breaks (IllegalArgumentException, which the player reports as a warning).
 * It blocks while it downloads, so the player calls it off the main thread.
 */
package com.adobe.mediacore.timeline.advertising.auditude;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.metadata.DefaultMetadataKeys;
import com.adobe.mediacore.metadata.Metadata;
import com.adobe.mediacore.metadata.MetadataNode;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.ContentResolver;
import com.adobe.mediacore.timeline.advertising.MetadataResolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class AuditudeResolver extends ContentResolver {
    private static final int TIMEOUT_MS = 15000;

    public AuditudeResolver() {
    }

    @Override
    public List<AdBreak> resolve(MediaPlayerItem item) {
        Metadata metadata = item.getResource().getMetadata();
        Metadata settings = metadata instanceof MetadataNode
                ? ((MetadataNode) metadata).getNode(DefaultMetadataKeys.AUDITUDE_METADATA_KEY.getValue()) : null;
        if (settings == null || settings.getValue("domain") == null) {
            return new ArrayList<AdBreak>();
        }
        String domain = settings.getValue("domain");
        String url = (domain.contains("://") ? domain : "http://" + domain) + "/plan?zoneId=" + encode(settings.getValue("zoneId"))
                + "&mediaId=" + encode(settings.getValue("mediaId"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IllegalArgumentException("Ad server answered HTTP " + connection.getResponseCode() + " for " + url);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                in.close();
                return MetadataResolver.parsePlan(body.toString("UTF-8"), url);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Ad server unreachable at " + url + ": " + e, e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value != null ? value : "", "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
