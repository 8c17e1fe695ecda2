/*
 * Gives static access to one shared AnalyticsTracker, and each method forwards to the matching
 * tracker call. The tracker is either set by init, which also configures it with a context, or
 * created lazily from the application by getTracker. Only methods that go through getTracker can
 * create it. The rest read the field directly, so they need init or an earlier getTracker call
 * first. Only startSession, endSession, trackTitle, onPlayerClose and onError check isConfigured
 * before forwarding.
 */
package com.lorvozo.smlib.cache;

import android.app.Activity;
import android.content.Context;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.SMAnalyticsTitle;

import java.util.List;

/**
 * Wrapper for the analytic tracking code to simplify tracking
 */
public class OmnitureTrackingHelper {

    /**
     * Shared by every caller; each init call replaces it outright.
     */
    protected static AnalyticsTracker tracker = null;
    /**
     * Before init, the application's analytics tracker is used, created once and then
     * kept.
     */
    private static AnalyticsTracker getTracker() {
        // Asks the application for a tracker only while the field is null; after that the same
        // object is returned until init replaces it.
        if(tracker == null) {
            tracker = SmApplication.getInstance().createAnalyticsTracker();
        }
        return tracker;
    }

    public static void clearTracking() {
        // Marks a new tracker session; it reads the field directly, so it creates no tracker.
        tracker.onSessionStart();
    }

    /**
     * Forwards the integer code as a custom event.
     */
    public static void trackCode(int code) { tracker.trackCustomEvent(code); }

    /**
     * set the activity to track on.
     * @param activity
     */
    public static void trackActivity(Activity activity) {
        // Goes through getTracker, so this can be the call that first creates the tracker.
        getTracker().onActivityResumed(activity);
    }

    /**
     * initialize the omniture tracking code with the given tracker
     * @param context the context passed to the tracker's configuration
     */
    public static void init(Context context, AnalyticsTracker tracker) {
        AppLog.debug("OmnitureTrackingHelper", "track = "+tracker);
        // The tracker is stored before configureAnalytics runs, so it replaces any lazily created
        // one even if configuration then throws.
        OmnitureTrackingHelper.tracker = tracker;
        tracker.configureAnalytics(context);
    }

    public static void trackTitle(SMAnalyticsTitle smAnalyticsTitle) {
        // getTracker makes sure the field is set, so the direct field use on the next line reaches
        // the same tracker. A null title is skipped silently.
        if (getTracker().isConfigured() && (smAnalyticsTitle != null)) {
            tracker.trackTitleStart(smAnalyticsTitle);
        }
    }

    public static void trackTitleValue(SMAnalyticsTitle titleStart, double value) {
        tracker.trackTitleProgress(titleStart, value);
    }

    public static void trackTitleValues(SMAnalyticsTitle titleStart, double value1, double value2) {
        // The two values are forwarded as a title position.
        tracker.trackTitlePosition(titleStart, value1, value2);
    }

    public static void trackTitleLabel(SMAnalyticsTitle titleStart, String label) {
        tracker.trackTitleEvent(titleStart, label);
    }

    public static void trackTitleList(SMAnalyticsTitle titleStart, List list) {
        tracker.trackTitleList(titleStart, list);
    }

    public static void trackEvent(String event) {
        tracker.trackScreen(event);
    }

    public static void setFlags(boolean wifi, boolean mobile) {
        tracker.onNetworkChanged(wifi, mobile);
    }

    public static void pauseTitle(SMAnalyticsTitle titleStart) {
        tracker.trackTitlePause(titleStart);
    }

    public static void trackTitleTime(SMAnalyticsTitle titleStart, double time) {
        tracker.trackTitleTime(titleStart, time);
    }

    /**
     * used to gate tracking calls on configuration settings
     * @return true if the tracker is set and configured
     */
    public static boolean isTrackerReady() {
        // Unlike getTracker, this never creates a tracker, so it is false before init or any lazy
        // creation.
        return (tracker != null) && tracker.isConfigured();
    }

