/*
 * Drives the app against a local server from sign-in to the player screen and checks playback end
 * to end: ads, controls, seeking past a mid-roll, volume, heartbeats, the returned position,
 * network changes and server-side failures. Each test gets a new app process and server in
 * start(), and stop() restores the frame delay and stops the server. The helpers chain: episode()
 * signs in and opens an episode page, pressPlay() taps play and waits for the player, and
 * until()/run() advance the main looper on the simulated clock in 50 ms slices while background
 * threads get short real-time sleeps.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.adobe.mediacore.MediaPlayer;
import com.lorvozo.smadobeprimetime.BasePlayerFragment;
import com.lorvozo.smlib.cache.NetworkStatus;
import com.lorvozo.smlib.cache.PreferenceStore;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.templateapp.activity.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** The player screen, started from an episode page as a signed-in viewer does. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Activity class names, compared with what driver.waitFor returns and with
     * getClass().getName().
     */
    static final String EPISODE = "com.lorvozo.smtemplateapptween.activities.EpisodeActivity";
    static final String PLAYER = "com.lorvozo.smtemplateapptween.activities.SMTweenPlayerActivity";

    /**
     * Created in start() and stopped in stop(), so each test sees its own lock, heartbeat and
     * content state.
     */
    ReplacementServer server;
    AppDriver driver = new AppDriver();
    /**
     * Captured when the test instance is built, before start() changes it, so stop() can put
     * Robolectric's frame delay back for later tests.
     */
    Duration frameDelay = ShadowChoreographer.getFrameDelay();

    @Before
    public void start() throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1000)); // the player runs on the simulated clock: fewer frames
        AppDriver.newProcess();
        server = AppDriver.startServer();
        // Tests begin on Wi-Fi with cellular off; the tablet test switches this later.
        network(true, false);
    }

    @After
    public void stop() {
        ShadowChoreographer.setFrameDelay(frameDelay);
        server.stop();
    }

    /** Wi-Fi and/or cellular as the connectivity service reports them, then the change broadcast. */
    static void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo w = ShadowNetworkInfo.newInstance(wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        NetworkInfo m = ShadowNetworkInfo.newInstance(mobile ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, mobile ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
        // The active network prefers Wi-Fi, then cellular; with both off it is null, which the
        // player test below meets with the internet-required message.
        shadowOf(cm).setActiveNetworkInfo(wifi ? w : mobile ? m : null);
        NetworkStatus.instance = null; // the app keeps the first application's service otherwise
        // The broadcast is what makes the running app react; changing the shadow's state alone
        // sends nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Signs in from the start, opens the episode page and presses play; returns the player screen. */
    Activity play(String user, String password, String series, String guid) throws Exception {
        return pressPlay(episode(user, password, series, guid));
    }

    /**
     * A cold launch may take a while, so the login screen gets up to 30000 ms.
     */
    Activity episode(String user, String password, String series, String guid) throws Exception {
        driver.launch();
        Activity login = driver.waitFor("com.lorvozo.smtemplateapptween.activities.SMTweenLoginActivity", 30000);
        ((EditText) login.findViewById(ViewIds.userNameField)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordField)).setText(password);
        login.findViewById(ViewIds.buttonLogin).performClick();
        // Any screen other than the login screen counts as signed in; only then does the test
        // navigate straight to the episode.
        until(() -> driver.current() != null && driver.current() != login, 20000);
        Navigator.openEpisode(driver.current(), series, guid);
        return driver.waitFor(EPISODE, 10000);
    }

    Activity pressPlay(Activity episode) throws Exception {
        // The play button id comes from the app's own ViewIds, not the template's set imported at
        // the top.
        episode.findViewById(com.lorvozo.smtemplateapptween.ViewIds.episode_play).performClick();
        Activity player = driver.waitFor(PLAYER, 10000);
        // Confirms the screen waitFor returned is the player itself.
        assertEquals(PLAYER, player.getClass().getName());
        return player;
    }

    /** Runs the app (main looper on the simulated clock, background work in real time) until done. */
    void until(BooleanSupplier done, long simulatedMs) throws Exception {
        // Each pass drives one 50 ms slice of simulated time, so 20000 ms means at most 400
        // passes. The 2 ms real sleep lets background threads such as network requests make
        // progress between slices. The loop stops early once done holds, and the final assert
        // reports a timeout otherwise.
        for (long t = 0; t < simulatedMs && !done.getAsBoolean(); t += 50) {
            driver.step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
        }
        assertTrue("condition not met in " + simulatedMs + " ms", done.getAsBoolean());
    }

    /**
     * Same stepping as until() but for a fixed span with no condition, e.g. run(3000) is 60 slices
     * of 50 ms.
     */
    void run(long simulatedMs) throws Exception {
        for (long t = 0; t < simulatedMs; t += 50) {
            driver.step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
        }
    }

    /**
     * The tests need the MediaPlayer's state and time, so the fragment's private player field is
     * read by reflection; a renamed or missing field surfaces as an AssertionError that fails the
     * test.
     */
    static MediaPlayer player(Activity a) {
        Object fragment = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(ViewIds.playerFragment);
        try {
            Field f = BasePlayerFragment.class.getDeclaredField("player");
            f.setAccessible(true);
            return (MediaPlayer) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(ViewIds.message)).getText().toString();
    }

    /**
     * The overlay is the parent of the remaining-time label, so its visibility marks when an ad
     * break is on screen.
     */
    static View adOverlay(Activity a) {
        return (View) a.findViewById(ViewIds.adRemainingTime).getParent();
    }

    @Test
    public void playsFromTheEpisodePageWithAdsAndControlsAndReturnsThePosition() throws Exception {
        Activity p = play("viewer@example.com", "Watch123", "Northern Lights", "nl-101");
        View authorizing = p.findViewById(com.lorvozo.smtemplateapptween.ViewIds.player_authorizing);
        // The overlay showing means authorization has finished and the pre-roll has started.
        until(() -> adOverlay(p).getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, authorizing.getVisibility());
        assertEquals(1, server.getActiveLockCount()); // the SMIL was fetched with the viewer's token

        // pre-roll: overlay with remaining time and click-through, controls disabled
        View playPause = p.findViewById(com.lorvozo.smtemplateapptween.ViewIds.playPause);
        View bigPlay = p.findViewById(ViewIds.btnPlayerControlPlayPause);
        SeekBar seek = (SeekBar) p.findViewById(ViewIds.sbPlayerControlSeekBar);
        assertFalse(bigPlay.isEnabled());
        assertFalse(seek.isEnabled());
        // The remaining time is one to three seconds, written like 2s.
        assertTrue(((TextView) p.findViewById(ViewIds.adRemainingTime)).getText().toString().matches("[123]s"));
        p.findViewById(ViewIds.clickButton).performClick();
        // Takes the next started intent from Robolectric's queue, here the browser view opened by
        // the click-through.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.getBaseUrl() + "/ads/landing?ad=nl-101-pre", browser.getDataString());
        // The controls are enabled again only once the pre-roll ends.
        until(() -> adOverlay(p).getVisibility() != View.VISIBLE, 5000);
        assertTrue(bigPlay.isEnabled());
        assertTrue(seek.isEnabled());

        // content plays and the time label follows it
        MediaPlayer mp = player(p);
        // Three simulated seconds of content should put the playhead at 2000 ms or more.
        run(3000);
        assertEquals(MediaPlayer.PlayerState.PLAYING, mp.getStatus());
        assertTrue(mp.getCurrentTime() >= 2000);
        // 22:00 is the 1320000 ms duration checked again in the returned result.
        assertEquals("22:00", ((TextView) p.findViewById(ViewIds.txtTotalTime)).getText().toString());

        // the bar hides itself after 5 s (a java.util.Timer) and a tap on the picture brings it back
        View bar = (View) p.findViewById(com.lorvozo.smtemplateapptween.ViewIds.controlBarLayout).getParent();
        // A real sleep rather than run(): the hide timer runs on its own thread in real time, so
        // simulated time would not fire it; idle() then runs what it posted to the main looper.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        String current = ((TextView) p.findViewById(ViewIds.txtCurrentTime)).getText().toString();
        // Parses MM:SS, e.g. 01:05 gives 1 * 60 + 5 = 65 s; the label must lie between 1 s and the
        // player's time plus one second for rounding.
        int seconds = Integer.parseInt(current.substring(0, 2)) * 60 + Integer.parseInt(current.substring(3));
        assertTrue(current, seconds >= 1 && seconds <= mp.getCurrentTime() / 1000 + 1);
        View frame = p.findViewById(ViewIds.playerFrame);
        // A down/up pair at the frame's centre is a tap; the bar must show again at once, without
        // stepping.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame.getWidth() / 2f, frame.getHeight() / 2f, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, frame.getWidth() / 2f, frame.getHeight() / 2f, 0));
        assertEquals(View.VISIBLE, bar.getVisibility());

        // pause and play
        playPause.performClick();
        // Once paused, two more simulated seconds must leave the playhead where it was.
        run(500);
        assertEquals(MediaPlayer.PlayerState.PAUSED, mp.getStatus());
        long paused = mp.getCurrentTime();
        run(2000);
        assertEquals(paused, mp.getCurrentTime());
        playPause.performClick();
        run(1000);
        assertEquals(MediaPlayer.PlayerState.PLAYING, mp.getStatus());

        // seek past the mid-roll at 10:00: the break plays, then playback goes on at the target
        SeekBar.OnSeekBarChangeListener l = shadowOf(seek).getOnSeekBarChangeListener();
        // Calls the app's listener by hand in the order a drag produces: start tracking, progress
        // with fromUser true, stop tracking.
        l.onStartTrackingTouch(seek);
        seek.setProgress(750); // 990 s of 1320 s
        l.onProgressChanged(seek, 750, true);
        l.onStopTrackingTouch(seek);
        // The mid-roll at 600 s lies between the old playhead and the 990 s target, so the player
        // first stops at exactly 600000 ms for the break.
        until(() -> adOverlay(p).getVisibility() == View.VISIBLE, 5000);
        assertEquals(600000, mp.getCurrentTime());
        until(() -> adOverlay(p).getVisibility() != View.VISIBLE, 10000);
        run(1000);
        // 990000 ms is the seek target, where playback resumes after the break.
        assertTrue(mp.getCurrentTime() >= 990000);

        // volume keys, max and mute keep the slider in step with the music stream
        AudioManager audio = (AudioManager) p.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = (SeekBar) p.findViewById(ViewIds.volumeSeekBar);
        // The slider shows the music stream's volume as a percentage of this maximum.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0); // what the volume key does
        p.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        run(100);
        // Integer arithmetic, e.g. with a maximum of 15: 15 / 2 = 7, and 100 * 7 / 15 = 46.
        assertEquals(100 * (max / 2) / max, volume.getProgress());
        // Max and mute set the stream themselves, so the slider must follow without any stepping.
        p.findViewById(com.lorvozo.smtemplateapptween.ViewIds.maxVolumeButton).performClick();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(100, volume.getProgress());
        p.findViewById(com.lorvozo.smtemplateapptween.ViewIds.muteVolumeButton).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, volume.getProgress());

        // heartbeats keep the lock while playing
        long beats = server.getHeartbeatCount();
        // Sixteen simulated seconds of playback should include at least one heartbeat to the
        // server.
        run(16000);
        assertTrue(server.getHeartbeatCount() > beats);

        // Up leaves the player: the position goes back to the episode page, the lock is released
        long position = mp.getCurrentTime();
        // Up arrives as the home menu item, as the action bar delivers it.
        p.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        Intent result = shadowOf(p).getResultIntent();
        assertEquals(position, result.getIntExtra("videoPlaybackPosition", -1), 1000);
        assertEquals(1320000, result.getIntExtra("videoDuration", -1));
        // Releasing the lock is a server call, so it is waited for rather than asserted at once.
        until(() -> server.getActiveLockCount() == 0, 5000);

        // the episode page keeps the position, and playing again resumes there (a resumed title skips the breaks it jumps)
        Activity episode = driver.waitFor(EPISODE, 1000);
        episode.findViewById(com.lorvozo.smtemplateapptween.ViewIds.episode_play).performClick();
        // peek leaves the intent queued; the replay must carry the same position the player
        // returned.
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(result.getIntExtra("videoPlaybackPosition", -1), replay.getIntExtra("videoPlaybackPosition", -1));
        Activity again = driver.waitFor(PLAYER, 10000);
        until(() -> player(again).getStatus() == MediaPlayer.PlayerState.PLAYING, 20000);
        // The second session must resume within two seconds of where the first one stopped.
        assertEquals(position, player(again).getCurrentTime(), 2000);
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void networkChangesPauseAndAskOnATablet() throws Exception {
        // Tablet layout; the pre-roll is waited out first so content is playing when the network
        // changes.
        Activity p = play("viewer@example.com", "Watch123", "Maple Kitchen", "mk-101");
        until(() -> adOverlay(p).getVisibility() == View.VISIBLE, 20000);
        until(() -> adOverlay(p).getVisibility() != View.VISIBLE, 5000);
        MediaPlayer mp = player(p);
        run(1000);
        assertEquals(MediaPlayer.PlayerState.PLAYING, mp.getStatus());

        // cellular while "Wi-Fi only" is on (the default): paused, and OK closes the player
        PreferenceManager.getDefaultSharedPreferences(p).edit().putBoolean("wifiOnlySwitch", true).commit();
        // Cellular only, with Wi-Fi off: the player must pause and show the Wi-Fi-only message.
        network(false, true);
        run(200);
        assertEquals(MediaPlayer.PlayerState.PAUSED, mp.getStatus());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(p.getString(com.lorvozo.templateapp.activity.StringResources.error_wifi_service_message), message(dialog));

        // cellular allowed with the warning on: Continue plays on
        PreferenceManager.getDefaultSharedPreferences(p).edit().putBoolean("wifiOnlySwitch", false).commit();
        // The same cellular network with Wi-Fi-only off gives the cellular data warning, whose
        // positive button continues playback.
        network(false, true);
        run(200);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(p.getString(com.lorvozo.templateapp.activity.StringResources.video_error_cellular_data_warning), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        run(1000);
        assertEquals(MediaPlayer.PlayerState.PLAYING, mp.getStatus());
        assertFalse(p.isFinishing());

        // no connection: paused, and OK closes the player
        network(false, false);
        // With no network at all the player pauses, and OK on the dialog finishes the activity.
        run(200);
        assertEquals(MediaPlayer.PlayerState.PAUSED, mp.getStatus());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(p.getString(com.lorvozo.templateapp.activity.StringResources.message_internet_required), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertTrue(p.isFinishing());
    }

    @Test
    public void aSmilErrorShowsTheErrorScreenAndClosesThePlayer() throws Exception {
        // The server answers this title's SMIL with an error, so pressing play leads to the error
        // screen instead of playback.
        server.setContentWithdrawn("nl-101", true);
        Activity episode = episode("viewer@example.com", "Watch123", "Northern Lights", "nl-101");
        episode.findViewById(com.lorvozo.smtemplateapptween.ViewIds.episode_play).performClick();
        Activity error = driver.waitFor("com.lorvozo.templateapp.activity.SMErrorActivity", 10000);
        assertEquals("com.lorvozo.templateapp.activity.SMErrorActivity", error.getClass().getName());
        assertEquals("Content Not Found", ((TextView) error.findViewById(ViewIds.textViewTitle)).getText().toString());
        assertEquals("This video is not available.", ((TextView) error.findViewById(ViewIds.textViewMessage)).getText().toString());
        error.findViewById(ViewIds.buttonOK).performClick();
        // After OK the episode page is on top again, the same instance as before.
        assertEquals(episode, driver.waitFor(EPISODE, 1000)); // the player closed under the error screen
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() throws Exception {
        Activity episode = episode("viewer@example.com", "Watch123", "Northern Lights", "nl-101");
        // Stores a token the server rejects; clearing UserManager.instance makes the app load that
        // stored session again.
        PreferenceStore.putString(UserManager.PREF_PLATFORM_TOKEN, "expired");
        UserManager.instance = null; // the stored session comes back with a token the server no longer knows
        pressPlay(episode);
        // ProgressDialog is a subclass of AlertDialog, so it is excluded to wait past the loading
        // dialog for the message dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 10000);
        assertEquals("Your session has expired. Please sign in again.",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void anAccountAtItsStreamLimitGetsTheConcurrencyDialog() throws Exception {
        // This account is at its stream limit on the server.
        Activity p = play("busy@example.com", "Busy123", "Northern Lights", "nl-101");
        until(() -> ShadowDialog.getLatestDialog() != null, 10000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(p.getString(com.lorvozo.templateapp.activity.StringResources.video_error_concurrency_limit_exceed),
                shadowOf(dialog).getMessage().toString());
        // No item was loaded into the player before the dialog showed.
        assertEquals(null, player(p).getCurrentItem());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertTrue(p.isFinishing());
    }
}
