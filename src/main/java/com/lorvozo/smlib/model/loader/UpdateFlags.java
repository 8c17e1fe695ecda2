/*
 * Runs the startup sequence as a chain of asynchronous steps, and each step's callback object
 * reports back into this class. init stores the caller and launches any unfinished config fetch
 * and update check. When both are done and no update is required, tryFinishInit starts
 * authorization, the country check and the content chain (series, episodes, featured, or episodes
 * then featured). Startup finishes only when featured data and the token step are done and
 * location is not blocked; state then becomes 3 and the caller's onInitDone fires. Every error
 * goes through onInitError, which resets state to 0 and reports a numbered code.
 */
package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.IntegerIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.FeedFetchHelper;
import com.lorvozo.smlib.cache.FeaturedFetchHelper;
import com.lorvozo.smlib.cache.ResourceDownloader;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.FeaturedSection;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.PlaybackHistoryManager;
import com.lorvozo.smlib.startup.StartupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used by the ConfigManager to run the startup initialization flow.
 */
public class UpdateFlags {

    /**
     * Static, so it is shared by every instance and survives restart; once UpdateLoadCallback sets
     * it, tryFinishInit returns before authorization and content fetches.
     */
    public static boolean updateRequired = false;
    protected ConfigCallback callback;
    /**
     * Each step callback's completed flag records a finished step and is kept across onInitError,
     * so a later init resumes where the last run stopped; only restart clears all of them.
     */
    protected UpdateLoadCallback updateLoadCallback = new UpdateLoadCallback(this);
    /**
     * Starts true, so finishing waits until checkCountry or onLocationServiceChanged clears it.
     */
    protected boolean locationBlocked = true;
    protected boolean setupEnabled = true;
    // 0 = idle, 1 = starting, 3 = ready
    protected int state = 0;
    protected SmApplication app;
    private ConfigLoadCallback configLoadCallback = new ConfigLoadCallback(this);
    private SeriesMetaLoadCallback seriesMetaLoadCallback = new SeriesMetaLoadCallback(this);
    private FeaturedLoadCallback featuredLoadCallback = new FeaturedLoadCallback(this);
    private EpisodesLoadCallback episodesLoadCallback = new EpisodesLoadCallback(this);
    private TokenLoadCallback tokenLoadCallback = new TokenLoadCallback(this);
    /**
     * Read once from a resource flag; true starts the content chain with series metadata, false
     * starts it with episodes.
     */
    private final boolean fetchSeries;

    public UpdateFlags(SmApplication app) {
        this.app = app;
        fetchSeries = app.getResources().getBoolean(IntegerIds.activity_splash_fetchSeriesInsteadOfMovies);
    }

    // removes SpecificShow / SpecificVideo tiles that can't be found in the cache.
    // A section whose lead tile is missing takes its next tile, or is dropped if it has none left.
    private void cleanFeaturedSections() {
        // Loops run over copies so that removing from the live section and tile lists does not
        // disturb iteration. Example: tiles [A, B] where A is a missing SpecificShow and the lead
        // is a missing SpecificVideo; A is dropped, B becomes the lead and the tile list empties.
        // Had B also been missing, the section would be removed.
        List<FeaturedSection> sections = ContentCache.getInstance().getFeatured();
        for (FeaturedSection section : new ArrayList<>(sections)) {
            List<MediaItem> tiles = section.getTiles();
            for (MediaItem tile : new ArrayList<>(tiles)) {
                if (("SpecificShow".equals(tile.getTitle()) || "SpecificVideo".equals(tile.getTitle())) && null == ContentCache.getInstance().findByRequest(tile))
                    tiles.remove(tile);
            }
            // A replacement lead comes from the tiles that already passed the check above.
            MediaItem leadTile = section.getLeadTile();
            if (("SpecificShow".equals(leadTile.getTitle()) || "SpecificVideo".equals(leadTile.getTitle()))
                    && null == ContentCache.getInstance().findByRequest(leadTile)) {

                if (tiles.size() == 0) {
                    sections.remove(section);
                } else
                    section.setLeadTile(tiles.remove(0));
            }
        }
    }

    // asks the callback whether startup stays blocked on location
    private void waitForLocationResponse() {
        AppLog.debug("SMDataLoader", "blocked on onLocationServiceDisabled, waiting for delegate response");
        // The callback's answer becomes the block itself: true keeps startup waiting until
        // onLocationServiceChanged releases it.
        locationBlocked = callback.isCancelled();
    }