    /**
     * Reports a MediaPlayer timeout as a described event.
     */
    public static void trackTimeout() {
        // Reported as a title event with a null title and a fixed label.
        tracker.trackTitleEvent(null, "MEDIA_ERROR_TIMED_OUT");
    }

    /**
     * Reports a MediaPlayer server-died error as a described event.
     */
    public static void trackServerDied() {
        tracker.trackTitleEvent(null, "MEDIA_ERROR_SERVER_DIED");
    }

    public static void onBackground() {
        tracker.onBackground();
    }

    public static void stopTitle(SMAnalyticsTitle smAnalyticsTitle) {
        tracker.trackTitleStop(smAnalyticsTitle);
    }

    public static void skipTitle(SMAnalyticsTitle smAnalyticsTitle, double seek) {
        tracker.trackTitleSkip(smAnalyticsTitle);
    }

    public static void onForeground() {
        tracker.onForeground();
    }

    public static void completeTitle(SMAnalyticsTitle smAnalyticsTitle) {
        tracker.trackTitleComplete(smAnalyticsTitle);
    }

    public static void seekTitle(SMAnalyticsTitle smAnalyticsTitle, double value) {
        tracker.trackTitleSeek(smAnalyticsTitle, value);
    }

    public static void startSession() {
        // An unconfigured tracker does not receive the app-start call.
        if ( getTracker().isConfigured() ) {
            getTracker().onAppStart();
        }
    }

    public static void bufferTitle(SMAnalyticsTitle smAnalyticsTitle) {
        tracker.trackTitleBuffer(smAnalyticsTitle);
    }

    public static void endSession() {
        // An unconfigured tracker does not receive the app-stop call.
        if ( getTracker().isConfigured() ) {
            getTracker().onAppStop();
        }
    }

    public static void viewTitle(SMAnalyticsTitle smAnalyticsTitle) {
        tracker.trackTitleView(smAnalyticsTitle);
    }

    public static void onLogin() {
        tracker.onLogin();
    }

    public static void onLogout() {
        tracker.onLogout();
    }

    public static void onSignIn() {
        tracker.onSignIn();
    }

    public static void onSignOut() { tracker.onSignOut();    }

    public static void onSearch() {
        tracker.onSearch();
    }

    public static void onSettings() {
        tracker.onSettings();
    }

    public static void onDownload() {
        tracker.onDownload();
    }

    public static void onShare() {
        tracker.onShare();
    }

    public static void onRate() {
        tracker.onRate();
    }

    public static void onPlayerOpen() {
        tracker.onPlayerOpen();
    }

    public static void onPlayerClose() {
        // Gated on configuration like startSession; getTracker first makes sure the field is set.
        if ( getTracker().isConfigured() ) {
            tracker.onPlayerClose();
        }
    }

    public static void onError() {
        if ( getTracker().isConfigured() ) {
            tracker.onError();
        }
    }

    public static void onRefresh() {
        tracker.onRefresh();
    }

    public static void onRetry() {
        tracker.onRetry();
    }

    public static void onResume() {
        tracker.onResume();
    }

    public static void onReset() {
        tracker.onReset();
    }

    public static void onLoad() {
        tracker.onLoad();
    }

    public static void onUnload() {
        tracker.onUnload();
    }

    public static void onPlaylistChange() {
        tracker.onPlaylistChange();
    }

    public static void onFavorite() {
        tracker.onFavorite();
    }

    public static void trackLoginError() {
        tracker.onLoginError();
    }

    public static void trackActionClicked() {
        tracker.onActionClicked();
    }

    public static void trackOpenUrlClicked() {
        tracker.onOpenUrlClicked();
    }

    public static void trackOpenSecondUrlClicked() {
        tracker.onOpenSecondUrlClicked();
    }

    public static void trackOpenLinkClicked() {
        tracker.onOpenLinkClicked();
    }

    public static void trackPinVerified() {
        tracker.onPinVerified();
    }

    public static void trackNoInternet() {
        tracker.onNoInternet();
    }

    public static void trackUpdateRequired() {
        tracker.onUpdateRequired();
    }
}
