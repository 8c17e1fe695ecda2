/*
 * Stand-in for Adobe Primetime's DefaultMediaPlayer: a player with real state but no video
 * decoding.
 *  - replaceCurrentItem loads the HLS playlist on a background thread, then INITIALIZED;
 *    prepareToPlay asks the registered AdvertisingFactory's resolvers for ad breaks (on the loader
 *    thread, as a resolver may ask an ad server), builds the timeline, then PREPARED and onPrepared; play gives PLAYING and onPlayStart; pause gives
 *    PAUSED; reaching the end gives COMPLETE and onPlayComplete; reset gives IDLE and release
 *    RELEASED. A failed download gives ERROR with the notification's NATIVE_ERROR_* metadata.
 *  - The playhead advances with the clock while PLAYING. Media segments are downloaded (not
 *    decoded) ahead of it as far as the BufferControlParameters ask; when the playhead catches up
 *    with them, onBufferStart, then onBufferComplete once enough is loaded again.
 *  - Ad breaks play where playback reaches them and take no content time; the playhead stands
 *    still while their ads run on the clock (onAdBreakStart, onAdStart, onAdProgress,
 *    onAdComplete, onAdBreakComplete). A forward seek over an unplayed break plays it first when
 *    the AdPolicySelector allows, then goes on to the seek target. A click on the view during a
 *    clickable ad gives onAdClick.
 *  - A live playlist is loaded once; at its end playback waits in buffering.
 * Listener calls come on the main thread. Times are milliseconds.
 */
