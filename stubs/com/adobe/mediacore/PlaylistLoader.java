/*
 * Part of the Adobe Primetime stand-in (not an Adobe class): downloads an HLS playlist and its
 * segments. A master playlist gives the profiles, audio and caption renditions, and its first
 * variant is loaded as the media playlist; a media playlist gives the segments, the duration,
 * whether the stream is live (no EXT-X-ENDLIST) or encrypted (EXT-X-KEY), and its cue tags.
 * Segments are only downloaded, never decoded.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.info.AudioTrack;
import com.adobe.mediacore.info.ClosedCaptionsTrack;
import com.adobe.mediacore.info.Profile;
import com.adobe.mediacore.metadata.MetadataNode;
import com.adobe.mediacore.metadata.TimedMetadata;
import com.adobe.mediacore.qos.LoadInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlaylistLoader {
    static final int NATIVE_IO_ERROR = 1;
    static final int NATIVE_PLAYLIST_ERROR = 2;
    private static final int TIMEOUT_MS = 15000;
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    static final class Segment {
        final String url;
        final long start;
        final long duration;

        Segment(String url, long start, long duration) {
            this.url = url;
            this.start = start;
            this.duration = duration;
        }

        long end() {
            return start + duration;
        }
    }

    static final class Playlist {
        boolean live;
        boolean encrypted;
        long duration;
        long width;
        long height;
        final List<Profile> profiles = new ArrayList<Profile>();
        final List<AudioTrack> audioTracks = new ArrayList<AudioTrack>();
        final List<ClosedCaptionsTrack> captionTracks = new ArrayList<ClosedCaptionsTrack>();
        final List<Segment> segments = new ArrayList<Segment>();
        final List<TimedMetadata> cues = new ArrayList<TimedMetadata>();
        final List<LoadInfo> loads = new ArrayList<LoadInfo>();
    }

    /** A failed download or an unusable playlist, with the native code and name it reports. */
    static final class LoadException extends Exception {
        final int nativeCode;
        final String nativeName;

        LoadException(int nativeCode, String nativeName, String message) {
            super(message);
            this.nativeCode = nativeCode;
            this.nativeName = nativeName;
        }
    }

    private PlaylistLoader() {
    }

    /** Downloads url; the body is returned when keep is set, and otherwise only counted. */
    static LoadInfo fetch(String url, ByteArrayOutputStream keep) throws LoadException {
        long started = System.currentTimeMillis();
        long size = 0;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status >= 400) {
                    ((HttpURLConnection) connection).disconnect();
                    throw new LoadException(status, "HTTP_ERROR", "HTTP " + status + " for " + url);
                }
            }
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    size += read;
                    if (keep != null) {
                        keep.write(buffer, 0, read);
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new LoadException(NATIVE_IO_ERROR, "IO_ERROR", "Unable to load " + url + ": " + e);
        }
        return new LoadInfo(url, size, System.currentTimeMillis() - started);
    }

    static Playlist load(String url) throws LoadException {
        Playlist playlist = new Playlist();
        String text = fetchText(url, playlist);
        String mediaUrl = url;
        if (text.contains("#EXT-X-STREAM-INF")) {
            mediaUrl = readMaster(url, text, playlist);
            text = fetchText(mediaUrl, playlist);
        } else {
            playlist.profiles.add(new Profile(0, url));
        }
        readMedia(mediaUrl, text, playlist);
        if (playlist.audioTracks.isEmpty()) {
            playlist.audioTracks.add(new AudioTrack("default", null));
        }
        if (playlist.captionTracks.isEmpty()) {
            playlist.captionTracks.add(new ClosedCaptionsTrack(ClosedCaptionsTrack.DefaultCCTypes.CC1.name()));
        }
        return playlist;
    }

    private static String fetchText(String url, Playlist playlist) throws LoadException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        playlist.loads.add(fetch(url, body));
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        if (!text.startsWith("#EXTM3U")) {
            throw new LoadException(NATIVE_PLAYLIST_ERROR, "PLAYLIST_ERROR", "Not an HLS playlist: " + url);
        }
        return text;
    }

    /** Returns the URL of the first variant. */
    private static String readMaster(String url, String text, Playlist playlist) throws LoadException {
        String firstVariant = null;
        Map<String, String> pendingVariant = null;
        for (String rawLine : text.split("\r?\n")) {
            String line = rawLine.trim();
            if (line.startsWith("#EXT-X-MEDIA:")) {
                Map<String, String> attributes = attributes(line);
                if ("AUDIO".equals(attributes.get("TYPE"))) {
                    playlist.audioTracks.add(new AudioTrack(attributes.get("NAME"), attributes.get("LANGUAGE")));
                } else if ("CLOSED-CAPTIONS".equals(attributes.get("TYPE"))) {
                    String id = attributes.get("INSTREAM-ID");
                    playlist.captionTracks.add(new ClosedCaptionsTrack(id != null ? id : attributes.get("NAME")));
                }
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                pendingVariant = attributes(line);
            } else if (pendingVariant != null && line.length() > 0 && !line.startsWith("#")) {
                String variantUrl = resolve(url, line);
                playlist.profiles.add(new Profile(parseInt(pendingVariant.get("BANDWIDTH")), variantUrl));
                if (firstVariant == null) {
                    firstVariant = variantUrl;
                    String resolution = pendingVariant.get("RESOLUTION");
                    if (resolution != null && resolution.indexOf('x') > 0) {
                        playlist.width = parseInt(resolution.substring(0, resolution.indexOf('x')));
                        playlist.height = parseInt(resolution.substring(resolution.indexOf('x') + 1));
                    }
                }
                pendingVariant = null;
            }
        }
        if (firstVariant == null) {
            throw new LoadException(NATIVE_PLAYLIST_ERROR, "PLAYLIST_ERROR", "Master playlist lists no variant: " + url);
        }
        return firstVariant;
    }

    private static void readMedia(String url, String text, Playlist playlist) throws LoadException {
        long time = 0;
        long pendingDuration = -1;
        boolean ended = false;
        for (String rawLine : text.split("\r?\n")) {
            String line = rawLine.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                try {
                    pendingDuration = Math.round(Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * 1000);
                } catch (NumberFormatException e) {
                    throw new LoadException(NATIVE_PLAYLIST_ERROR, "PLAYLIST_ERROR", "Bad segment duration \"" + line + "\" in " + url);
                }
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (line.startsWith("#EXT-X-KEY:")) {
                String method = attributes(line).get("METHOD");
                if (method != null && !"NONE".equals(method)) {
                    playlist.encrypted = true;
                }
            } else if (line.startsWith("#EXT-X-CUE") || line.startsWith("#EXT-X-DATERANGE")) {
                int colon = line.indexOf(':');
                MetadataNode cue = new MetadataNode();
                cue.setValue("value", colon >= 0 ? line.substring(colon + 1) : "");
                playlist.cues.add(new TimedMetadata(colon >= 0 ? line.substring(1, colon) : line.substring(1), time, playlist.cues.size(), cue));
            } else if (pendingDuration >= 0 && line.length() > 0 && !line.startsWith("#")) {
                playlist.segments.add(new Segment(resolve(url, line), time, pendingDuration));
                time += pendingDuration;
                pendingDuration = -1;
            }
        }
        if (playlist.segments.isEmpty() || time <= 0) {
            throw new LoadException(NATIVE_PLAYLIST_ERROR, "PLAYLIST_ERROR", "Media playlist has no segments: " + url);
        }
        playlist.duration = time;
        playlist.live = !ended;
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<String, String>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            attributes.put(matcher.group(1), value);
        }
        return attributes;
    }

    private static String resolve(String base, String reference) throws LoadException {
        try {
            return new URL(new URL(base), reference).toString();
        } catch (IOException e) {
            throw new LoadException(NATIVE_PLAYLIST_ERROR, "PLAYLIST_ERROR", "Bad URI \"" + reference + "\" in " + base);
        }
    }

    private static int parseInt(String value) {
        try {
            return value != null ? Integer.parseInt(value.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
