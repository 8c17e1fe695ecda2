package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void pagesEventsAndPlaybackReachTheStandIns() throws Exception {
        Activity player = app.play("viewer@example.com", "Watch123", "Northern Lights", "nl-101");
        app.until(() -> logged("ADMS_MediaMeasurement").stream().anyMatch(m -> m.startsWith("play ")), 30000);
        app.run(3000);
        player.onBackPressed();
        app.run(500);
        String hits = String.join("\n", logged("ADMS_Measurement"));
        assertTrue(hits.contains("/b/ss/ytvlocal?pageName=Login&"));
        assertTrue(hits.contains("pageName=Login&events=event1&")); // signed in
        assertTrue(hits.contains("v25=viewer@example.com"));
        assertTrue(hits.contains("pageName=Northern Lights/First Light&ch=First Light&"));
        assertTrue(hits.contains("events=event21&")); // playback started, with its length
        List<String> media = logged("ADMS_MediaMeasurement");
        assertEquals("open Northern Lights:First Light length 1320.0 player YTV Go Android Player", media.get(0));
        assertTrue(media.contains("play Northern Lights:First Light at 0.0"));
        assertTrue(media.stream().anyMatch(m -> m.matches("stop Northern Lights:First Light at [1-9].*")));
        assertEquals("close Northern Lights:First Light", media.get(media.size() - 1));
        assertTrue(logged("Crittercism").contains("initialized for app ytv-local-crittercism version 1.0"));
        assertTrue(logged("HockeyApp").get(0).startsWith("crash manager registered for ytv-local-hockey"));
    }
}