package com.adobe.mediacore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.adobe.mediacore.metadata.MetadataNode;
import com.adobe.mediacore.metadata.TimedMetadata;
import com.adobe.mediacore.qos.LoadInfo;
import com.adobe.mediacore.timeline.Timeline;
import com.adobe.mediacore.timeline.advertising.Ad;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdPolicySelector;
import com.adobe.mediacore.timeline.advertising.ContentResolver;
import com.adobe.mediacore.utils.TimeRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class DefaultMediaPlayer implements MediaPlayer {
    private static final long TICK_INTERVAL = 250;
    private static final int ERROR_LOAD_FAILED = 1;
    private static final int WARNING_INVALID_OPERATION = 100;
    private static final int WARNING_AD_RESOLVER_FAILED = 101;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService loader = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "PrimetimeStandInLoader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<Event, List<EventListener>> listeners = new EnumMap<Event, List<EventListener>>(Event.class);
    private final MediaPlayerView view;

    private AdvertisingFactory adFactory;
    private AdPolicySelector policySelector;
    private ABRControlParameters abrParameters;
    private BufferControlParameters bufferParameters = BufferControlParameters.createDual(2000, 30000);

    private PlayerState status = PlayerState.IDLE;
    private MediaPlayerItem item;
    private Timeline timeline;
    private final List<AdBreak> adBreaks = new ArrayList<AdBreak>();
    private final Set<AdBreak> playedBreaks = new HashSet<AdBreak>();
    /** Changes whenever the item changes, so late results for an older item are dropped. */
    private int itemGeneration;
    /** Changes whenever the playhead jumps, so late segment downloads are dropped. */
    private int loadGeneration;
    private boolean playStarted;
    private long position;
    private long lastTick;
    private boolean buffering;
    private boolean loading;
    private long bufferedBegin;
    private long bufferedEnd;

    private AdBreak currentBreak;
    private List<Ad> currentAds;
    private int adIndex;
    private long adElapsed;
    private int adPercent;
    /** A break a seek jumped over that the policy allowed; it plays without being asked again. */
    private AdBreak approvedBreak;
    /** Where a seek that jumped over a played break goes once the break is over, or -1. */
    private long resumeAfterBreak = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private DefaultMediaPlayer(Context context) {
        for (Event event : Event.values()) {
            listeners.put(event, new CopyOnWriteArrayList<EventListener>());
        }
        view = new MediaPlayerView(context, this);
    }

    public static MediaPlayer create(Context context) {
        return new DefaultMediaPlayer(context);
    }

    // ---- listeners

    @Override
    public void addEventListener(Event event, EventListener listener) {
        Class<?> expected = event == Event.PLAYBACK ? PlaybackEventListener.class
                : event == Event.AD_PLAYBACK ? AdPlaybackEventListener.class : QOSEventListener.class;
        if (!expected.isInstance(listener)) {
            throw new IllegalArgumentException("A " + event + " listener must implement " + expected.getSimpleName() + ".");
        }
        List<EventListener> list = listeners.get(event);
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public void removeEventListener(Event event, EventListener listener) {
        listeners.get(event).remove(listener);
    }

    private List<PlaybackEventListener> playbackListeners() {
        List<PlaybackEventListener> result = new ArrayList<PlaybackEventListener>();
        for (EventListener l : listeners.get(Event.PLAYBACK)) {
            result.add((PlaybackEventListener) l);
        }
        return result;
    }

    private List<AdPlaybackEventListener> adListeners() {
        List<AdPlaybackEventListener> result = new ArrayList<AdPlaybackEventListener>();
        for (EventListener l : listeners.get(Event.AD_PLAYBACK)) {
            result.add((AdPlaybackEventListener) l);
        }
        return result;
    }

    private List<QOSEventListener> qosListeners() {
        List<QOSEventListener> result = new ArrayList<QOSEventListener>();
        for (EventListener l : listeners.get(Event.QOS)) {
            result.add((QOSEventListener) l);
        }
        return result;
    }

    private void setStatus(PlayerState newStatus, MediaPlayerNotification notification) {
        status = newStatus;
        for (PlaybackEventListener l : playbackListeners()) {
            l.onStateChanged(newStatus, notification);
        }
    }

    private void warn(int code, String description) {
        MediaPlayerNotification.Warning warning = new MediaPlayerNotification.Warning(code, description, null);
        for (QOSEventListener l : qosListeners()) {
            l.onOperationFailed(warning);
        }
    }

    // ---- settings

    @Override
    public void registerAdClientFactory(AdvertisingFactory factory) {
        adFactory = factory;
    }

    @Override
    public void setABRControlParameters(ABRControlParameters parameters) {
        // The parameters are only stored here and never read again, so segment choice ignores
        // them, unlike Primetime, which uses them to bound adaptive bitrate switching.
        abrParameters = parameters;
    }

    @Override
    public void setBufferControlParameters(BufferControlParameters parameters) {
        if (parameters == null) {
            throw new IllegalArgumentException("Buffer control parameters are null.");
        }
        bufferParameters = parameters;
    }

    // ---- queries

    @Override
    public MediaPlayerView getView() {
        return view;
    }

    @Override
    public MediaPlayerItem getCurrentItem() {
        return item;
    }

    @Override
    public PlayerState getStatus() {
        return status;
    }

    @Override
    public long getCurrentTime() {
        // This stub gives the content position, the same value as getLocalTime, and it stands
        // still while an ad break plays. In Primetime, current time is measured on a timeline that
        // includes the inserted ad time.
        return position;
    }

    @Override
    public long getLocalTime() {
        return position;
    }

    /** Ad breaks take no content time here, so both timelines are the same. */
    @Override
    public long convertToLocalTime(long time) {
        return time;
    }

    @Override
    public TimeRange getPlaybackRange() {
        PlaylistLoader.Playlist playlist = item != null ? item.getPlaylist() : null;
        return TimeRange.createRange(0, playlist != null ? playlist.duration : 0);
    }

    @Override
    public TimeRange getBufferedRange() {
        if (item == null || item.getPlaylist() == null) {
            return null;
        }
        return TimeRange.createRange(bufferedBegin, bufferedEnd);
    }

    @Override
    public Timeline getTimeline() {
        return timeline;
    }

    // ---- item life cycle

    @Override
    public void replaceCurrentItem(final MediaResource resource) {
        if (status == PlayerState.RELEASED) {
            throw new IllegalStateException("The player has been released.");
        }
        if (resource == null) {
            throw new IllegalArgumentException("The media resource is null.");
        }
        clearItem();
        item = new MediaPlayerItem(resource);
        final MediaPlayerItem loadingItem = item;
        final int generation = itemGeneration;
        for (PlaybackEventListener l : playbackListeners()) {
            l.onReplaceMediaPlayerItem();
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final PlaylistLoader.Playlist playlist = PlaylistLoader.load(resource.getUrl());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == itemGeneration) {
                                loadingItem.setPlaylist(playlist);
                                for (LoadInfo info : playlist.loads) {
                                    for (QOSEventListener l : qosListeners()) {
                                        l.onLoadInfo(info);
                                    }
                                }
                                if (generation == itemGeneration) {
                                    setStatus(PlayerState.INITIALIZED, null);
                                }
                            }
                        }
                    });
                } catch (final PlaylistLoader.LoadException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == itemGeneration) {
                                fail(e);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * @throws IllegalStateException unless the player is INITIALIZED
     */
    @Override
    public void prepareToPlay() {
        if (status != PlayerState.INITIALIZED) {
            throw new IllegalStateException("prepareToPlay needs an INITIALIZED player; it is " + status + ".");
        }
        final int generation = itemGeneration;
        setStatus(PlayerState.PREPARING, null);
        if (generation != itemGeneration || status != PlayerState.PREPARING) {
            return;
        }
        final MediaPlayerItem preparing = item;
        final long duration = item.getPlaylist().duration;
        policySelector = null;
        List<ContentResolver> resolvers = Collections.<ContentResolver>emptyList();
        if (adFactory != null) {
            policySelector = adFactory.createAdPolicySelector(item);
            resolvers = adFactory.createContentResolvers(item);
            if (resolvers == null || resolvers.isEmpty()) {
                ContentResolver resolver = adFactory.createContentResolver(item);
                resolvers = resolver != null ? Collections.singletonList(resolver) : Collections.<ContentResolver>emptyList();
            }
        }
        // Resolvers may ask an ad server, so they run on the loader thread.
        final List<ContentResolver> toResolve = resolvers;
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final List<AdBreak> found = new ArrayList<AdBreak>();
                final List<String> failures = new ArrayList<String>();
                for (ContentResolver resolver : toResolve) {
                    try {
                        for (AdBreak adBreak : resolver.resolve(preparing)) {
                            if (adBreak.getTime() >= 0 && adBreak.getTime() <= duration) {
                                found.add(adBreak);
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        failures.add(resolver.getClass().getSimpleName() + ": " + e.getMessage());
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == itemGeneration && status == PlayerState.PREPARING) {
                            for (String failure : failures) {
                                warn(WARNING_AD_RESOLVER_FAILED, failure);
                            }
                            finishPreparing(generation, found);
                        }
                    }
                });
            }
        });
    }

    private void finishPreparing(int generation, List<AdBreak> resolved) {
        PlaylistLoader.Playlist playlist = item.getPlaylist();
        adBreaks.clear();
        adBreaks.addAll(resolved);
        timeline = new Timeline(adBreaks);
        position = 0;
        bufferedBegin = 0;
        bufferedEnd = 0;

        setStatus(PlayerState.PREPARED, null);
        if (generation != itemGeneration) {
            return;
        }
        if (playlist.width > 0 && playlist.height > 0) {
            for (PlaybackEventListener l : playbackListeners()) {
                l.onSizeAvailable(playlist.height, playlist.width);
            }
        }
        for (PlaybackEventListener l : playbackListeners()) {
            l.onTimelineUpdated();
        }
        for (PlaybackEventListener l : playbackListeners()) {
            l.onPrepared();
        }
        for (TimedMetadata cue : playlist.cues) {
            for (PlaybackEventListener l : playbackListeners()) {
                l.onTimedMetadata(cue);
            }
        }
        if (generation == itemGeneration) {
            loadAhead();
        }
    }

    private void clearItem() {
        itemGeneration++;
        loadGeneration++;
        handler.removeCallbacks(tick);
        item = null;
        timeline = null;
        adBreaks.clear();
        playedBreaks.clear();
        policySelector = null;
        currentBreak = null;
        currentAds = null;
        approvedBreak = null;
        resumeAfterBreak = -1;
        playStarted = false;
        position = 0;
        buffering = false;
        loading = false;
        bufferedBegin = 0;
        bufferedEnd = 0;
    }

    private void fail(PlaylistLoader.LoadException e) {
        itemGeneration++;
        loadGeneration++;
        handler.removeCallbacks(tick);
        buffering = false;
        loading = false;
        MetadataNode metadata = new MetadataNode();
        metadata.setValue("NATIVE_ERROR_CODE", String.valueOf(e.nativeCode));
        metadata.setValue("NATIVE_ERROR_NAME", e.nativeName);
        metadata.setValue("DESCRIPTION", e.getMessage());
        setStatus(PlayerState.ERROR, new MediaPlayerNotification(ERROR_LOAD_FAILED, e.getMessage(), metadata, null));
    }

    /**
     * @throws IllegalStateException once released
     */
    @Override
    public void reset() {
        if (status == PlayerState.RELEASED) {
            throw new IllegalStateException("The player has been released.");
        }
        clearItem();
        setStatus(PlayerState.IDLE, null);
    }

    @Override
    public void release() {
        if (status == PlayerState.RELEASED) {
            return;
        }
        clearItem();
        setStatus(PlayerState.RELEASED, null);
        for (List<EventListener> list : listeners.values()) {
            list.clear();
        }
        loader.shutdownNow();
    }

    // ---- transport

    @Override
    public void play() {
        if (status == PlayerState.PLAYING) {
            return;
        }
        if (status != PlayerState.PREPARED && status != PlayerState.PAUSED && status != PlayerState.SUSPENDED) {
            warn(WARNING_INVALID_OPERATION, "play is not possible in state " + status + ".");
            return;
        }
        setStatus(PlayerState.PLAYING, null);
        if (!playStarted && status == PlayerState.PLAYING) {
            playStarted = true;
            for (PlaybackEventListener l : playbackListeners()) {
                l.onPlayStart();
            }
        }
        if (status == PlayerState.PLAYING) {
            if (currentBreak == null && !buffering && !enoughBuffered()) {
                startBuffering();
            }
            lastTick = SystemClock.elapsedRealtime();
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    public void pause() {
        if (status != PlayerState.PLAYING) {
            warn(WARNING_INVALID_OPERATION, "pause is not possible in state " + status + ".");
            return;
        }
        handler.removeCallbacks(tick);
        setStatus(PlayerState.PAUSED, null);
    }

    @Override
    public void seekToLocalTime(long position) {
        seek(position);
    }

    @Override
    public void seek(long target) {
        if (item == null || item.getPlaylist() == null || (status != PlayerState.PREPARED && status != PlayerState.PLAYING
                && status != PlayerState.PAUSED && status != PlayerState.SUSPENDED && status != PlayerState.COMPLETE)) {
            warn(WARNING_INVALID_OPERATION, "seek is not possible in state " + status + ".");
            return;
        }
        if (currentBreak != null) {
            warn(WARNING_INVALID_OPERATION, "seek is not possible during an ad break.");
            return;
        }
        for (QOSEventListener l : qosListeners()) {
            l.onSeekStart();
        }
        long end = getPlaybackRange().getEnd();
        long destination = Math.max(0, Math.min(target, end));

        // The last unplayed break the seek jumps over.
        AdBreak crossed = null;
        for (AdBreak adBreak : adBreaks) {
            if (!playedBreaks.contains(adBreak) && adBreak.getTime() >= position && adBreak.getTime() < destination) {
                crossed = adBreak;
            }
        }
        if (crossed != null) {
            if (policySelector == null || policySelector.shouldPlayAdBreak(crossed, true)) {
                approvedBreak = crossed;
                resumeAfterBreak = destination;
                destination = crossed.getTime();
            } else {
                for (AdPlaybackEventListener l : adListeners()) {
                    l.onAdBreakSkipped(crossed);
                }
            }
        }
        moveTo(destination);
        if (status == PlayerState.COMPLETE) {
            setStatus(PlayerState.PAUSED, null);
        }
        final int generation = loadGeneration;
        final long landed = destination;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == loadGeneration) {
                    for (QOSEventListener l : qosListeners()) {
                        l.onSeekComplete(landed);
                    }
                }
            }
        });
    }

    /** Jumps the playhead: what was loaded for the old place is dropped. */
    private void moveTo(long destination) {
        position = destination;
        loadGeneration++;
        loading = false;
        bufferedBegin = destination;
        bufferedEnd = destination;
        lastTick = SystemClock.elapsedRealtime();
        loadAhead();
    }

    // ---- clock

    private void onTick() {
        if (status != PlayerState.PLAYING) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long delta = now - lastTick;
        lastTick = now;
        if (currentBreak != null) {
            advanceAd(delta);
        } else {
            advanceContent(delta);
        }
        if (status == PlayerState.PLAYING) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_INTERVAL);
        }
    }

    private void advanceContent(long delta) {
        PlaylistLoader.Playlist playlist = item.getPlaylist();
        long target = position + delta;

        AdBreak due = null;
        for (AdBreak adBreak : adBreaks) {
            if (!playedBreaks.contains(adBreak) && adBreak.getTime() >= position
                    && adBreak.getTime() <= Math.min(target, Math.max(bufferedEnd, position))) {
                due = adBreak;
                break;
            }
        }
        if (due != null) {
            position = due.getTime();
            if (buffering) {
                buffering = false;
                for (QOSEventListener l : qosListeners()) {
                    l.onBufferComplete();
                }
            }
            reachBreak(due);
            return;
        }
        if (buffering) {
            loadAhead();
            return;
        }
        if (!playlist.live && target >= playlist.duration && bufferedEnd >= playlist.duration) {
            position = playlist.duration;
            complete();
            return;
        }
        if (target > bufferedEnd) {
            position = Math.max(position, bufferedEnd);
            startBuffering();
        } else {
            position = target;
        }
        loadAhead();
    }

    private boolean enoughBuffered() {
        PlaylistLoader.Playlist playlist = item.getPlaylist();
        return bufferedEnd >= Math.min(position + bufferParameters.getInitialBufferTime(), playlist.duration);
    }

    private void startBuffering() {
        buffering = true;
        for (QOSEventListener l : qosListeners()) {
            l.onBufferStart();
        }
        loadAhead();
    }

    private void complete() {
        handler.removeCallbacks(tick);
        setStatus(PlayerState.COMPLETE, null);
        for (PlaybackEventListener l : playbackListeners()) {
            l.onPlayComplete();
        }
    }

    // ---- segment loading

    private void loadAhead() {
        if (loading || item == null || item.getPlaylist() == null) {
            return;
        }
        if (!buffering && bufferedEnd - position >= bufferParameters.getPlayBufferTime()) {
            return;
        }
        PlaylistLoader.Segment next = null;
        for (PlaylistLoader.Segment segment : item.getPlaylist().segments) {
            if (segment.end() > bufferedEnd) {
                next = segment;
                break;
            }
        }
        if (next == null) {
            return;
        }
        loading = true;
        final PlaylistLoader.Segment segment = next;
        final int generation = loadGeneration;
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final LoadInfo info = PlaylistLoader.fetch(segment.url, null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == loadGeneration) {
                                loading = false;
                                onSegmentLoaded(segment, info);
                            }
                        }
                    });
                } catch (final PlaylistLoader.LoadException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == loadGeneration) {
                                loading = false;
                                fail(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private void onSegmentLoaded(PlaylistLoader.Segment segment, LoadInfo info) {
        bufferedEnd = Math.max(bufferedEnd, segment.end());
        for (QOSEventListener l : qosListeners()) {
            l.onLoadInfo(info);
        }
        if (buffering && enoughBuffered()) {
            buffering = false;
            lastTick = SystemClock.elapsedRealtime();
            for (QOSEventListener l : qosListeners()) {
                l.onBufferComplete();
            }
        }
        loadAhead();
    }

    // ---- ads

    private void reachBreak(AdBreak adBreak) {
        boolean play = adBreak == approvedBreak || policySelector == null || policySelector.shouldPlayAdBreak(adBreak, false);
        approvedBreak = null;
        if (!play) {
            playedBreaks.add(adBreak);
            for (AdPlaybackEventListener l : adListeners()) {
                l.onAdBreakSkipped(adBreak);
            }
            return;
        }
        currentBreak = adBreak;
        currentAds = new ArrayList<Ad>();
        for (Iterator<Ad> it = adBreak.adsIterator(); it.hasNext(); ) {
            currentAds.add(it.next());
        }
        adIndex = 0;
        for (AdPlaybackEventListener l : adListeners()) {
            l.onAdBreakStart(adBreak);
        }
        startAd(adBreak);
    }

    private void startAd(AdBreak adBreak) {
        if (currentBreak != adBreak) {
            return;
        }
        if (adIndex >= currentAds.size()) {
            finishBreak(adBreak);
            return;
        }
        adElapsed = 0;
        adPercent = 0;
        Ad ad = currentAds.get(adIndex);
        for (AdPlaybackEventListener l : adListeners()) {
            l.onAdStart(adBreak, ad);
        }
        for (AdPlaybackEventListener l : adListeners()) {
            l.onAdProgress(adBreak, ad, 0);
        }
    }

    private void advanceAd(long delta) {
        AdBreak adBreak = currentBreak;
        Ad ad = currentAds.get(adIndex);
        adElapsed += delta;
        long duration = ad.getDuration();
        int percent = duration <= 0 ? 100 : (int) Math.min(100, adElapsed * 100 / duration);
        if (percent != adPercent) {
            adPercent = percent;
            for (AdPlaybackEventListener l : adListeners()) {
                l.onAdProgress(adBreak, ad, percent);
            }
        }
        if (currentBreak == adBreak && adElapsed >= duration) {
            for (AdPlaybackEventListener l : adListeners()) {
                l.onAdComplete(adBreak, ad);
            }
            if (currentBreak == adBreak) {
                adIndex++;
                startAd(adBreak);
            }
        }
    }

    private void finishBreak(AdBreak adBreak) {
        playedBreaks.add(adBreak);
        currentBreak = null;
        currentAds = null;
        if (resumeAfterBreak >= 0) {
            long destination = resumeAfterBreak;
            resumeAfterBreak = -1;
            moveTo(destination);
        }
        lastTick = SystemClock.elapsedRealtime();
        for (AdPlaybackEventListener l : adListeners()) {
            l.onAdBreakComplete(adBreak);
        }
    }

    /** From the view: a click during a clickable ad. */
    void onViewClicked() {
        if (currentBreak == null) {
            return;
        }
        Ad ad = currentAds.get(adIndex);
        if (ad.isClickable()) {
            for (AdPlaybackEventListener l : adListeners()) {
                l.onAdClick(currentBreak, ad, ad.getPrimaryAsset().getAdClick());
            }
        }
    }
}