    // called to start or resume the startup initialization process
    protected synchronized void startFetch() {
        // Without network the run fails with error 0. Otherwise the config fetch and the update
        // check are launched together, and whichever completes second passes the both-completed
        // test in tryFinishInit.
        if (!Utility.isNetworkAvailable(app)) {
            AppLog.debug("SMDataLoader", "No Connectivity");
            onInitError(0);
        } else
            // if already done, then move on
            if (configLoadCallback.completed && updateLoadCallback.completed)
                tryFinishInit();
            else {
            	// fetch the service configuration
                if (!configLoadCallback.completed) {
                    AppLog.debug("SMDataLoader", "fetch config on" + this);
                    app.getSharedConfig().fetchConfig(configLoadCallback);
                }
                // check for update message
                if (!updateLoadCallback.completed) {
                    AppLog.debug("SMDataLoader", "fetch update on " + this);
                    app.getUpdateConfig().checkForUpdate(updateLoadCallback);
                }
            }

    }

    // wrapper for errors during initialization
    protected void onInitError(int error) {
        AppLog.logInfo("SMDataLoader", "On init error: " + error);
        // Resetting state to 0 lets init run again, while the step flags are kept so that the
        // retry skips finished steps.
        state = 0;
        callback.onInitError(error, null);
    }
    protected void onInitError(int error, String msg) {
        AppLog.logInfo("SMDataLoader", "On init error: " + error + " " + msg);
        state = 0;
        callback.onInitError(error, msg);
    }

    // Main entry point to the initialization process.
    public void init(ConfigCallback c) {
        // Calls made while starting or ready are ignored; ConfigManager.start uses restart for the
        // ready state.
        if (state == 0) {
            AppLog.debug("SMDataLoader", "init");
            state = 1;
            callback = c;
            startFetch();
        }
    }

    public void setSetupEnabled(boolean enable) {
        setupEnabled = enable;
    }

    void proceedAfterSetup() {
        // Reached after the config loads; page caching is optional, but tryFinishInit always
        // follows.
        if (setupEnabled)
            cacheStaticUrls();
        tryFinishInit();
    }

    public void restart(ConfigCallback c) {
        // every step is reset so that all fetches are redone
        state = 0;
        updateLoadCallback.completed = false;
        configLoadCallback.completed = false;
        tokenLoadCallback.completed = false;
        seriesMetaLoadCallback.completed = false;
        episodesLoadCallback.completed = false;
        featuredLoadCallback.completed = false;
        // The block is set again so that the country check applies its waiting rule on the new
        // run.
        locationBlocked = true;
        init(c);
    }

    // called when location service settings have changed
    public void onLocationServiceChanged(boolean enabled) {
        AppLog.debug("SMDataLoader", "onLocationServiceDisabled is set to " + enabled);
        // The value is stored as the block itself, so false releases a waiting startup and true
        // keeps it waiting.
        locationBlocked = enabled;
        checkReadyToFinish();
    }

    public void cacheStaticUrls() {
        SharedConfig config = SmApplication.getInstance().getSharedConfig();
        ResourceDownloader rd = ResourceDownloader.getInstance();
        // Uses the application singleton rather than app. A page is downloaded only when its URL
        // is non-empty, under the keys about, faq, feedback and license_agreement, with the URL's
        // origin passed alongside.
        if (config != null && rd != null) {
            String url;
            url = config.getAboutUrl();
            if (!url.isEmpty()) {
                rd.download("about", Utility.getOrigin(url), url);
            }
            url = config.getFaqUrl();
            if (!url.isEmpty()) {
                rd.download("faq", Utility.getOrigin(url), url);
            }
            url = config.buildFeedbackUrl();
            if (!url.isEmpty()) {
                rd.download("feedback", Utility.getOrigin(url), url);
            }
            url = config.getLicenseUrl();
            if (!url.isEmpty()) {
                rd.download("license_agreement", Utility.getOrigin(url), url);
            }

        }
    }

    protected void tryFinishInit() {
        // Does nothing until both the config and update steps are done. The three steps are
        // started in order, and the SDK is initialized without waiting for any of them.
        if (updateLoadCallback.completed && configLoadCallback.completed) {
            if (!updateRequired) {
                // we don't have an update, so continue and check the logged in status
                startAuthorization();

                // check if the country is allowed or blocked
                checkCountry();

                // fetch the series if we are supposed to
                fetchSeriesOrFeatured();

                SmApplication.getInstance().initializeSdk();
            }
        }
    }

