/*
 * Reports app, screen and video-playback activity to Adobe's measurement library through its
 * shared ADMS_Measurement and ADMS_MediaMeasurement instances, implementing the analytics-tracker
 * callbacks. Most title callbacks first call setTitleProps to load title-derived variables onto
 * the shared tracker, then send an event or drive the media tracker. describeTitle supplies the
 * media name used by open, play, stop and close. The static resources field set in
 * configureAnalytics is read by the page-path, logging, network and player-name code, so
 * configureAnalytics has to run before those callbacks. trackTitleView sets the media mappings and
 * trackTitleList the offset milestones.
 */
package com.lorvozo.smlib.cache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.adobe.adms.mediameasurement.ADMS_MediaMeasurement;
import com.adobe.adms.mediameasurement.ADMS_MediaMeasurementDelegate;
import com.adobe.adms.mediameasurement.ADMS_MediaState;
import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.model.SMAnalyticsTitle;

import java.util.Hashtable;
import java.util.List;

public class OmnitureTracker extends AnalyticsTracker implements ADMS_MediaMeasurementDelegate
{
    /**
     * Static, so all instances share it; it stays null until configureAnalytics runs, and only
     * onAppStop checks for that.
     */
    protected static Resources resources = null;

    /**
     * Media state updates from the library are ignored.
     */
    @Override
    public void ADMS_MediaMeasurementMonitor(ADMS_Measurement measurement, ADMS_MediaState mediaState)
    {
    }

    @Override
    public void configureAnalytics(Context context)
    {
        resources = context.getResources();
        super.configureAnalytics(context);
    }

    protected void configureMedia(SMAnalyticsTitle title)
    {
        ADMS_MediaMeasurement mediaTracker = ADMS_MediaMeasurement.sharedInstance();
        // Maps media context keys to the variable and event names below; the milestones entry is a
        // nested table keyed by percentage.
        Hashtable contextData = new Hashtable();

        contextData.put("a.media.name", "eVar30,prop50");
        contextData.put("a.media.timePlayed", "event51");
        contextData.put("a.media.segment", "eVar32");
        contextData.put("a.media.segmentView", "event54");

        Hashtable tMilestones = new Hashtable();

        tMilestones.put("25", "event30");
        tMilestones.put("50", "event31");
        tMilestones.put("75", "event32");
        tMilestones.put("95", "event33");
        contextData.put("a.media.milestones", tMilestones);
        mediaTracker.contextDataMapping = contextData;
        // Percentage segments are off and offset segments are on, and the offsets stay null until
        // trackTitleList supplies them.
        mediaTracker.trackSeconds = 60;
        mediaTracker.segmentByMilestones = false;
        mediaTracker.trackMilestones = "25,50,75,95";
        mediaTracker.segmentByOffsetMilestones = true;
        mediaTracker.trackOffsetMilestones = null;
    }

    /**
     * Writes the same value to an eVar and a prop; setMediaProps does the same with another pair.
     */
    protected void setPrimaryProps(ADMS_Measurement measurement, String primaryVal)
    {
        measurement.setEvar(31, primaryVal);
        measurement.setProp(25, primaryVal);
    }

    protected void setMediaProps(ADMS_Measurement measurement, String mediaName)
    {
        measurement.setEvar(30, mediaName);
        measurement.setProp(50, mediaName);
    }

    protected void setTitleNumber(ADMS_Measurement measurement, String titleNumber)
    {
        measurement.setEvar(33, titleNumber);
    }

    protected void setContentType(ADMS_Measurement measurement, String contentType)
    {
        measurement.setEvar(34, contentType);
    }

    protected void setDrmStatus(ADMS_Measurement measurement, String drmStatus)
    {
        measurement.setEvar(35, drmStatus);
    }

    @Override
    protected String describeTitle(SMAnalyticsTitle title)
    {
        // Null gives an empty string. A visible title is described by its title alone; otherwise
        // four fields are joined with trailing semicolons, e.g. genre Drama, series Show, title
        // Pilot and episode 1 give "Drama;Show;Pilot;1;".
        String titleDescription;

        if (title == null)
        {
            titleDescription = "";
        }
        else
        {
            if (title.isVisible())
            {
                titleDescription = title.getTitle();
            }
            else
            {
                titleDescription = String.format("%s;%s;%s;%s;", title.getGenre(), title.getSeriesName(), title.getTitle(), title.getEpisodeNumber());
            }
        }

        return titleDescription;
    }

