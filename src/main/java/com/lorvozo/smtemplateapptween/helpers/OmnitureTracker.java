/*
 * Sends app, page and video analytics through the ADMS measurement and media-measurement
 * singletons, overriding the lifecycle and playback hooks of the library's base tracker. Most
 * methods set a few numbered eVars, props or the channel on the shared measurement instance and
 * call track() to send one hit. Many then blank some of those slots so later hits don't carry
 * them. Plain events go through trackEvent, which funnels into trackEventWithState. Labels and
 * format strings come from the static resources field, which configureAnalytics fills, so
 * configureAnalytics must run before any method that reads it. Video tracking pairs
 * trackTitlePosition (open and play) with trackTitlePause (close and clear).
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.adobe.adms.mediameasurement.ADMS_MediaMeasurement;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.SMAnalyticsTitle;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.StringResourceIds;

import java.util.Calendar;
import java.util.Hashtable;

public class OmnitureTracker extends com.lorvozo.smlib.cache.OmnitureTracker {

    /**
     * Shared by every instance because it is static. It stays null until configureAnalytics runs,
     * and any method that reads it throws a NullPointerException before then.
     */
    protected static Resources resources = null;

    /**
     * Blanks the video slots that the start and position hooks can leave set: eVars 34, 33 and 20,
     * prop 20 and the channel. It is called from trackTitlePause after the media session closes.
     */
    private void clearVariables()
    {
        ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        adms_measurement.setEvar(34,null);
        adms_measurement.setEvar(33,null);
        adms_measurement.setEvar(20,null);
        adms_measurement.setProp(20,null);
        adms_measurement.setChannel(null);
    }

    private void trackTitleSlot34(SMAnalyticsTitle title)
    {
        // Delegates to the base class's setDrmEvar with slot 34; the value written is decided
        // there.
        super.setDrmEvar(title, 34);
    }

    public void trackEvent27() {
        trackEvent("event27");
    }

    public void trackEvent8() {
        trackEvent("event8");
    }

    public void trackEvent30() {
        trackEvent("event30");
    }

    /**
     * Sends event38; SearchExpandListener reaches it through TrackingFacade.
     */
    public void trackSearchExpanded() {
        trackEvent("event38");
    }

    public void trackEvent19() {
        trackEvent("event19");
    }

    public void trackEvent28() {
        trackEvent("event28");
    }

    public void trackEvent29() {
        trackEvent("event29");
    }

    public void trackEvent62() {
        trackEvent("event62");
    }

    public void trackEvent59() {
        trackEvent("event59");
    }

    public void trackEvent60() {
        trackEvent("event60");
    }

    public void trackEvent61() {
        trackEvent("event61");
    }

    protected void setPlaybackPosition(double playbackTime)
    {
        // The cast truncates toward zero, so 12.9 seconds reaches eVar 33 as "12". Values beyond
        // int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        int iTime = (int)(playbackTime);
        ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        adms_measurement.setEvar(33, "" + iTime);
    }

    @Override
    public void trackCustomEvent(int step)
    {
        final String msg = resources.getString(StringResourceIds.adms_app_tour_step);
        // The step fills the placeholder in the tour-step resource string; for example, step 3
        // produces that text with 3 in place, which is then sent as an app state.
        final String stepMsg = String.format(msg, step);
        trackAppState(stepMsg);
    }

    @Override
    public void configureAnalytics(Context context)
    {
        // Must come first, because every later line here and most other methods read this static
        // field.
        this.resources = context.getResources();
        final SmApplication application = SmApplication.getInstance();
        // The base configuration runs before the shared instance is fetched with the context and
        // the start-up values are set on it.
        super.configureAnalytics(context);
        ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance(context);

        adms_measurement.setCurrencyCode(resources.getString(StringResourceIds.adms_currency));

        adms_measurement.setAppSection(resources.getString(StringResourceIds.adms_section));

        adms_measurement.setAppState(resources.getString(StringResourceIds.adms_start_page));
        // The hour is read in the device's default time zone, in the range 0 to 23.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // set hour
        adms_measurement.setProp(9, String.valueOf(hour));
        // set day
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so prop 10 carries that number as
        // text.
        adms_measurement.setProp(10, String.valueOf(day));
        // set day type
        String dayType = (day == Calendar.SATURDAY || day == Calendar.SUNDAY) ? resources.getString(StringResourceIds.adms_weekend) : resources.getString(StringResourceIds.adms_weekday);
        // Only Saturday and Sunday get the weekend label; for example, day 4 (Wednesday) gets the
        // weekday label.
        adms_measurement.setProp(11, dayType);
        // first run
        String runType = (application.isFirstRun()) ? resources.getString(StringResourceIds.adms_run_type_new) : resources.getString(StringResourceIds.adms_run_type_repeat);
        adms_measurement.setProp(12, runType);
        // run count
        int runCount = application.getRunCount();
        adms_measurement.setProp(13, String.valueOf(runCount));
        // days since last run
        int daysSinceRun = application.getDaysSinceLastRun();
        // A negative count is skipped, leaving prop 14 unset; zero is still sent.
        if (daysSinceRun >= 0) {
            adms_measurement.setProp(14, String.valueOf(daysSinceRun));
        }
        // All the start-up values go out together in this single hit.
        adms_measurement.track();
    }

    @Override
    public void trackTitleView(SMAnalyticsTitle title)
    {
        configureMedia(title);
    }

    @Override
    public void trackTitleProgress(SMAnalyticsTitle title, double runTime)
    {
        // Stops the media session at runTime, naming it by the same describeTitle string that open
        // and play use.
        ADMS_MediaMeasurement.sharedInstance().stop(describeTitle(title), runTime);
    }

    @Override
    public void trackTitlePosition(SMAnalyticsTitle title, double duration, double position)
    {
        ADMS_MediaMeasurement adms_media = ADMS_MediaMeasurement.sharedInstance();
        String videoNameEvar = describeTitle(title);
        // Each call opens the session again with the given duration and the player name from
        // resources, then plays from position.
        adms_media.open(videoNameEvar, duration, resources.getString(StringResourceIds.adms_video_player_name));
        adms_media.play(videoNameEvar, position);
        // eVar 33 is set before the event21 hit, so that hit carries the truncated position.
        setPlaybackPosition(position);
        trackEvent("event21");
    }

    @Override
    public void trackScreen(String screenName)
    {
        // An empty name sends nothing; a null name throws, because isEmpty is called on it.
        if(!screenName.isEmpty())
        {
            ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();

            // event7 goes out as its own hit before the screen values are set, so it does not
            // carry them.
            trackEvent("event7");

            adms_measurement.setProp(5, screenName);
            adms_measurement.setEvar(2, screenName);
            adms_measurement.track();
            // Blanking prop 5 and eVar 2 after the hit keeps the screen name off later hits.
            adms_measurement.setProp(5, "");
            adms_measurement.setEvar(2, "");
        }
    }

    @Override
    protected void trackEventWithState(String eventName, String state)
    {
        ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        // The event is set for this one hit only and cleared right after track(), so later hits
        // don't repeat it.
        adms_measurement.setEvents(eventName);
        if (state != null)
        {
            // A null state leaves the current app state as it was.
            adms_measurement.setAppState(state);
        }
        adms_measurement.track();
        adms_measurement.setEvents(null);
        // adms_event_log1 is formatted with the event name alone; adms_event_log2 is formatted
        // with the name and the state.
        if (state == null)
        {
            AppLog.debug("OmnitureTrackingHelper", String.format(resources.getString(StringResourceIds.adms_event_log1), eventName));
        }
        else
        {
            AppLog.debug("OmnitureTrackingHelper", String.format(resources.getString(StringResourceIds.adms_event_log2), eventName, state));
        }
    }

    public void trackEvent17(boolean hover) {

        trackEvent("event17");
    }

    @Override
    public void onNetworkChanged(boolean wifi, boolean cellular) {
        final ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();

        // eVar 10 records only the wifi flag, whatever cellular is.
        adms_measurement.setEvar(10, wifi ? resources.getString(StringResourceIds.adms_wifi_only_enabled) : resources.getString(StringResourceIds.adms_wifi_only_disabled));

        // With wifi on, eVar 11 is cleared to null; only with wifi off does the cellular flag
        // choose its label.
        if (wifi) {
            adms_measurement.setEvar(11, null);
        } else {
            adms_measurement.setEvar(11, cellular ? resources.getString(StringResourceIds.adms_cellular_warning_enabled) : resources.getString(StringResourceIds.adms_cellular_warning_disabled));
        }

        adms_measurement.track();
    }

    @Override
    public void trackTitleStart(SMAnalyticsTitle title)
    {
        ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        // describeTitle builds the tracker name from series and title, and formatPageName then
        // wraps that name in the page format.
        String videoNameEvar = describeTitle(title);
        String videoPageEvar = formatPageName(videoNameEvar);
        adms_measurement.setEvar(20,videoNameEvar);
        adms_measurement.setProp(20,videoNameEvar);
        // This sends a hit at once, carrying eVar 20 and prop 20 set just above but not the type
        // values set below.
        trackAppState(videoPageEvar);
        String videoTypeEvarProp = resources.getString(StringResourceIds.adms_video_type);
        adms_measurement.setEvar(21,videoTypeEvarProp);
        adms_measurement.setProp(21,videoTypeEvarProp);
        // Slot 34 and the channel (the series name) go into the second hit at track(). Neither is
        // blanked here; clearVariables does that on pause.
        trackTitleSlot34(title);
        adms_measurement.setChannel(title.getSeriesName());
        adms_measurement.track();
        // Only the name and type slots are blanked after the hit.
        adms_measurement.setEvar(20,"");
        adms_measurement.setProp(20,"");
        adms_measurement.setEvar(21,"");
        adms_measurement.setProp(21,"");
    }

    @Override
    public void trackTitleTime(SMAnalyticsTitle title, double aerialTime)
    {
        ADMS_MediaMeasurement adms_media = ADMS_MediaMeasurement.sharedInstance();
        // Continues the media session at aerialTime, naming it by the same describeTitle string.
        adms_media.play(describeTitle(title),aerialTime);
    }

    @Override
    protected void trackEvent(String name)
    {
        // A null state leaves the app state alone and selects the single-argument log line.
        trackEventWithState(name, null);
    }

    @Override
    public void onBackground()
    {
        trackEvent("event52");
    }

    @Override
    public void trackTitlePause(SMAnalyticsTitle title)
    {
        // Closes the media session by its describeTitle name, then blanks the video slots; the
        // title itself is only logged.
        ADMS_MediaMeasurement.sharedInstance().close(describeTitle(title));
        clearVariables();
        String t = title.getTitle();
        Log.d("SMTweenTrack", "tracking video tear down " + t);
    }

    @Override
    public void trackAppState(String state)
    {
        ADMS_Measurement adms = ADMS_Measurement.sharedInstance();
        adms.setAppState(state);
        adms.track();
    }

    @Override
    public void onForeground()
    {
        // Network availability is checked through the application context of the SmApplication
        // singleton at the moment of foregrounding.
        if (Utility.isNetworkAvailable(SmApplication.getInstance().getAppContext())) {
            trackEvent("event52");
        } else {
            trackEvent("event53");
        }
    }

    @Override
    public void trackTitleStop(SMAnalyticsTitle title)
    {
        trackEvent("event49");
    }

    protected void trackChannel(String channelName)
    {
        ADMS_Measurement adms = ADMS_Measurement.sharedInstance();
        // Prop 1 and the channel carry the name for this one hit and are blanked to empty strings
        // right after it.
        adms.setProp(1, channelName);
        adms.setChannel(channelName);
        adms.track();
        adms.setProp(1, "");
        adms.setChannel("");
    }

    protected String formatPageName(String videoIdentifier)
    {
        final String format = resources.getString(StringResourceIds.adms_video_page_format);
        // The video name from describeTitle fills the placeholder of the page format;
        // trackTitleStart sends the result as the page name.
        final String videoPageName = String.format(format, videoIdentifier);
        return videoPageName;
    }

    @Override
    public void onAppStart()
    {
        trackAppState(resources.getString(StringResourceIds.adms_browse_content_page));
    }

    @Override
    public void trackTitleComplete(SMAnalyticsTitle title)
    {
        trackEvent("event51");
    }

    @Override
    public void onAppStop()
    {
        trackAppState(resources.getString(StringResourceIds.adms_login_page));
    }


    @Override
    public void trackTitleSkip(SMAnalyticsTitle title)
    {
        trackEvent("event22");
    }

    @Override
    public void onLogin()
    {
        trackEvent("event1");
    }

    @Override
    protected String describeTitle(SMAnalyticsTitle title)
    {
        // Series name and title are passed to the format in that order, so they fill its
        // placeholders positionally.
        String ch = title.getSeriesName();
        String tit = title.getTitle();
        String format = resources.getString(StringResourceIds.adms_video_tracker_format);
        return String.format(format, ch, tit);
    }

    @Override
    public void onLogout()
    {
        trackEvent("event26");
    }

    @Override
    public void onSignIn()
    {
        trackEvent("event2");
    }

    @Override
    public void onSignOut()
    {
        trackEvent("event3");
    }

    @Override
    protected void configureMedia(SMAnalyticsTitle title)
    {
        ADMS_MediaMeasurement adms_media = ADMS_MediaMeasurement.sharedInstance();
        // Raw Hashtable types let the map hold plain strings and the nested milestone table as
        // values.
        Hashtable contextDataMapping = new Hashtable<String, Object>();
        Hashtable milestonesDictionary = new Hashtable<String, String>();
        // Maps media context keys to report slots: name to eVar 20 and prop 20, time played to
        // event20, segment to eVar 22.
        contextDataMapping.put("a.media.name", "eVar20,prop20");
        contextDataMapping.put("a.media.timePlayed", "event20");
        contextDataMapping.put("a.media.segment", "eVar22");
        // Each percentage milestone fires its own event, from 25 to event55 up through 95 to
        // event58; the keys match trackMilestones below.
        milestonesDictionary.put("25", "event55");
        milestonesDictionary.put("50", "event56");
        milestonesDictionary.put("75", "event57");
        milestonesDictionary.put("95", "event58");
        contextDataMapping.put("a.media.milestones", milestonesDictionary);
        adms_media.contextDataMapping = contextDataMapping;
        // trackSeconds is 60, and segments follow the percentage milestones rather than offset
        // milestones.
        adms_media.trackSeconds = 60;
        adms_media.segmentByMilestones = true;
        adms_media.trackMilestones = "25,50,75,95";
        adms_media.segmentByOffsetMilestones = false;
    }

    @Override
    public void onSearch()
    {
        trackEvent("event4");
    }

    @Override
    public void onSettings()
    {
        trackEvent("event6");
    }

    @Override
    public void onDownload()
    {
        final UserManager userManager = UserManager.getInstance();
        final boolean subscriber = userManager.isAuthorized();
        final boolean entitled = userManager.isAuthorized();
        final String userName = userManager.getUser();

        // An authorized user gets the first label of each pair; otherwise the second label is
        // used.
        final int resourceId = (subscriber) ? StringResourceIds.adms_login_shaw_customer : StringResourceIds.adms_login_non_shaw_customer;
        final int resourceId2 = (entitled) ? StringResourceIds.adms_entitled : StringResourceIds.adms_not_entitled;

        final String state = resources.getString(resourceId);
        final String entitlement = resources.getString(resourceId2);
        // The alternate id is fetched only for an authorized user; others send an empty string to
        // eVar 24 and prop 22.
        final String customerCenter = !subscriber ? "" : userManager.getAlternateId();

        final ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        adms_measurement.setEvar(3, state);
        adms_measurement.setEvar(4, entitlement);
        adms_measurement.setEvar(25, userName);
        adms_measurement.setEvar(24, customerCenter);
        adms_measurement.setProp(23, userName);
        adms_measurement.setProp(22, customerCenter);
        // These slots are not blanked after the hit, unlike the slots in trackScreen and
        // trackChannel.
        adms_measurement.track();
    }

    @Override
    public void onShare()
    {
        final ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        // Prop 4 gets a label from resources and is not reset afterwards. onRate and onPlayerOpen
        // write other labels to the same slot, so the most recent call's label stays.
        adms_measurement.setProp(4, resources.getString(StringResourceIds.adms_login_mode_customer_centre_id));
        adms_measurement.track();
    }

    @Override
    public void onRate()
    {
        final ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        adms_measurement.setProp(4, resources.getString(StringResourceIds.adms_login_mode_shaw_direct));
        adms_measurement.track();
    }

    @Override
    public void onPlayerOpen()
    {
        final ADMS_Measurement adms_measurement = ADMS_Measurement.sharedInstance();
        adms_measurement.setProp(4, resources.getString(StringResourceIds.adms_login_mode_shaw_email));
        adms_measurement.track();
    }

    @Override
    public void onUnload()
    {
    }

    @Override
    public void onFavorite()
    {
        trackEvent("event18");
    }

    @Override
    public void onPlayerClose()
    {
        // The event and the app state go out in the same hit through trackEventWithState, with the
        // state taken from a string resource; the next four methods follow the same pattern.
        trackEventWithState("event32", resources.getString(StringResourceIds.adms_settings_event));
    }

    @Override
    public void onRefresh()
    {
        trackEventWithState("event35", resources.getString(StringResourceIds.adms_settings_faq_event));
    }

    @Override
    public void onRetry()
    {
        trackEventWithState("event34", resources.getString(StringResourceIds.adms_settings_about_event));
    }

    @Override
    public void onResume()
    {
        trackEventWithState("event36", resources.getString(StringResourceIds.adms_settings_feedback_event));
    }

    @Override
    public void onReset()
    {
        trackEventWithState("event37", resources.getString(StringResourceIds.adms_settings_license_agreement_event));
    }

    @Override
    public void onLoad()
    {
        trackEventWithState("event40", resources.getString(StringResourceIds.adms_settings_app_tour_event));
    }

    @Override
    public void onPlaylistChange()
    {
    }
}
