/*
 * Hosts a media player inside a fragment and drives its whole life. onActivityCreated reads the
 * launching intent, picks a resume position from the video history cache, creates the player, QoS
 * provider and ad and error monitors, then posts the start task and passes the intent to the
 * subclass's handleIntent. Helper listener and task objects are built with this fragment and read
 * or write its package-visible state, such as playerReady, adPlaying, lastKnownStatus,
 * pendingCommand and resumePosition. onPause saves the position and pauses, onResume restarts the
 * clock and may restart loading, and onDestroy releases the player and unregisters listeners.
 * Subclasses extend it through handleIntent and the empty hook methods.
 */
package com.lorvozo.smadobeprimetime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.adobe.mediacore.AdvertisingFactory;
import com.adobe.mediacore.BufferControlParameters;
import com.adobe.mediacore.DefaultMediaPlayer;
import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.MediaResource;
import com.adobe.mediacore.info.ClosedCaptionsTrack;
import com.adobe.mediacore.info.Profile;
import com.adobe.mediacore.metadata.AuditudeSettings;
import com.adobe.mediacore.metadata.DefaultMetadataKeys;
import com.adobe.mediacore.metadata.Metadata;
import com.adobe.mediacore.metadata.MetadataNode;
import com.adobe.mediacore.qos.QOSProvider;
import com.adobe.mediacore.timeline.Timeline;
import com.adobe.mediacore.timeline.TimelineMarker;
import com.lorvozo.smadobeprimetime.metrics.AdMonitor;
import com.lorvozo.smadobeprimetime.metrics.MetricsFactory;
import com.lorvozo.smadobeprimetime.metrics.MetricsListener;
import com.lorvozo.smadobeprimetime.metrics.PlaybackErrorCodes;
import com.lorvozo.smadobeprimetime.utils.PeriodicTicker;
import com.lorvozo.smadobeprimetime.utils.TickListener;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.model.GooglePlayServicesLocationHandler;
import com.lorvozo.smlib.model.LocationStateListener;
import com.lorvozo.smlib.model.VideoHistoryCache;
import com.lorvozo.smlib.model.VideoHistoryItem;
import com.lorvozo.smlib.model.SMAnalyticsTitle;
import com.lorvozo.smlib.model.task.ConcurrentTask;
import com.lorvozo.smlib.model.task.SmilTask;
import com.lorvozo.templateapp.activity.R;
import com.lorvozo.templateapp.app.TemplateApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base for player screens; as a LocationStateListener it receives the geo-check callbacks
 * that checkGeoBlock subscribes it to.
 */
public abstract class BasePlayerFragment extends Fragment implements LocationStateListener {
    final String logTag = "[ADOBEPRIMETIME]::" + BasePlayerFragment.class.getSimpleName();
    private final String positionKey = "current_player_position";
    private final String stateKey = "current_player_state";
    private final String clockName = "PlaybackClock";
    /**
     * Read from the "IsLive" extra; when true, no ad client factory is registered and no ad
     * metadata is built.
     */
    protected boolean isLive;
    SMAnalyticsTitle analyticsTitle;
    final String closedCaptionType = ClosedCaptionsTrack.DefaultCCTypes.CC1.name();
    /**
     * Read by onUserTouch and onResume to decide whether to resume or re-show pause;
     * releaseResources sets it to RELEASED.
     */
    protected MediaPlayer.PlayerState lastKnownStatus = MediaPlayer.PlayerState.IDLE;
    MediaPlayer.PlayerState currentStatus = MediaPlayer.PlayerState.IDLE;

    Handler handler = new Handler();

    boolean hasTimelineMarkers = false;
    boolean overlayShown = false;
    int retryCount = 0;
    String mediaUrl;
    boolean userPaused = false;
    String contentId;
    MediaPlayer player;
    protected boolean controlsEnabled = true;
    protected PlayerControlBar controlBar;
    long lastPosition = 0;
    PlayerAdFragment adInfoFragment;
    private FrameLayout playerContainer;
    private View rootView;
    private final MediaPlayer.PlaybackEventListener playbackListener;
    private final MediaPlayer.AdPlaybackEventListener adPlaybackListener;
    PeriodicTicker clock;
    private TickListener clockListener;
    private AdMonitor adMonitor;
    private PlaybackErrorCodes errorCodes;
    /**
     * Compared in onPause against the current time. It is reset to 0 after each pause, and with 0
     * the difference is the whole epoch time, so recentlyPaused comes out false.
     */
    long pauseTimestamp = 0;
    private boolean recentlyPaused = false;
    /**
     * Reported to onPlaybackPositionChanged on release instead of the player time while an ad is
     * playing.
     */
    long savedAdPosition;
    private MediaPlayer.PlayerState savedPlayerState;
    AlertDialog errorDialog;
    /**
     * Unlocked on pause, destroy and geo block; if still set in onResume, loading is restarted
     * through postStartPlayback and handleIntent.
     */
    ConcurrentTask mediaRequest;
    private QOSProvider qosProvider;
    boolean qosEnabled = false;
    boolean qosReady = false;

