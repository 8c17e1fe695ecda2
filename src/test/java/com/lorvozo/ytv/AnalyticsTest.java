/*
 * Signs in through the login screen under Robolectric, plays one episode with a pause and a
 * resume, leaves the player, then checks what the app logged under its analytics and
 * crash-reporting tags. PlayerTest holds the running app and its driver, and its start and stop
 * bracket each test. logged turns one tag's log entries into their message texts, which the
 * assertions search.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.templateapp.activity.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the app reports to the analytics and crash-reporting stand-ins as a viewer uses it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    final PlayerTest app = new PlayerTest();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Messages logged under the tag, in recorded order.
     */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void aPlayWithAPauseAndAResumeReachesTheStandIns() throws Exception {
        Activity login = SignInTest.loginScreen(app.driver);
        SignInTest.submit(app.driver, login, ViewIds.radioButtonCustomerCenter, "occviewer", "Centre123");
        // Passes once a screen other than the login one is current.
        app.until(() -> app.driver.current() != null && app.driver.current() != login, 20000);
        Navigator.openEpisode(app.driver.current(), "Maple Kitchen", "mk-102");
        Activity player = app.pressPlay(app.driver.waitFor(PlayerTest.EPISODE, 10000));
        // Waits for the first play call, so the pause below lands in a running playback.
        app.until(() -> logged("ADMS_MediaMeasurement").stream().anyMatch(m -> m.startsWith("play ")), 30000);
        app.run(3000);
        View playPause = player.findViewById(com.lorvozo.smtemplateapptween.ViewIds.playPause);
        // The first click is taken as a pause and the second as a resume, which the media
        // assertions below check.
        playPause.performClick();
        app.run(2000);
        playPause.performClick();
        app.run(2000);
        player.onBackPressed();
        app.run(500);
        List<String> hits = logged("ADMS_Measurement");
        String all = String.join("\n", hits);
        assertTrue(all.contains("/b/ss/ytvlocal?pageName=Login&"));
        assertTrue(all.contains("pageName=Login&events=event1&")); // signed in
        assertTrue(all.contains("v25=occviewer"));
        // the title's start hit: its video page, name and type, and the series as channel
        assertTrue(all.matches("(?s).*pageName=Video/Maple Kitchen:Butter Tarts&ch=Maple Kitchen&[^\n]*"
                + "v20=Maple Kitchen:Butter Tarts&v21=Full Episode&.*"));
        assertTrue(all.contains("events=event21&")); // playback started, with its length
        // no settings page, and the user's login mode stays on every hit
        assertFalse(all.contains("event36"));
        assertFalse(all.contains("Settings:Feedback"));
        // A hit without c4 passes; a hit with c4 passes only when its value is Customer Centre ID.
        assertTrue(hits.stream().noneMatch(h -> h.contains("&c4=") && !h.contains("&c4=Customer Centre ID&")));
        List<String> media = logged("ADMS_MediaMeasurement");
        assertEquals("open Maple Kitchen:Butter Tarts length 645.0 player YTV Go Android Player", media.get(0));
        assertTrue(media.contains("play Maple Kitchen:Butter Tarts at 0.0"));
        // indexOf finds the first close, the one from the pause, and the message before it must be
        // a stop; 'stop Maple Kitchen:Butter Tarts at 3.1' gives at = 'Maple Kitchen:Butter Tarts
        // at 3.1', whose position must start with 1 to 9 and reappear in a later play.
        int paused = media.indexOf("close Maple Kitchen:Butter Tarts");
        String at = media.get(paused - 1).substring("stop ".length());
        assertTrue(at.matches("Maple Kitchen:Butter Tarts at [1-9].*"));
        assertTrue(media.subList(paused, media.size()).contains("play " + at)); // resumed where it paused
        assertEquals("close Maple Kitchen:Butter Tarts", media.get(media.size() - 1));
        assertTrue(logged("Crittercism").contains("initialized for app ytv-local-crittercism version 1.0"));
        assertTrue(logged("HockeyApp").get(0).startsWith("crash manager registered for ytv-local-hockey"));
    }
}
