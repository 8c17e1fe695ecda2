/*
 * Sets up the shared ADMS_Measurement instance from the application's shared config and sends
 * title events through it, while every other track and on hook has an empty body that a subclass
 * may override. configureAnalytics passes a context to sharedInstance and configures it.
 * trackTitleEvent and setDrmEvar later fetch the same shared instance without a context, so
 * configureAnalytics is expected to run first. isConfigured only checks that an Omniture server
 * name is set.
 */
package com.lorvozo.smlib.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.SMAnalyticsTitle;

import java.util.List;

/**
 * Base class for analytics trackers
 */
public abstract class AnalyticsTracker {

    public void configureAnalytics(final Context context) {
        final SmApplication app = SmApplication.getInstance();

        final String server = app.getSharedConfig().getOmnitureServer();
        final String rsid = app.getSharedConfig().getOmnitureSuite();
        AppLog.debug("Track", "configureAppMeasurement Omniture Server:" + server + " rsid:" +
                rsid);
        // The context-taking sharedInstance form is used here, while the other methods of this
        // class use the no-argument form.
        ADMS_Measurement measurement = ADMS_Measurement.sharedInstance(context);
        measurement.configureMeasurement(rsid, server);

        measurement.setDebugLogging(app.getSharedConfig().isOmnitureDebugMode());
        measurement.setOfflineHitLimit(1000);
        measurement.setOfflineTrackingEnabled(false);
        measurement.setSSL(false);
    }

    public void trackScreen(final String screenName) {
    }

    public void trackTitleView(final SMAnalyticsTitle title) {
    }

    public void trackTitleProgress(final SMAnalyticsTitle title, final double secondsPlayed) {
    }

    public void trackTitlePosition(final SMAnalyticsTitle title, final double secondsPlayed,
                                   final double length) {
    }

    public void trackTitleList(final SMAnalyticsTitle title, final List titles) {
    }

    public void trackTitleStart(final SMAnalyticsTitle title) {
    }

    public void trackTitleStop(final SMAnalyticsTitle title) {
    }

    public void trackTitlePause(final SMAnalyticsTitle title) {
    }

    public void trackTitleBuffer(final SMAnalyticsTitle title) {
    }

    public void trackTitleComplete(final SMAnalyticsTitle title) {
    }

    public void trackTitleSkip(final SMAnalyticsTitle title) {
    }

    public void trackTitleSeek(final SMAnalyticsTitle title, final double secondsPlayed) {
    }

    public void trackTitleTime(final SMAnalyticsTitle title, final double secondsPlayed) {
    }

    public void trackTitleEvent(final SMAnalyticsTitle title, final String eventDescription) {
        final ADMS_Measurement measurement = ADMS_Measurement.sharedInstance();

        // The text sent is the encoded device model, a colon, then the caller's text.
        // String.format writes a null eventDescription as "null", so description is never null
        // here.
        final String description = String.format("%s:%s", Utility.getEncodedDeviceModel(),
                eventDescription);
        // Descriptions longer than 255 characters are split and sent as several hits instead of
        // one.
        if (description != null && description.length() > 255) {
            // split long descriptions into at most five numbered chunks
            String prefix = Integer.toString(description.hashCode());
            // Each chunk is sent as prefix[i]:part, so limit leaves room for the prefix and the
            // four characters of "[i]:" with a one-digit index. Example: a hash of -123456789
            // gives a 10-character prefix and a limit of 241, so a 600-character description goes
            // out as chunks of 241, 241 and 118.
            final int limit = 255 - prefix.length() - 4;
            // At most five hits are sent, so any text past five times limit characters is not
            // sent. The offset test ends the loop early once all text is out.
            for (int i = 0, offset = 0; i < 5 && offset < description.length(); i++) {
                int end = Math.min(offset + limit, description.length());
                String substr = description.substring(offset, end);
                measurement.setEvar(36, String.format("%s[%d]:%s", prefix, i, substr));
                measurement.setEvents("event27");
                measurement.track();
                // The offset advances by the real chunk length, so a short last chunk still ends
                // the loop.
                offset += substr.length();
            }
        } else {
            measurement.setEvar(36, description);
            measurement.setEvents("event27");
            measurement.track();
        }
        // Events and evar 36 are cleared on the shared instance so that later track calls do not
        // resend them.
        measurement.setEvents(null);
        measurement.setEvar(36, null);
    }

    public void onSessionStart() {
    }

    public void onActivityResumed(final Activity activity) {
    }

    public void onLogin() {
    }

    public void onLogout() {
    }

    public void onSignIn() {
    }

    public void onSignOut() {
    }

    public void onSearch() {
    }

    public void onSettings() {
    }

    public void onDownload() {
    }

    public void onShare() {
    }

    public void onRate() {
    }

    public void onPlayerOpen() {
    }

    public void onPlayerClose() {
    }

    public void onError() {
    }

    public void onNetworkChanged(boolean connected, boolean metered) {
    }

    public void onRefresh() {
    }

    public void onRetry() {
    }

    public void onResume() {
    }

    public void onReset() {
    }

    public void onFavorite() {
    }

    public void onFavoriteChanged(int added) {
    }

    public void onLoad() {
    }

    public void onUnload() {
    }

    public void onPlaylistChange() {
    }

    public void onSessionEnd() {
    }

    public void onAppStart() {
    }

    public void onAppStop() {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    /**
     * Login, PIN and start-up error screens of templateapp (OmnitureTrackingHelper.track*). Like
     * the hooks above they send nothing here; a tracker subclass overrides those it reports.
     */
    public void onLoginError() {
    }

    public void onActionClicked() {
    }

    public void onOpenUrlClicked() {
    }

    public void onOpenSecondUrlClicked() {
    }

    public void onOpenLinkClicked() {
    }

    public void onPinVerified() {
    }

    public void onNoInternet() {
    }

    public void onUpdateRequired() {
    }

    public void trackCustomEvent(final int eventId) {
    }

    public boolean isConfigured() {
        // This only tests for a non-empty server name; the report suite is not checked.
        return !TextUtils.isEmpty(SmApplication.getInstance().getSharedConfig().getOmnitureServer());
    }

    protected void setDrmEvar(final SMAnalyticsTitle title, int evarId) {
        // The evar stays set on the shared instance, because nothing here clears it.
        String s = title.isDrmRequired() ? "DRM" : "No DRM";
        ADMS_Measurement.sharedInstance().setEvar(evarId, s);
    }

    /**
     * A null title gives an empty string and a visible title gives its plain name. Any other title
     * gives "guid;season;title;episode;", which ends with a semicolon.
     */
    protected String describeTitle(final SMAnalyticsTitle title) {
        if (title == null) {
            return "";
        } else if (title.isVisible()) {
            return title.getTitle();
        } else {
            final String id = title.getGuid();
            final String name = title.getTitle();
            return String.format("%s;%s;%s;%s;", id, title.getSeason(), name,
                    title.getEpisodeNumber());
        }
    }
}