    private final MediaPlayer.QOSEventListener qosListenerField;
    ProgressBar bufferingSpinner;
    View.OnTouchListener touchListener;
    private final TouchClickListener touchHandler;
    private final PlayerEventListener controlListener;

    Intent intent;
    long startPosition;
    /**
     * Start point taken from history or saved in onPause; getCurrentPosition falls back to it
     * until the player is ready.
     */
    long resumePosition;
    long duration;
    /**
     * True only when resuming from a saved history position; createMediaPlayer passes it to the ad
     * factory as its noMidRoll flag.
     */
    boolean startOver;
    long seekTarget;
    /**
     * Last control action that was set aside, replayed by runLastIgnoredCommand; pendingArgs must
     * hold a SeekEvent when this is SEEK.
     */
    PlaybackAction pendingCommand;
    PlayerEvent pendingArgs;
    long pendingSeekPosition;
    boolean seekPending;
    MediaPlayerAnalytics analytics;

    boolean adPlaying;
    boolean playerReady;
    boolean isPlaying;
    long viewWidth;
    long viewHeight;
    private final MetricsListener metricsListenerField;

    /**
     * Each listener is created once and kept in a final field, so releasePlayer and
     * unregisterListeners can remove the very instances that were added.
     */
    public BasePlayerFragment() {
        playbackListener = new PlayerPlaybackListener(this);
        adPlaybackListener = new AdEventListener(this);
        qosListenerField = new QosEventListener(this);
        touchHandler = new PlayerTouchListener(this);
        controlListener = new PlayerControlBarListener(this);
        metricsListenerField = new ContentSourceListener(this);
    }