    protected String getPagePath(SMAnalyticsTitle title)
    {
        String pagePath;

        // Visible titles share the fixed "/Live" path. Other titles fill the resource format with
        // describeTitle's output, which needs resources to be set.
        if (title == null)
        {
            pagePath = "";
        }
        else if (title.isVisible())
        {
            pagePath = "/Live";
        }
        else
        {
            pagePath = String.format(resources.getString(StringIds.adms_video_page_format), describeTitle(title));
        }

        return pagePath;
    }

    protected void trackEventWithState(String event, String state)
    {
        ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();

        // trackEvent passes a null state, and that null also selects the one-argument log format
        // below.
        analyticsTracker.setAppState(state);

        analyticsTracker.trackEvents(event);
        if (state == null)
        {
            AppLog.debug("OmnitureTrackingHelper", String.format(resources.getString(StringIds.adms_event_log1), event));
        }
        else
        {
            AppLog.debug("OmnitureTrackingHelper", String.format(resources.getString(StringIds.adms_event_log2), event, state));
        }
    }

    protected void trackEvent(String event)
    {
        trackEventWithState(event, null);
    }

    protected void trackAppState(String state)
    {
        ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();
        // Clearing events first keeps an event set by an earlier trackEvents call out of this
        // state hit.
        analyticsTracker.setEvents(null);
        analyticsTracker.setAppState(state);
        analyticsTracker.track();
    }

    protected void setTitleProps(SMAnalyticsTitle title)
    {
        if (title != null)
        {
            // Visible titles get "Live" and have content type, DRM status and title number cleared
            // below, so values from an earlier on-demand title do not stay on the shared tracker.
            String primaryVal = title.isVisible() ? "Live" : "On-Demand";
            String drmStatus = title.isDrmRequired() ? "DRM" : "No DRM";
            String contentType = title.isFeatured2() ? "Midroll" : "No Midroll";

            ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();

            setPrimaryProps(analyticsTracker, primaryVal);
            setMediaProps(analyticsTracker, describeTitle(title));

            if (title.isVisible())
            {
                setContentType(analyticsTracker, null);
                setDrmStatus(analyticsTracker, null);
                setTitleNumber(analyticsTracker, null);
            }
            else
            {
                setContentType(analyticsTracker, contentType);
                setDrmStatus(analyticsTracker, drmStatus);
                setTitleNumber(analyticsTracker, title.getEpisodeNumber());
            }
        }
    }

    @Override
    public void onBackground()
    {
        trackEvent("event27");
    }

    @Override
    public void trackScreen(String screen)
    {
        // An empty name sends nothing. The name goes into eVar1 for one hit and is cleared after
        // track, so later hits do not repeat it.
        if (!screen.isEmpty())
        {
            trackEvent("event11");

            ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();

            analyticsTracker.setEvar(1, screen);
            analyticsTracker.track();
            analyticsTracker.setEvar(1, null);
        }
    }

    @Override
    public void trackTitleSkip(SMAnalyticsTitle title)
    {
        setTitleProps(title);
        trackEvent("event53");
    }

    @Override
    public void trackTitleStart(SMAnalyticsTitle title)
    {
        if (title != null)
        {
            setTitleProps(title);

            ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();

            // The page-path state hit goes out first, then a second hit carries the genre as the
            // channel.
            trackAppState(getPagePath(title));

            analyticsTracker.setChannel(title.getGenre());
            analyticsTracker.track();
        }
    }

    @Override
    public void trackTitleBuffer(SMAnalyticsTitle title)
    {
        setTitleProps(title);
        trackEvent("event55");
    }

    @Override
    public void trackTitleTime(SMAnalyticsTitle title, double time)
    {
        // Resumes media play at the given time; trackTitleProgress stops at a time, and both use
        // describeTitle, so the two calls name the same media item.
        Log.v(OmnitureTracker.class.getName(), "Video Content Resume:" + time);
        setTitleProps(title);

        ADMS_MediaMeasurement mediaTracker = ADMS_MediaMeasurement.sharedInstance();
        mediaTracker.play(describeTitle(title), time);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // This is the only place that fetches the activity-bound shared instance; every other
        // method uses the no-argument one.
        ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance(activity);
        analyticsTracker.startActivity(activity);
    }

