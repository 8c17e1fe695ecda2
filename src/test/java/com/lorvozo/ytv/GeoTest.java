/*
 * Runs the app under Robolectric against a ReplacementServer whose LocationServices config is
 * true, and checks the country check at launch, in the player and after a pause and resume. Each
 * test places a fake GPS fix (or turns the GPS provider off) before it launches through AppDriver.
 * It then signs in, plays an episode and reads the dialog that settle returns. start resets two
 * singletons so no location or user state carries over from an earlier test. It also fakes a
 * connected Wi-Fi network and turns the check on before any test launches the app.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvozo.smlib.model.GooglePlayServicesLocationHandler;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.templateapp.activity.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import replacement.ReplacementServer;

/** The country check (LocationServices on): at start, on return, in the player, and the location gates. */
@RunWith(RobolectricTestRunner.class)
public class GeoTest {
    /**
     * Joined with a simple class name, this gives the fully qualified activity name that
     * driver.waitFor matches.
     */
    static final String P = "com.lorvozo.smtemplateapptween.activities.";
    private ReplacementServer server;
    private final AppDriver driver = new AppDriver();
    /**
     * Resolved once per test instance. Its Robolectric shadow holds the last-known fix and the
     * provider state that the app reads.
     */
    private final LocationManager locationManager =
            (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void start() throws Exception {
        // Reflection lets the static field be cleared whatever its access modifier. Passing null
        // as the target works because the field is static.
        Field handler = GooglePlayServicesLocationHandler.class.getDeclaredField("instance");
        handler.setAccessible(true);
        // Clearing it stops a handler built in an earlier test from carrying its state into this
        // one.
        handler.set(null, null);
        // UserManager's field can be assigned directly, so no reflection is needed.
        UserManager.instance = null;
        server = AppDriver.startServer();
        // Set before any test launches the app, so every test here runs with the country check on.
        server.setConfigValue("LocationServices", "true");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo; it is registered both under its type and as the active
        // network, so a check of either finds a connection.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    @After
    public void stop() {
        // Stops the server after each test so the next start gets a fresh one.
        server.stop();
    }

    /** The device's last fix. */
    void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamps the fix with the current wall-clock time; without this the Location's time stays
        // 0.
        location.setTime(System.currentTimeMillis());
        // Overwrites any earlier fix, so a second call changes what the next check reads.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Runs the app's work for a second and returns the dialog shown last, if any. */
    AlertDialog settle() throws Exception {
        // 50 passes with 20 ms sleeps give roughly one second of wall time. In that time work
        // finishing off the main thread can complete, and driver.step can process what it posts.
        for (int i = 0; i < 50; i++) {
            driver.step();
            Thread.sleep(20);
        }
        // This is the newest dialog created in the test, which may already be dismissed, so
        // callers check isShowing or the title.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Signs in on the login screen and presses play on an episode; returns the episode screen. */
    Activity signInAndPlay(Activity login) throws Exception {
        ((EditText) login.findViewById(ViewIds.userNameField)).setText("viewer@example.com");
        ((EditText) login.findViewById(ViewIds.passwordField)).setText("Watch123");
        // After this click the login must reach the browse screen within 10 s.
        login.findViewById(ViewIds.buttonLogin).performClick();
        Activity browse = driver.waitFor(P + "BrowseVideosActivity", 10000);
        Navigator.openEpisode(browse, "Northern Lights", "nl-101");
        Activity episode = driver.waitFor(P + "EpisodeActivity", 5000);
        // This ViewIds is smtemplateapptween's, not the imported templateapp ViewIds used for the
        // login fields above.
        episode.findViewById(com.lorvozo.smtemplateapptween.ViewIds.episode_play).performClick();
        return episode;
    }

    @Test
    public void insideTheCountryPlaysAndTheCheckRunsAgainOnReturn() throws Exception {
        // The fix is placed before launch so the check at start reads it.
        locate(43.65, -79.38); // Toronto
        driver.launch();
        Activity episode = signInAndPlay(driver.waitFor(P + "SMTweenLoginActivity", 30000));
        Activity player = driver.waitFor(P + "SMTweenPlayerActivity", 5000);
        AlertDialog shown = settle();
        String geoBlock = player.getString(com.lorvozo.smlib.StringIds.geo_block_title);
        // Passes when no dialog was shown, when it is closed, or when its title is anything other
        // than the block title.
        assertTrue(shown == null || !shown.isShowing() || !geoBlock.equals(String.valueOf(shadowOf(shown).getTitle())));
        assertEquals(player, driver.current());
        player.onBackPressed();
        // Back must return to the same episode instance, not a new one.
        assertEquals(episode, driver.waitFor(P + "EpisodeActivity", 5000));

        locate(40.71, -74.00); // New York; the user leaves the app and comes back
        // Pausing and resuming through Instrumentation stands in for leaving and returning. The
        // test expects the check to run again on resume with the new fix.
        new Instrumentation().callActivityOnPause(episode);
        new Instrumentation().callActivityOnResume(episode);
        // If settle returns null, this line throws instead of failing an assertion.
        assertEquals(geoBlock, shadowOf(settle()).getTitle().toString());
    }

    @Test
    public void outsideTheCountryBlocksAtStartAndInThePlayer() throws Exception {
        locate(51.51, -0.13); // London
        driver.launch();
        Activity login = driver.waitFor(P + "SMTweenLoginActivity", 30000);
        // The block dialog already appears on the login screen, before any sign-in.
        assertEquals(login.getString(com.lorvozo.smlib.StringIds.geo_block_title), shadowOf(settle()).getTitle().toString());

        signInAndPlay(login);
        Activity player = driver.waitFor(P + "SMTweenPlayerActivity", 5000);
        AlertDialog dialog = settle();
        // In the player the block dialog is identified by its description message, not its title.
        assertEquals(player.getString(com.lorvozo.smlib.StringIds.geo_block_description), shadowOf(dialog).getMessage().toString());
        // The positive button plus one step must leave the player finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.step();
        assertTrue(player.isFinishing());
    }

    @Test
    public void locationOffAsksAtStartAndGatesPlayback() throws Exception {
        // The GPS provider is disabled before launch and no fix is set in this test.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        driver.launch();
        Activity error = driver.waitFor("com.lorvozo.templateapp.activity.SMTwoButtonsErrorActivity", 30000);
        assertTrue(AppDriver.visibleTexts(error).contains(error.getString(com.lorvozo.templateapp.activity.StringResources.error_location_service_title)));
        // The cancel button continues past the error screen to login.
        error.findViewById(ViewIds.buttonCancel).performClick(); // Browse

        Activity episode = signInAndPlay(driver.waitFor(P + "SMTweenLoginActivity", 10000));
        // The gate dialog's title sits in a custom view under ViewIds.title, so it is read from
        // there rather than from the dialog title.
        AlertDialog gate = settle();
        assertEquals(episode.getString(com.lorvozo.templateapp.activity.StringResources.location_services_disabled_title),
                ((TextView) gate.findViewById(ViewIds.title)).getText().toString());
        gate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Settings
        // The step lets the outgoing intent be recorded in driver.outside.
        driver.step();
        // Only the last intent that left the app is checked.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, driver.outside.get(driver.outside.size() - 1).getAction());
        // The episode screen stays current, so playback has not started.
        assertEquals(episode, driver.current());
    }
}