    /**
     * Passes a null listener, matching the null listener used in requestAudioFocus.
     */
    private void releaseAudioFocus() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
        AppLog.logInfo(logTag + "#abandonAudioFocus()", "Abandoned audio focus.");
    }

    /**
     * Needs a player with a current item; logs the bitrate of every profile the item reports.
     */
    final void logProfileBitrates() {
        List profileList = player.getCurrentItem().getProfiles();

        Iterator iterator = profileList.iterator();

        while (iterator.hasNext()) {
            Profile pf = (Profile) iterator.next();
            AppLog.logInfo(logTag + "debugBitrate #showProfiles()", "Profile bitrate: " + pf.getBitrate());
        }
    }

    final void postPlaybackTask() {
        // startClock always sets clockListener to a UiMessageBridge, so this cast holds while the
        // clock is registered.
        handler.post(new PlaybackProgressTask((UiMessageBridge) clockListener));
    }

    final boolean isPlaybackSupported() {
        return true;
    }

    /**
     * Example: before playerReady, or after the player is released, a resumePosition of 120000 is
     * returned instead of the player's local time.
     */
    private long getCurrentPosition() {
        return playerReady && player != null ? player.getLocalTime() : resumePosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_player, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before the super call; it needs rootView from onCreateView and the activity's
        // views, which exist by now.
        initFromIntent(getActivity().getIntent());
        AppLog.debug(logTag, "onActivityCreated 1111");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Order matters here: the control bar is found before it is configured, and resumePosition and
     * startOver are settled before createPlayer, because createMediaPlayer reads startOver. The
     * monitors are built last because they take the player.
     */
    protected void initFromIntent(Intent intent) {
        FragmentActivity activity = getActivity();
        isLive = intent.getBooleanExtra("IsLive", false);
        playerContainer = (FrameLayout) rootView.findViewById(R.id.playerFrame);
        findControlBar();
        controlBar.setAdMode(isLive);
        controlBar.bindPlayButton(activity.findViewById(R.id.btnPlayerControlPlayPause));
        adInfoFragment = (PlayerAdFragment) activity.getSupportFragmentManager().findFragmentById(R.id.playerAdInfo);
        bufferingSpinner = (ProgressBar) activity.findViewById(R.id.pbBufferingSpinner);

        CustomFrameLayout cfl = (CustomFrameLayout) activity.findViewById(R.id.playerFrame);
        cfl.addListener(new ScheduledRefreshListener(this));

        // The intent must carry this extra, since setVisible is called on it directly.
        analyticsTitle = (SMAnalyticsTitle) intent.getParcelableExtra("videoAnalytics");

        analyticsTitle.setVisible(isLive);

        contentId = intent.getStringExtra("videoContentId");
        boolean startFromBeginning = intent.getBooleanExtra("videoStartOverOption", false);

        VideoHistoryItem historyItem = VideoHistoryCache.getInstance().getItem(contentId);

        // Three cases. Start-over resets to 0 with startOver false; a history entry with a
        // position above 0 resumes there with startOver true; otherwise the fields keep their
        // current values. Example: history holds 90000, so resumePosition becomes 90000 and
        // startOver becomes true.
        if (startFromBeginning) {
            resumePosition = 0;
            startOver = false;
        } else if (historyItem != null) {
            long historyPosition = historyItem.getPlaybackPosition();
            if (historyPosition > 0) {
                //only if there's a position saved in the history
                //should we start from that position
                resumePosition = historyPosition;
                startOver = true; //to record the startOver status
            }
        }

        // The QoS provider attaches to the player, so it must follow createPlayer; the start task
        // is only posted, so it runs after this method and handleIntent return.
        createPlayer();
        createQosProvider();
        postStartPlayback();
        handleIntent(intent);

        this.intent = intent;

        // Both monitors are stopped in stopMonitoring during onDestroy; the error monitor reports
        // through metricsListenerField.
        adMonitor = MetricsFactory.createAdMonitor(true, player);
        errorCodes = MetricsFactory.createErrorMonitor(player);
        errorCodes.setListener(metricsListenerField);
    }

    /**
     * Overridable lookup of the control bar fragment; controls start hidden.
     */
    protected void findControlBar() {
        controlBar = (PlayerControlBar) getActivity().getSupportFragmentManager().findFragmentById(R.id.playerCtrlBarFragment);
        controlBar.hideControls();
    }

    /**
     * Builds the player, starts analytics and the load event, and puts the player view into the
     * container. Touch handling is wired to both the container and the player view, then the
     * one-second clock is started and the subclass hook runs.
     */
    private void createPlayer() {
        AppLog.logInfo(logTag + "#createPlayer", "Creating player.");

        player = createMediaPlayer();
        analytics = new MediaPlayerAnalytics(player, analyticsTitle);//initialize media analytics
        analytics.initialize();

        analytics.trackVideoLoad();

        playerContainer.addView(player.getView());
        playerContainer.setOnTouchListener(touchHandler);
        playerContainer.setOnClickListener(touchHandler);
        player.getView().setOnTouchListener(touchHandler);

        startClock();
        onPlayerCreated(player);
    }

    protected void onPlayerCreated(MediaPlayer player) {

    }

    /**
     * Uses the application context so the provider does not hold the activity.
     */
    private void createQosProvider() {
        AppLog.logInfo(this.logTag + "#createQosProvider", "Creating QoS provider.");
        this.qosProvider = new QOSProvider(this.getActivity().getApplicationContext());
        this.qosProvider.attachMediaPlayer(player);
    }

    /**
     * Ad settings are added only when the content is not live and both the zone id and the domain
     * are non-empty. createMediaPlayer uses the same test, so the ad factory and its metadata are
     * present together or not at all.
     */
    private Metadata buildMetadata() {
        MetadataNode metadataNode = new MetadataNode();

        SharedConfig settings = SmApplication.getInstance().getSharedConfig();
        String auditudeZone = settings.getAuditudeZoneId();
        String domain = settings.getAuditudeDomain();

        if (!isLive && !TextUtils.isEmpty(auditudeZone) && !TextUtils.isEmpty(domain)) {
            AuditudeSettings auditude = new AuditudeSettings();
            auditude.setZoneId(auditudeZone);
            String defaultMediaId = settings.getAuditudeDefaultMediaId();
            // Example: with prefix "p_", contentId "abc" gives "p_abc"; a null or empty contentId
            // uses prefix plus the default media id.
            auditude.setMediaId(settings.getAuditudeMediaIdPrefix() + (contentId == null || contentId.length() == 0 ? defaultMediaId : contentId));
            auditude.setDomain(domain);

            Metadata targetingMetadata = new MetadataNode();
            targetingMetadata.setValue("vid", contentId);
            targetingMetadata.setValue("vmap", "yes");
            targetingMetadata.setValue("cmsid", settings.getPublisherTagCmsId());

            Metadata customMetadata = new MetadataNode();
            // Either all custom values go into targeting as a single cust_params string, or they
            // are added as separate keys to the custom metadata.
            if (settings.isCustomParamsAsTarget()) {
                targetingMetadata.setValue("cust_params", buildCustomParams());
            } else {
                addDefaultMetadata(customMetadata);
            }

            auditude.setTargetingParameters(targetingMetadata);

            // Added to the custom metadata in both branches when configured.
            String iu = settings.getAuditudeIu();
            if (!TextUtils.isEmpty(iu)) {
                customMetadata.setValue("iu", iu);
            }

            auditude.setCustomParameters(customMetadata);

            auditude.setDefaultMediaId(settings.getAuditudeMediaIdPrefix() + settings.getAuditudeDefaultMediaId());
            auditude.setCreativeRepackagingEnabled(true);

            metadataNode.setNode(DefaultMetadataKeys.AUDITUDE_METADATA_KEY.getValue(), auditude);
        }

        // The subclass hook runs whether or not ad settings were added.
        addExtraMetadata(metadataNode, contentId, analyticsTitle);

        return metadataNode;
    }

    protected void addExtraMetadata(MetadataNode metadataNode, String contentId, SMAnalyticsTitle analyticsTitle) {

    }

    /**
     * Region keeps only ASCII letters and digits, so "New York" becomes "NewYork"; a null or empty
     * bdu is sent as "none".
     */
    private void addDefaultMetadata(Metadata metadata) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String region = "";
        if (preferences != null) {
            region = preferences.getString("region", "").replaceAll("[^A-Za-z0-9]", "");
        }

        metadata.setValue("vmap", "yes");
        metadata.setValue("market", region);
        metadata.setValue("device", SmApplication.getInstance().getDeviceType());
        metadata.setValue("version", SmApplication.getInstance().getVersionName());
        String bdu = ((TemplateApplication) SmApplication.getInstance()).getBdu();
        metadata.setValue("bdu", bdu == null || bdu.equals("") ? "none" : bdu);
    }

    /**
     * Builds the query-style string, for example
     * "device=phone&bdu=none&version=1.0&market=NewYork&vmap=yes". A non-empty ad custom params
     * string is appended after an extra "&".
     */
    private String buildCustomParams() {
        String SECTION_LABEL = "device=%s&bdu=%s&version=%s&market=%s&vmap=%s";
        String format;

        TemplateApplication templateApp = (TemplateApplication) SmApplication.getInstance();
        String deviceId = templateApp.getDeviceType();
        String bduText = templateApp.getBdu();
        String bdu = bduText == null || bduText.equals("") ? "none" : bduText;
        String version = SmApplication.getInstance().getVersionName();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String region = "";
        if (preferences != null) {
            region = preferences.getString("region", "").replaceAll("[^A-Za-z0-9]", "");
        }
        String vmap = "yes";

        format = String.format(SECTION_LABEL, deviceId, bdu, version, region, vmap);

        String videoTitleForAd = templateApp.getAdCustomParams();
        if (!TextUtils.isEmpty(videoTitleForAd)) {
            return String.format("%s&%s", format, videoTitleForAd);
        }
        return format;
    }

    /**
     * Synchronized so a replay and a new pending command do not interleave. A pending PAUSE is
     * kept, not cleared, while the player is not ready, so it is tried again on a later call. The
     * other commands are replayed through the control bar and then cleared.
     */
    final synchronized void runLastIgnoredCommand() {
        if (pendingCommand == null) {
            return;
        }

        if (pendingCommand == PlaybackAction.PAUSE && !playerReady) {
            AppLog.logInfo(logTag + "#runLastIgnoredCommand()", "Ignoring the pause event");
            return;
        }
        AppLog.logInfo(logTag + "#runLastIgnoredCommand()", "Performing last ignored event: " + pendingCommand.getLabel());
        switch (pendingCommand) {
            case PLAY:
                controlBar.onPlayRequested();
                break;
            case PAUSE:
                controlBar.onPauseRequested();
                break;
            case STOP:
                controlBar.showReplayIcon();
                break;
            case SEEK:
                // Cast requires that a SEEK command was stored together with its SeekEvent.
                SeekEvent se = (SeekEvent) pendingArgs;
                long ms = se.getPosition();
                controlBar.seekTo(ms);
                break;
        }
        pendingCommand = null;
        pendingArgs = null;
    }

    /**
     * Registers playback, ad and QoS listeners; the ad client factory is added only under the same
     * condition buildMetadata uses for ad settings.
     */
    private MediaPlayer createMediaPlayer() {
        MediaPlayer player = DefaultMediaPlayer.create(getActivity().getApplicationContext());
        player.addEventListener(MediaPlayer.Event.PLAYBACK, playbackListener);
        player.addEventListener(MediaPlayer.Event.AD_PLAYBACK, adPlaybackListener);
        player.addEventListener(MediaPlayer.Event.QOS, qosListenerField);
        SharedConfig settings = SmApplication.getInstance().getSharedConfig();
        String auditudeZone = settings.getAuditudeZoneId();
        String domain = settings.getAuditudeDomain();
        if (!isLive && !TextUtils.isEmpty(auditudeZone) && !TextUtils.isEmpty(domain)) {
            player.registerAdClientFactory(createAdvertisingFactory(startOver));
        }
        return player;
    }

    private AdvertisingFactory createAdvertisingFactory(boolean noMidRoll) {
        return new PlayerAdvertisingFactory(this, noMidRoll);
    }

    /**
     * An IllegalArgumentException is logged and passed to the reportBufferError hook, and
     * prepareMedia still goes on to replace the item.
     */
    private void applyBufferControlParams() {
        try {
            player.setBufferControlParameters(createBufferControlParameters());
        } catch (IllegalArgumentException ex) {
            AppLog.logError(logTag + "#setBufferControlParams", "Unable to apply buffering params: " + ex.getMessage() + ".");
            reportBufferError("Unable to apply buffering params: " + ex.getMessage() + ".");
        }
    }

    /**
     * Passes 6000 ms and 30000 ms, in that order, to createDual.
     */
    private BufferControlParameters createBufferControlParameters() {
        long bufferStartup = 6 * 1000; //6s
        long bufferRateLimit = 30 * 1000; //30s

        return BufferControlParameters.createDual(bufferStartup, bufferRateLimit);
    }

    /**
     * Ticks every 1000 ms into a UiMessageBridge. The control bar listener is added only if the
     * bar exists, which initFromIntent ensures by calling findControlBar before createPlayer.
     */
    private void startClock() {
        lastPosition = 0;
        clock = new PeriodicTicker(clockName, 1000);
        clockListener = new UiMessageBridge(this);
        clock.addListener(clockListener);
        if (controlBar != null) {
            controlBar.addListener(controlListener);
        }
    }

    protected void onPlaybackPositionChanged(long time, boolean isAd) {

    }

    /**
     * Reports the final position first, while the player still exists, because getCurrentPosition
     * reads it. Then it stops monitors, unregisters listeners, removes the view, releases the
     * player and marks the state RELEASED.
     */
    private void releaseResources() {
        onPlaybackPositionChanged(adPlaying ? savedAdPosition : getCurrentPosition(), adPlaying);
        stopMonitoring();
        unregisterListeners();

        playerContainer.removeAllViews();

        if (player != null) {
            releasePlayer(player);
            player = null;
        }

        this.lastKnownStatus = MediaPlayer.PlayerState.RELEASED;
    }

    void reportBufferError(String errorMessage) {

    }

    /**
     * Fits the video inside the container while keeping its aspect ratio. Example: a 1920x1080
     * container with a 640x480 movie (ratio 1.333 against 1.778) keeps the height and gives
     * 1440x1080. A 2.35 ratio movie keeps the width and gives 1920x817. Zero movie dimensions fill
     * the container.
     */
    void setPlayerViewSize(long movieWidth, long movieHeight) {
        if (player == null || player.getView() == null) {
            AppLog.logError(logTag + "#setPlayerViewSize", "Unable to find player view.");
            return;
        }
        FrameLayout playerEl = (FrameLayout) rootView.findViewById(R.id.playerFrame);

        int screenWidth = playerEl.getWidth();
        int screenHeight = playerEl.getHeight();

        float screenRatio = (float) screenWidth / screenHeight;

        if (movieWidth == 0 || movieHeight == 0) {
            movieWidth = screenWidth;
            movieHeight = screenHeight;
        }

        float movieRatio = (float) movieWidth / movieHeight;

        AppLog.logInfo(logTag + "#setPlayerViewSize", "Original movie size: " + movieWidth + "x" + movieHeight + " ScreenSize: " + screenWidth + "X" + screenHeight);

        if (movieRatio <= screenRatio) {
            screenWidth = (int) (screenHeight * movieRatio);
        } else {
            screenHeight = (int) (screenWidth * (1 / movieRatio));
        }

        AppLog.logInfo(logTag + "#setPlayerViewSize", "Setting player view size to: " + screenWidth + "x" + screenHeight);
        player.getView().setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight, Gravity.CENTER));
    }

    /**
     * Delegates to the player, which must not be null.
     */
    protected long convertToLocalTime(long inMilliSeconds) {
        return player.convertToLocalTime(inMilliSeconds);
    }

    /**
     * xPosition is a ratio of the width. A touch between 0.15 and 0.85 asks the bar to show, and
     * controls are allowed only when they are enabled and the buffering spinner is hidden.
     * Separately, any touch during a paused or suspended ad resumes playback.
     */
    public void onUserTouch(float xPosition) {
        AppLog.logInfo(logTag + "::UserActionEventListener#onTouch", "Handling onTouch user action: ratio=" + xPosition + ".  _lastKnownStatus" + lastKnownStatus + " isAdPlaying:" + adPlaying);

        boolean touchInMiddle = xPosition > 0.15F && xPosition < 0.85F;
        if (touchInMiddle && bufferingSpinner != null)
            controlBar.requestShow(controlsEnabled && bufferingSpinner.getVisibility() != View.VISIBLE, adPlaying);

        if (adPlaying
                && (lastKnownStatus == MediaPlayer.PlayerState.PAUSED
                || lastKnownStatus == MediaPlayer.PlayerState.SUSPENDED)) {
            controlBar.onPlayRequested();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Requests transient focus that may duck other audio, with no focus-change listener; a refusal
     * is not acted on.
     */
    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AppLog.logInfo(logTag + "#requestAudioFocus()", "Gained audio focus.");
        }
    }

    @Override
    public void onWrongCountry() {
        showGeoBlockDialog();
    }

    @Override
    public void onSearchingTimeout() {
    }

    @Override
    public void onAllowedCountry() {
    }

    protected void onPlaybackStarted(String mediaUrl, String contentId, SMAnalyticsTitle anaTitle, long startPosition, ArrayList cuePoints, MediaPlayer player) {
    }

    /**
     * Posted to the handler, which is bound to the looper of the thread that constructed the
     * fragment, so the task runs later on that thread.
     */
    final void postStartPlayback() {
        handler.post(new ShowVideoViewTask(this));
    }

    final void postSeekUpdate() {
        handler.post(new HideVideoViewTask(this));
    }

    /**
     * Unlocks any pending media request before releasing the player and stops listening for
     * location state.
     */
    @Override
    public void onDestroy() {
        AppLog.debug(logTag, "onDestroy 666");
        if (mediaRequest != null) {
            mediaRequest.unlock();
        }
        releaseResources();

        GooglePlayServicesLocationHandler.getInstance()
                .removeStateListener(this);
        super.onDestroy();
    }

    /**
     * Example: if pauseTimestamp was set 3000 ms ago, recentlyPaused becomes true, and 6000 ms ago
     * gives false. Position and paused flag go into history only in the PLAYING or PAUSED state,
     * and a playing video is then paused through the control bar, the same path as a user pause.
     */
    @Override
    public void onPause() {
        AppLog.debug(logTag, "onPause 5555");

        // true when paused again within five seconds of the last recorded timestamp
        recentlyPaused = System.currentTimeMillis() - pauseTimestamp < 5000;
        pauseTimestamp = 0;

        if (mediaRequest != null) {
            mediaRequest.unlock();
        }

        if (controlBar != null) {
            controlBar.hideControls();
        }

        if (clock != null) {
            clock.stop();
        }

        if (player != null) {
            if (player.getStatus() == MediaPlayer.PlayerState.PLAYING || player.getStatus() == MediaPlayer.PlayerState.PAUSED) {
                savedPlayerState = player.getStatus();
                //save playback position
                resumePosition = player.getLocalTime();
                VideoHistoryCache.getInstance().addItem(new VideoHistoryItem(contentId, resumePosition, player.getStatus() == MediaPlayer.PlayerState.PAUSED));
            }

            if (player.getStatus() == MediaPlayer.PlayerState.PLAYING) {
                controlBar.onPauseRequested();
            }
        }

        releaseAudioFocus();
        super.onPause();

    }

    /**
     * Unless an ad should resume, the play button is re-enabled and a paused state is re-shown.
     * The clock restarts, then exactly one branch runs: a pending media request restarts loading,
     * a recent ad pause resumes the ad with the play button hidden, or a paused live stream shows
     * the play button.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug(logTag, "onResume 222");
        if (!shouldResumeAd()) {
            controlBar.setPlayEnabled(true);
            if (adPlaying) {
                controlBar.setPlayButtonVisible(true);
            }
            if (lastKnownStatus == MediaPlayer.PlayerState.PAUSED
                    || lastKnownStatus == MediaPlayer.PlayerState.SUSPENDED) {
                controlBar.onPauseRequested();
            }
        }

        requestAudioFocus();
        // clock is nulled only by unregisterListeners during onDestroy, so it is still set here.
        clock.start();

        if (mediaRequest != null) {
            postStartPlayback();
            handleIntent(intent);
        } else if (shouldResumeAd()) {
            controlBar.onPlayRequested();
            controlBar.setPlayButtonVisible(false);
        } else if ((lastKnownStatus == MediaPlayer.PlayerState.PAUSED
                || lastKnownStatus == MediaPlayer.PlayerState.SUSPENDED) && isLive) {
            controlBar.setPlayButtonVisible(true);
        }
    }

    /**
     * Listeners are removed before release so no events reach the fragment afterwards; an
     * exception from release is printed and swallowed so cleanup continues.
     */
    private void releasePlayer(MediaPlayer player) {
        player.removeEventListener(MediaPlayer.Event.PLAYBACK, playbackListener);
        player.removeEventListener(MediaPlayer.Event.AD_PLAYBACK, adPlaybackListener);
        player.removeEventListener(MediaPlayer.Event.QOS, qosListenerField);

        analytics.endSession();

        try {
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMonitoring() {
        adMonitor.stop();
        errorCodes.stop();
    }

    /**
     * Nulling these makes the null checks in onPause and startClock skip them after teardown.
     */
    private void unregisterListeners() {
        if (controlBar != null) {
            controlBar.removeListener(controlListener);
            controlBar = null;
        }

        if (clock != null) {
            clock.removeListener(clockListener);
            clock = null;
            clockListener = null;
        }
    }

    /**
     * Marker times are in milliseconds and cue points in whole seconds, so 90500 becomes 90.
     * hasTimelineMarkers is true when at least one marker exists.
     */
    protected void trackTimelineMarkers() {
        ArrayList<TimelineMarker> markers = getTimelineMarkers();
        ArrayList<Integer> cuePoints = new ArrayList<>();

        for (TimelineMarker marker : markers) {
            cuePoints.add((int) (marker.getTime() / 1000));
        }

        analytics.trackCuePoints(cuePoints);
        hasTimelineMarkers = cuePoints.size() > 0;

        AppLog.debug(logTag, "tracked TimelineSize:" + cuePoints.size());
    }

    /**
     * Copies the markers into a new list; it is empty when the player has no timeline.
     */
    final ArrayList<TimelineMarker> getTimelineMarkers() {
        Timeline timeline = this.player.getTimeline();
        ArrayList<TimelineMarker> aTimeline = new ArrayList<>();
        if (timeline != null) {
            for (Iterator it = timeline.timelineMarkers(); it.hasNext(); ) {
                TimelineMarker marker = (TimelineMarker) it.next();
                aTimeline.add(marker);
            }
            return aTimeline;
        }

        return aTimeline;
    }

    /**
     * reset clears the current item, then prepareMedia builds and sets a fresh resource.
     */
    final void resetPlayer() {
        AppLog.logError(logTag, "Reset player.");
        player.reset();
        prepareMedia();
    }

    /**
     * The SMIL request runs on the shared thread pool and reports to PlaybackCallback; the geo
     * check starts right away without waiting for it.
     */
    protected void fetchStreamUrl(String mediaUrl) {
        PlaybackCallback callback = new PlaybackCallback(this);
        SmilTask task = new SmilTask(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaUrl});
        checkGeoBlock();
    }

    /**
     * Runs only when location services are enabled in config. A known wrong country shows the
     * block dialog at once. Otherwise this fragment subscribes for state callbacks and the handler
     * connects or starts tracking, depending on whether location is already enabled.
     */
    private void checkGeoBlock() {
        SharedConfig config = SmApplication.getInstance().getSharedConfig();
        if (config.isLocationServicesEnabled()) {
            if (GooglePlayServicesLocationHandler.getInstance().isWrongCountry()) {
                showGeoBlockDialog();
            } else {
                if (GooglePlayServicesLocationHandler.getInstance().isLocationEnabled()) {
                    GooglePlayServicesLocationHandler.getInstance().addStateListener(this);
                    GooglePlayServicesLocationHandler.getInstance().connect();
                } else {
                    GooglePlayServicesLocationHandler.getInstance().startTracking(null, this);
                }
            }
        }
    }

    void setControlsEnabled(boolean valid) {
        if (valid) {
            controlBar.enableControls();
        } else {
            controlBar.disableControls();
        }
    }

    /**
     * Built on the application's current activity and not cancelable, so the only way out is the
     * OK button. Playback is paused, the pending request unlocked and the player reset.
     */
    private void showGeoBlockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmApplication.getInstance().getCurrentActivity());

        builder.setTitle(R.string.geo_block_title);
        builder.setMessage(R.string.geo_block_description);

        builder.setPositiveButton(R.string.OK, new FinishActivityListener(this));

        builder.setCancelable(false);
        builder.show();

        controlBar.onPauseRequested();

        if (mediaRequest != null) {
            mediaRequest.unlock();
        }

        if (player != null) {
            player.reset();
        }

    }

    /**
     * Always HLS; returns null when mediaUrl is unset. Metadata is rebuilt on every call, so
     * config changes take effect on the next prepare.
     */
    public MediaResource createMediaResource() {
        String url = mediaUrl;
        MediaResource.Type platform = MediaResource.Type.valueOf("HLS");
        return url != null && platform != null ? new MediaResource(url, platform, buildMetadata()) : null;
    }

    /**
     * True only when an ad is playing and the last onPause came within five seconds of
     * pauseTimestamp.
     */
    protected boolean shouldResumeAd() {
        return adPlaying && recentlyPaused;
    }

    protected void postShowOverlay() {
        handler.post(new ShowControlsTask(this));
    }

    /**
     * Buffer parameters are applied before the item is replaced. Argument and state errors are
     * sent to analytics and shown as the generic platform error with isClickAway false.
     */
    protected void prepareMedia() {

        AppLog.logInfo(logTag + "#prepareMedia", "Current time before media resource is set: " + this.player.getCurrentTime() + ".");
        try {
            MediaResource resource = createMediaResource();
            applyBufferControlParams();
            player.replaceCurrentItem(resource);
        } catch (IllegalArgumentException e) {
            analytics.trackScreen(e.getMessage());
            showErrorDialog(getActivity().getString(R.string.video_error_platform_general), false);
        } catch (IllegalStateException e) {
            analytics.trackScreen(e.getMessage());
            showErrorDialog(getActivity().getString(R.string.video_error_platform_general), false);
        }
    }

    /**
     * Cancels a dialog that is still showing, so at most one error dialog is visible, and keeps
     * the new one in errorDialog.
     */
    protected void showErrorDialog(String message, final boolean isClickAway) {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(message);

        builder.setPositiveButton(R.string.OK, new SettingsDialogClickListener(this, isClickAway));
        builder.setCancelable(false);
        errorDialog = builder.show();
    }

    protected abstract void handleIntent(Intent intent);

    /**
     * Position and duration are milliseconds cast to int for the result extras; before the player
     * is ready, the position is resumePosition.
     */
    public void closeWithResult() {
        Intent returnIntent = new Intent();
        final long currentPos = getCurrentPosition();
        AppLog.debug(logTag, "currentPos is before closing the video : " + currentPos);
        returnIntent.putExtra("videoPlaybackPosition", (int) currentPos);
        AppLog.debug(logTag, "duration is before closing the video : " + duration);
        returnIntent.putExtra("videoDuration", (int) duration);
        if (playerReady) {
        }

        getActivity().setResult(Activity.RESULT_OK, returnIntent);
    }

    /**
     * Forwards a click to the player's view.
     */
    public void notifyViewClicked() {
        player.getView().notifyClick();
    }
}