    protected void checkCountry() {
        // If location services are off in the config or the country is allowed, the block is
        // cleared. For a disallowed country the callback is asked, and only while the block is
        // still set.
        if (SmApplication.getInstance().getSharedConfig().isLocationServicesEnabled()) {
            if (SmApplication.getInstance().isCountryNotAllowed()) {
                if (locationBlocked) {
                    waitForLocationResponse();
                }
            } else {
                SmApplication.getInstance().checkCountryOnStart();
                locationBlocked = false;
            }
        } else {
            locationBlocked = false;
            SmApplication.getInstance().disableCountryCheck();
        }
    }

    protected void fetchSeriesOrFeatured() {
        // A completed step is skipped by calling the next handler directly, so a retry after an
        // error resumes at the first unfinished fetch.
        if (fetchSeries) {
            // if series has already been fetched then move on to the next step
            if (seriesMetaLoadCallback.completed) {
                onSeriesFetched();
            } else {
            	// fetch series metadata
                AppLog.debug("SMDataLoader", "fetchSeries starts");
                FeedFetchHelper.fetchSeriesMetadata(seriesMetaLoadCallback);
            }
        } else {

        	// if a previous run had already fetched episodes, move onto the featured fetch step
            if (episodesLoadCallback.completed) {
                onEpisodesFetched();
            } else {
                // otherwise fetch the episodes; onEpisodesFetched follows when they arrive
                FeedFetchHelper.fetchEpisodes(episodesLoadCallback);
            }
        }
    }

    protected void startAuthorization() {
        // If registerCountryListener returns true, authorization counts as finished but
        // unauthorized; otherwise tokenLoadCallback completes the step when onTokenStatus arrives.
        if (!tokenLoadCallback.completed && SmApplication.getInstance().registerCountryListener(tokenLoadCallback)) {
            tokenLoadCallback.completed = true;
            tokenLoadCallback.authorized = false;
            onAuthorized();
        }
        checkReadyToFinish();
    }

    void onAuthorized() {
        checkReadyToFinish();
    }

    public void onSeriesFetched() {
        AppLog.debug("SMDataLoader", "serieFetchFinished");
        // check if episodes fetch has already completed
        if (episodesLoadCallback.completed)
            onEpisodesFetched();
        else {
            AppLog.debug("SMDataLoader", "fetching episodes");
            FeedFetchHelper.fetchEpisodes(episodesLoadCallback);
        }

    }

    public void onEpisodesFetched() {
        AppLog.debug("SMDataLoader", "episodeFetchFinished");
        // check if featured fetch has already completed
        if (featuredLoadCallback.completed)
            onFeaturedFetched();
        else {
            AppLog.debug("SMDataLoader", "fetching featured");
            FeaturedFetchHelper.fetchFeatured(featuredLoadCallback);
        }
    }

    public void onFeaturedFetched() {
        AppLog.debug("SMDataLoader", "featuredFetchFinished");
        // The startup helper is attached and history is loaded before the featured sections are
        // pruned, and finishing is then attempted.
        StartupHelper.getInstance().attach(app);
        PlaybackHistoryManager.getInstance().loadHistory();
        AppLog.debug("SMDataLoader", "== featuredFetchFinished");

        // clean out featured that we couldn't reference
        cleanFeaturedSections();
        checkReadyToFinish();
    }

    protected void checkReadyToFinish() {
        // Finishing needs featured done, the token step done and location unblocked. Each event
        // that can change one of these calls back here.
        if (!featuredLoadCallback.completed) {
            AppLog.debug("SMDataLoader", "Featured fetch hasn't completed yet...");
        } else if (!tokenLoadCallback.completed) {
            AppLog.debug("SMDataLoader", "Waiting for login authorization to finish...");
        } else if (!locationBlocked) {
            finishInit();
        } else {
            AppLog.debug("SMDataLoader", "Blocked on location, waiting for user to ackowledge...");
        }
    }

    protected void finishInit() {
        AppLog.debug("SMDataLoader", "== onInitDone() complete");
        // State becomes 3 before onInitDone, so getState reports ready inside the callback and a
        // later start goes through restart.
        state = 3;
        callback.onInitDone();
        SmApplication.getInstance().saveLastRunVersion();
    }
}
