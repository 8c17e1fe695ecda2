/*
 * Follows episode flows end to end: from browse to a series and its episode pager, paging between
 * episodes, the sign-in gate before playing, the Wi-Fi, cellular and no-network dialogs, and watch
 * progress kept across a simulated restart. Before each test, newProcess clears the app's
 * singletons and a server starts. The static helpers reach screens by the texts they show and the
 * driver's waitFor. Network state is set through Robolectric's ConnectivityManager shadow, and
 * dialogs are read from ShadowDialog's latest dialog.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import replacement.ReplacementServer;

/** Issue 5: the episode pager, the play gates and the watch history, driven from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeTest {
    /**
     * Joined with a simple class name to form the full names that waitFor compares against.
     */
    static final String A = "com.lorvozo.smtemplateapptween.activities.";
    private ReplacementServer server;
    private AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        // Clears singletons first, so state left in statics by an earlier test does not leak into
        // this one.
        AppDriver.newProcess();
        server = AppDriver.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Launcher -> sign-in screen; signs in with the account, or browses without when it is null. */
    static Activity browse(AppDriver driver, String user, String password) throws Exception {
        driver.launch();
        Activity login = driver.current();
        // Up to 1500 rounds of about 20 ms each, until either sign-in or browse is current; browse
        // shows up first when a session is still kept.
        for (int i = 0; i < 1500 && !login.getClass().getName().matches(".*(SMTweenLogin|BrowseVideos)Activity"); i++, Thread.sleep(20)) {
            driver.step();
            login = driver.current();
        }
        if (login.getClass().getName().endsWith("BrowseVideosActivity")) {
            return login;   // still signed in
        }
        // Read before leaving sign-in, so the tour is waited for only when APP_TOUR_VIEWED is
        // still false at this point.
        boolean tour = !com.lorvozo.smlib.cache.PreferenceStore.getBoolean("APP_TOUR_VIEWED", false);
        if (user != null) {
            signIn(login, user, password);
        } else {
            login.findViewById(ViewIds.browseContent).performClick();
        }
        // The tour is closed with finish(); the next waitFor's steps close it and go on to browse.
        if (tour) driver.waitFor(A + "SMTweenAppTourActivity", 10000).finish();
        return driver.waitFor(A + "BrowseVideosActivity", 10000);
    }

    static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(ViewIds.userNameField)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordField)).setText(password);
        login.findViewById(ViewIds.buttonLogin).performClick();
    }

    /** Taps the shown view carrying the text (or its clickable parent) and waits for the screen. */
    static Activity tap(AppDriver driver, Activity on, String text, String screen) throws Exception {
        View v = find(on.getWindow().getDecorView(), text);
        // Polls up to 250 rounds for the text to appear, e.g. while a list fills from the server.
        for (int i = 0; i < 250 && v == null; i++, Thread.sleep(20)) {
            driver.step();
            v = find(on.getWindow().getDecorView(), text);
        }
        while (!v.isClickable() && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        // The walk climbs to the first clickable ancestor or stops at a child of an AdapterView;
        // list items are then fired through performItemClick with their position and id.
        if (v.isClickable()) {
            v.performClick();
        } else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            // The position is taken from the view itself, so the click matches the row that
            // carries the text.
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        return driver.waitFor(A + screen, 5000);
    }

    static View find(View view, String text) {
        // Matches only shown TextViews with exactly this text; the search is depth-first, so the
        // first match in layout order wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View page(Activity episodes) {
        ViewPager pager = (ViewPager) episodes.findViewById(ViewIds.episode_fragment_container);
        // The current page's fragment view is taken from the adapter by the pager's current item.
        return ((com.lorvozo.smtemplateapptween.adapters.SeriesPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem()).getView();
    }

    static void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Registers a NetworkInfo for this type, in the connected or disconnected state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
        shadowOf(cm).setNetworkInfo(type, info);
        // The active network is set only when connected, and cleared otherwise.
        shadowOf(cm).setActiveNetworkInfo(connected ? info : null);
    }

    static List<String> dialogTexts() {
        // The most recent dialog Robolectric recorded; gives an empty list when none was shown or
        // it has been dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? AppDriver.visibleTexts(d.getWindow().getDecorView()) : java.util.Collections.emptyList();
    }

    @Test
    public void episodeFromASeriesPagesToTheNextAndBackToAllEpisodes() throws Exception {
        Activity series = tap(driver, browse(driver, null, null), "Arctic Explorers", "SeriesActivity");
        // Season 1 episode 3 opens Midnight Sun; the pager's next item, index 1, is episode 2.
        Activity episodes = tap(driver, series, "S1.E3", "EpisodeActivity");   // newest first
        assertEquals("[Arctic Explorers, Midnight Sun, Season 1, Episode 3, Runtime: 43 min, Directed by: Iris Nakamura, "
                + "Starring: Nia Akkak, Summer when the sun never sets., All Episodes]", AppDriver.visibleTexts(page(episodes)).toString());
        ((ViewPager) episodes.findViewById(ViewIds.episode_fragment_container)).setCurrentItem(1);
        // step() lets the pager lay out the new current page before its texts are read.
        driver.step();
        assertEquals("[Arctic Explorers, Polar Bears, Season 1, Episode 2, Runtime: 44 min, Directed by: Iris Nakamura, "
                + "Starring: Dr. Paul Evans, Following a mother and cubs., All Episodes]", AppDriver.visibleTexts(page(episodes)).toString());
        page(episodes).findViewById(ViewIds.episode_info_all_episodes).performClick();
        // All Episodes returns to the very series instance tapped earlier, so no new series
        // activity is opened.
        assertEquals(series, driver.waitFor(A + "SeriesActivity", 5000));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void featuredEpisodeOnATabletOpensItsSeriesForAllEpisodes() throws Exception {
        // On a tablet the Northern Lights featured tile opens its episode directly, with no series
        // screen below.
        Activity episodes = tap(driver, browse(driver, null, null), "Northern Lights", "EpisodeActivity");
        assertTrue(AppDriver.visibleTexts(page(episodes)).contains("New Season"));
        page(episodes).findViewById(ViewIds.episode_info_all_episodes).performClick();
        Activity series = driver.waitFor(A + "SeriesActivity", 5000);
        // All Episodes then starts a series activity for the show, named in the seriesname extra.
        assertEquals("Northern Lights", series.getIntent().getStringExtra("seriesname"));
        assertTrue(AppDriver.visibleTexts(series).contains("A small-town drama under the aurora."));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void playingSignedOutOnATabletSignsInThenPlaysTheEpisode() throws Exception {
        // Wi-Fi is made active, so the Wi-Fi-only gate passes and only the sign-in gate remains.
        network(ConnectivityManager.TYPE_WIFI, true);
        Activity episodes = tap(driver, browse(driver, null, null), "Northern Lights", "EpisodeActivity");
        page(episodes).findViewById(ViewIds.episode_login_to_watch).performClick();
        Activity login = driver.waitFor(A + "SMTweenLoginActivity", 5000);
        // The episode screen passes its request code to sign-in as the requestCode extra, 896
        // here.
        assertEquals(896, login.getIntent().getIntExtra("requestCode", 0));
        signIn(login, "viewer@example.com", "Watch123");
        // After sign-in the player is expected to start with no further tap.
        Activity player = driver.waitFor(A + "SMTweenPlayerActivity", 10000);
        Intent played = player.getIntent();
        // The SMIL URL points at the replacement server's own port, with mbr=true.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/s/nl-201?mbr=true", played.getStringExtra("SmilURL"));
        assertEquals("Northern Lights", played.getStringExtra("show_title"));
        // Position 0, since nothing of this episode has been watched in this fresh process.
        assertEquals(0, played.getIntExtra("videoPlaybackPosition", -1));
        assertNotNull(played.getParcelableExtra("videoAnalytics"));
    }

    @Test
    public void networkGatesShowTheirDialogs() throws Exception {
        Activity episodes = tap(driver, browse(driver, "viewer@example.com", "Watch123"), "Northern Lights", "EpisodeActivity");
        View play = page(episodes).findViewById(ViewIds.episode_play);
        play.performClick();   // Robolectric's default network is mobile data, and Wi-Fi only is on
        driver.step();
        assertTrue(dialogTexts().contains("A Wi-Fi connection is required to watch videos. You can change this in Settings."));
        // OK only closes this dialog; the episode screen stays current.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.buttonOK).performClick();

        // Turning the wifiOnlySwitch preference off moves the gate on to the cellular warning,
        // since the network is still mobile data.
        PreferenceManager.getDefaultSharedPreferences(episodes).edit().putBoolean("wifiOnlySwitch", false).commit();
        play.performClick();
        driver.step();
        assertTrue(dialogTexts().contains("You are on a cellular network. Watching video may use a lot of data and extra charges may apply."));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.buttonCancel).performClick();
        driver.step();
        // Cancel keeps the user on the episode screen and starts no player.
        assertEquals(episodes, driver.current());
        play.performClick();
        driver.step();
        // OK on the cellular warning starts the player.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.buttonOK).performClick();
        assertEquals(A + "SMTweenPlayerActivity", driver.waitFor(A + "SMTweenPlayerActivity", 5000).getClass().getName());
    }

    @Test
    public void noNetworkDialogClosesWhenTheNetworkReturns() throws Exception {
        Activity episodes = tap(driver, browse(driver, "viewer@example.com", "Watch123"), "Northern Lights", "EpisodeActivity");
        // Mobile data is reported as disconnected and there is no active network, so there is no
        // connection at all.
        network(ConnectivityManager.TYPE_MOBILE, false);
        page(episodes).findViewById(ViewIds.episode_play).performClick();
        driver.step();
        assertTrue(dialogTexts().contains("An internet connection is required. Please connect to Wi-Fi or a cellular network and try again."));
        network(ConnectivityManager.TYPE_WIFI, true);
        // The connectivity broadcast is sent by hand after the state change, and the open dialog
        // is expected to close on it.
        episodes.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.step();
        assertEquals("[]", dialogTexts().toString());
    }

    @Test
    public void watchedPartIsKeptAcrossARestartAndShownAsProgress() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, true);
        Activity episodes = tap(driver, browse(driver, "viewer@example.com", "Watch123"), "Northern Lights", "EpisodeActivity");
        page(episodes).findViewById(ViewIds.episode_play).performClick();
        Activity player = driver.waitFor(A + "SMTweenPlayerActivity", 5000);
        SeekBar seek = (SeekBar) player.findViewById(ViewIds.sbPlayerControlSeekBar);
        // Each round runs posted work and moves the looper's clock 100 ms, so timed player updates
        // fire; that is at most about 60 s of looper time.
        for (int i = 0; i < 600 && seek.getProgress() == 0; i++) {   // the stream loads, the pre-roll plays
            driver.step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        // The clock jumps 30 s ahead, so the position kept on leaving is at least 30000 ms, which
        // is checked after the restart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        driver.step();
        player.onBackPressed();
        // Back from the player returns to the same episode screen.
        assertEquals(episodes, driver.waitFor(A + "EpisodeActivity", 5000));

        AppDriver.newProcess();   // restart: the history comes back from the app's preferences
        // A new driver, since the old stack holds activities from before the restart.
        driver = new AppDriver();
        episodes = tap(driver, browse(driver, null, null), "Northern Lights", "EpisodeActivity");
        page(episodes).findViewById(ViewIds.episode_info_all_episodes).performClick();
        Activity series = driver.waitFor(A + "SeriesActivity", 5000);
        assertNotNull(find(series.getWindow().getDecorView(), "S2.E1"));   // the first row: New Season
        // findViewById returns the first progress bar in the tree, the one in the New Season row.
        assertEquals(View.VISIBLE, series.findViewById(ViewIds.episode_item_progress_bar).getVisibility());
        series.onBackPressed();
        driver.step();
        page(episodes).findViewById(ViewIds.episode_play).performClick();
        player = driver.waitFor(A + "SMTweenPlayerActivity", 5000);
        // The player starts from the kept position, at least the 30 s the clock was moved.
        assertTrue(player.getIntent().getIntExtra("videoPlaybackPosition", 0) >= 30000);
    }
}