    @Override
    public void onSessionStart()
    {
        ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();
        // Starting a session stops the activity tracking begun in onActivityResumed.
        analyticsTracker.stopActivity();
    }

    @Override
    public void trackTitleProgress(SMAnalyticsTitle title, double time)
    {
        Log.v(OmnitureTracker.class.getName(), "Video Content Pause:" + time);

        setTitleProps(title);

        ADMS_MediaMeasurement mediaTracker = ADMS_MediaMeasurement.sharedInstance();
        mediaTracker.stop(describeTitle(title), time);
    }

    @Override
    public void trackTitlePause(SMAnalyticsTitle title)
    {
        ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();
        ADMS_MediaMeasurement mediaTracker = ADMS_MediaMeasurement.sharedInstance();
        // Clears the title variables on the shared tracker without calling setTitleProps, then
        // closes the media item by its described name.
        setContentType(analyticsTracker, null);
        setDrmStatus(analyticsTracker, null);
        setTitleNumber(analyticsTracker, null);
        setMediaProps(analyticsTracker, null);

        mediaTracker.close(describeTitle(title));
    }

    @Override
    public void trackTitleStop(SMAnalyticsTitle title)
    {
        setTitleProps(title);
        trackEvent("event24");
    }

    @Override
    public void trackTitleComplete(SMAnalyticsTitle title)
    {
        setTitleProps(title);
        trackEvent("event26");
    }

    @Override
    public void onNetworkChanged(boolean wifiOnly, boolean waitForWifi)
    {
        ADMS_Measurement analyticsTracker = ADMS_Measurement.sharedInstance();
        analyticsTracker.setEvar(9, wifiOnly ? resources.getString(StringIds.adms_wifi_only_enabled) : resources.getString(StringIds.adms_wifi_only_disabled));
        // eVar9 always records the Wi-Fi-only setting. eVar10 records the cellular warning only
        // when Wi-Fi-only is off, and it is cleared otherwise.
        if (wifiOnly)
        {
            analyticsTracker.setEvar(10, null);
        }
        else
        {
            analyticsTracker.setEvar(10, waitForWifi ? resources.getString(StringIds.adms_cellular_warning_enabled) : resources.getString(StringIds.adms_cellular_warning_disabled));
        }
        analyticsTracker.track();
    }

    @Override
    public void onAppStop()
    {
        // Skipped when configureAnalytics never ran, because the page name comes from resources.
        if (resources != null)
        {
            trackAppState(resources.getString(StringIds.adms_login_page));
        }
    }

    @Override
    public void trackTitleView(SMAnalyticsTitle title)
    {
        // Only sets the media tracker's mappings and milestones; the title argument is not read.
        configureMedia(title);
    }

    @Override
    public void trackTitlePosition(SMAnalyticsTitle title, double duration, double time)
    {
        // Loads title props, sets the media props to the described name, opens the item with its
        // duration and player name, and starts play at time before sending event52. A null title
        // sends nothing.
        if (title != null)
        {
            ADMS_MediaMeasurement mediaTracker = ADMS_MediaMeasurement.sharedInstance();

            ADMS_Measurement analyticsOpener = ADMS_Measurement.sharedInstance();
            String mediaName = describeTitle(title);
            String playerId = resources.getString(StringIds.adms_video_player_name);

            setTitleProps(title);
            setMediaProps(analyticsOpener, mediaName);

            mediaTracker.open(mediaName, duration, playerId);
            mediaTracker.play(mediaName, time);

            trackEvent("event52");
        }
    }

    @Override
    public void trackTitleList(SMAnalyticsTitle title, List milestones)
    {
        ADMS_MediaMeasurement mediaTracker = ADMS_MediaMeasurement.sharedInstance();

        // Null or empty clears the offsets. Otherwise the values are comma-joined, e.g. [30, 60,
        // 90] becomes "30,60,90".
        if (milestones == null || milestones.size() <= 0)
        {
            mediaTracker.trackOffsetMilestones = null;
        }
        else
        {
            mediaTracker.trackOffsetMilestones = org.apache.commons.lang.StringUtils.join(milestones.toArray(), ",");
        }
    }

    @Override
    public void trackTitleEvent(SMAnalyticsTitle title, String event)
    {
        // Title variables are set before the base class handles the event, so they are in place
        // when it does.
        setTitleProps(title);
        super.trackTitleEvent(title, event);
    }
}
