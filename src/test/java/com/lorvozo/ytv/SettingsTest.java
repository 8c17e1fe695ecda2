/*
 * Runs the settings screen against a local server: the Wi-Fi and cellular switches, creating,
 * changing, resetting and turning off the parental PIN with its ratings, and the PIN asked before
 * playing a covered title. start() clears the user singleton, reports a connected Wi-Fi network
 * and starts the server. Each test signs in through SignInTest's helpers, then taps views by id
 * and steps the driver after each tap. Phone runs show the PIN pad as its own activity, while
 * tablet runs show it in dialogs, so the same ids are looked up on the screen underneath. Saved
 * changes are checked in the server's profile for the user and in shared preferences.
 */
package com.lorvozo.ytv;

import static com.lorvozo.ytv.SignInTest.dialogTexts;
import static com.lorvozo.ytv.SignInTest.find;
import static com.lorvozo.ytv.SignInTest.menu;
import static com.lorvozo.ytv.SignInTest.settle;
import static com.lorvozo.ytv.SignInTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.adapters.SeriesPagerAdapter;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.templateapp.activity.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import replacement.ReplacementServer;

/** Issue 9: the settings switches, the parental PIN and ratings (phone pages, tablet dialogs) and the PIN gate on play. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Package prefix of the app's activity class names.
     */
    static final String A = "com.lorvozo.smtemplateapptween.activities.";
    static final String PIN = "com.lorvozo.templateapp.activity.SMPinActivity";
    static final String PLAYER = A + "SMTweenPlayerActivity";
    /**
     * The switch id comes from the app's own ViewIds, unlike the PIN pad ids from the template.
     */
    static final int PIN_SWITCH = com.lorvozo.smtemplateapptween.ViewIds.settings_pin_switch;
    private ReplacementServer server;
    private AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        // Drops any signed-in user left from an earlier test so that sign-in starts fresh.
        UserManager.instance = null;
        network(ConnectivityManager.TYPE_WIFI);
        server = AppDriver.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A phone with a SIM, its data on this network type. */
    static void network(int type) {
        Context app = RuntimeEnvironment.getApplication();
        // Gives the telephony service a network operator, so the device reports a SIM.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("302720");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(type, info);
        // The given type becomes the active, connected network.
        shadowOf(cm).setActiveNetworkInfo(info);
        // For cellular, Wi-Fi is also reported as disconnected so the app does not see both.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    Activity settings(Activity browse) throws Exception {
        Activity settings = menu(driver, browse, com.lorvozo.smtemplateapptween.ViewIds.action_settings);
        assertEquals(A + "SettingsActivity", settings.getClass().getName());
        return settings;
    }

    void click(Activity activity, int id) throws Exception {
        find(activity, id).performClick();
        // One step after each tap lets the click's posted work run before the next check.
        driver.step();
    }

    /** Taps the digits on the PIN pad. */
    void pin(Activity activity, String digits) throws Exception {
        int[] pad = {ViewIds.numpad_0, ViewIds.numpad_1, ViewIds.numpad_2, ViewIds.numpad_3, ViewIds.numpad_4,
                ViewIds.numpad_5, ViewIds.numpad_6, ViewIds.numpad_7, ViewIds.numpad_8, ViewIds.numpad_9};
        // c - '0' turns a digit character into its pad index, e.g. '4' is 52 - 48 = 4; a single
        // step follows all the taps.
        for (char c : digits.toCharArray()) find(activity, pad[c - '0']).performClick();
        driver.step();
    }

    /** The step labels that show on a page. */
    static List<String> steps(Activity page) {
        // Keeps only texts starting with Step, such as Step 1 of 3.
        return AppDriver.visibleTexts(page).stream().filter(t -> t.startsWith("Step ")).collect(Collectors.toList());
    }

    boolean pinOn() {
        // Read straight from the default shared preferences; false when never written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("settingsPinOn", false);
    }

    Map<String, String> profile() {
        // The server's stored profile for the signed-in user's alternate id, keyed by pin,
        // tvrating and movierating.
        return server.getProfile(UserManager.getInstance().getAlternateId());
    }

    /** Opens the episode as the app does and taps its play button. */
    Activity play(Activity from, String series, String id) throws Exception {
        Navigator.openEpisode(from, series, id);
        Activity episode = driver.waitFor(A + "EpisodeActivity", 5000);
        ViewPager pager = (ViewPager) episode.findViewById(com.lorvozo.smtemplateapptween.ViewIds.episode_fragment_container);
        // The play button lives in the current pager page's fragment, so it is found through the
        // adapter rather than the activity's layout.
        View page = ((SeriesPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem()).getView();
        page.findViewById(com.lorvozo.smtemplateapptween.ViewIds.episode_play).performClick();
        driver.step();
        return episode;
    }

    @Test
    public void phoneCreatesAPinWithRatingsKeptAfterARestartAndTurnsItOffOnlyWithTheRightPin() throws Exception {
        Activity settings = settings(signIn(driver, "viewer@example.com", "Watch123"));
        // A new PIN takes three steps: enter it, confirm it, then choose ratings.
        click(settings, PIN_SWITCH);
        Activity page = driver.waitFor(PIN, 3000);
        assertEquals(List.of("Step 1 of 3"), steps(page));
        pin(page, "4321");
        click(page, ViewIds.parental_next);
        assertEquals(List.of("Step 2 of 3"), steps(page));
        pin(page, "4321");
        click(page, ViewIds.parental_next);
        click(page, ViewIds.ratings_g_check);
        click(page, ViewIds.ratings_save);
        settle(driver);
        // The map's order and its empty movie rating are part of the check.
        assertEquals("{pin=4321, tvrating=G, movierating=}", profile().toString());
        assertTrue(AppDriver.visibleTexts(settings).contains("PIN is on"));

        // A restart: with the user cleared and a new driver launched, the stored session must come
        // back and land on browse.
        UserManager.instance = null;
        driver = new AppDriver();
        driver.launch();
        settings = settings(driver.waitFor(SignInTest.BROWSE, 30000));
        assertTrue(AppDriver.visibleTexts(settings).contains("PIN is on"));
        assertEquals("G", UserManager.getInstance().getTvRating());

        click(settings, PIN_SWITCH);
        page = driver.waitFor(PIN, 3000);
        // A wrong PIN shows the error and leaves the PIN on.
        pin(page, "1111");
        click(page, ViewIds.verify_ok);
        assertTrue(AppDriver.visibleTexts(page).contains("Incorrect password. Please try again."));
        assertTrue(pinOn());
        // Clear empties the entry before the right PIN is typed.
        click(page, ViewIds.verify_clear);
        pin(page, "4321");
        click(page, ViewIds.verify_ok);
        // The right PIN closes the pad, returns to settings and turns the PIN off.
        assertEquals(settings, driver.current());
        assertFalse(pinOn());
    }

    @Test
    public void phoneChangesRatingsAndPinAndResetsAForgottenPinWithThePassword() throws Exception {
        Activity settings = settings(signIn(driver, "family@example.com", "Family123"));
        // This account already has a PIN on the server, so the switch turns on without the pad.
        click(settings, PIN_SWITCH);
        assertTrue(pinOn());
        click(settings, com.lorvozo.smtemplateapptween.ViewIds.settings_edit_pin);
        Activity page = driver.waitFor(PIN, 3000);
        // 1234 is this account's existing PIN; verifying it opens the parental settings.
        pin(page, "1234");
        click(page, ViewIds.verify_ok);
        Activity parental = driver.waitFor(A + "ParentalSettingsActivity", 3000);
        assertTrue(AppDriver.visibleTexts(parental).contains("PIN required for PG"));

        click(parental, com.lorvozo.smtemplateapptween.ViewIds.parental_settings_set_ratings);
        page = driver.waitFor(PIN, 3000);
        click(page, ViewIds.ratings_c8_check);
        click(page, ViewIds.ratings_save);
        settle(driver);
        // The C8 rating is stored on the server as C8/C8.
        assertEquals("C8/C8", profile().get("tvrating"));
        assertTrue(AppDriver.visibleTexts(parental).contains("PIN required for C8"));

        click(parental, com.lorvozo.smtemplateapptween.ViewIds.parental_settings_set_pin);
        page = driver.waitFor(PIN, 3000);
        // Changing the PIN takes only two steps, with no ratings step.
        assertEquals(List.of("Step 1 of 2"), steps(page));
        pin(page, "5555");
        click(page, ViewIds.parental_next);
        assertEquals(List.of("Step 2 of 2"), steps(page));
        pin(page, "5555");
        click(page, ViewIds.parental_next);
        settle(driver);
        assertEquals("5555", profile().get("pin"));
        parental.onBackPressed();
        driver.step();

        // Forgot PIN asks for the account password in a dialog over settings.
        click(settings, com.lorvozo.smtemplateapptween.ViewIds.settings_forgot_pin);
        ((EditText) find(settings, ViewIds.password_input)).setText("Wrong1");
        click(settings, ViewIds.password_ok);
        settle(driver);
        assertTrue(dialogTexts(settings).contains("Incorrect password. Please try again."));
        ((EditText) find(settings, ViewIds.password_input)).setText("Family123");
        click(settings, ViewIds.password_ok);
        // The right password opens the pad to set a new PIN, saved both on the server and in the
        // local user.
        page = driver.waitFor(PIN, 5000);
        pin(page, "7777");
        click(page, ViewIds.reset_ok);
        settle(driver);
        assertEquals("7777", profile().get("pin"));
        assertEquals("7777", UserManager.getInstance().getPin());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletRunsThePinAndRatingsInDialogs() throws Exception {
        Activity settings = settings(signIn(driver, "viewer@example.com", "Watch123"));
        click(settings, PIN_SWITCH);
        assertTrue(dialogTexts(settings).contains("Step 1 of 3"));
        // On the tablet the pad's ids are found on the settings screen that hosts the dialog.
        pin(settings, "2468");
        click(settings, ViewIds.parental_next);
        pin(settings, "2468");
        click(settings, ViewIds.parental_next);
        click(settings, ViewIds.ratings_pg_check);
        click(settings, ViewIds.ratings_save);
        settle(driver);
        assertEquals("{pin=2468, tvrating=PG, movierating=}", profile().toString());
        assertTrue(pinOn());

        click(settings, com.lorvozo.smtemplateapptween.ViewIds.settings_edit_pin);
        // Editing first verifies the current PIN.
        pin(settings, "2468");
        click(settings, ViewIds.verify_ok);
        Activity parental = driver.waitFor(A + "ParentalSettingsActivity", 3000);
        click(parental, com.lorvozo.smtemplateapptween.ViewIds.parental_settings_set_ratings);
        click(parental, ViewIds.ratings_g_check);
        click(parental, ViewIds.ratings_save);
        settle(driver);
        assertTrue(AppDriver.visibleTexts(parental).contains("PIN required for G"));
        click(parental, com.lorvozo.smtemplateapptween.ViewIds.parental_settings_set_pin);
        pin(parental, "1357");
        click(parental, ViewIds.parental_next);
        pin(parental, "1357");
        click(parental, ViewIds.parental_next);
        settle(driver);
        assertEquals("1357", profile().get("pin"));
        assertEquals("G", profile().get("tvrating"));
        parental.onBackPressed();
        driver.step();

        click(settings, com.lorvozo.smtemplateapptween.ViewIds.settings_forgot_pin);
        ((EditText) find(settings, ViewIds.password_input)).setText("Watch123");
        click(settings, ViewIds.password_ok);
        settle(driver);
        pin(settings, "9999");
        click(settings, ViewIds.reset_ok);
        settle(driver);
        assertEquals("9999", profile().get("pin"));

        click(settings, PIN_SWITCH);
        // Turning the PIN off needs the PIN just reset.
        pin(settings, "9999");
        click(settings, ViewIds.verify_ok);
        assertFalse(pinOn());
    }

    @Test
    public void phoneAsksForThePinOnlyForRatingsItCovers() throws Exception {
        Activity browse = signIn(driver, "family@example.com", "Family123");
        String token = UserManager.getInstance().getPlatformToken();
        Activity settings = settings(browse);
        // For this account the switch alone turns the PIN on.
        click(settings, PIN_SWITCH);
        settings.onBackPressed();
        driver.step();

        // This title's rating is not covered, so play goes straight to the player.
        Activity episode = play(browse, "Maple Kitchen", "mk-101");
        assertEquals(PLAYER, driver.waitFor(PLAYER, 5000).getClass().getName());
        settle(driver);
        // Playing fetches a new platform token, so it must differ from the one saved at sign-in.
        assertFalse(token.equals(UserManager.getInstance().getPlatformToken()));
        driver.current().onBackPressed();
        episode.onBackPressed();
        driver.step();

        // This title's rating is covered, so the PIN page comes before the player.
        play(browse, "Northern Lights", "nl-101");
        Activity page = driver.waitFor(PIN, 3000);
        assertEquals(PIN, page.getClass().getName());
        pin(page, "1234");
        click(page, ViewIds.verify_ok);
        assertEquals(PLAYER, driver.waitFor(PLAYER, 5000).getClass().getName());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletAsksForThePinInADialogAndRefusesAWrongOne() throws Exception {
        Activity browse = signIn(driver, "family@example.com", "Family123");
        Activity settings = settings(browse);
        click(settings, PIN_SWITCH);
        settings.onBackPressed();
        driver.step();

        Activity episode = play(browse, "Northern Lights", "nl-101");
        // On the tablet the PIN is asked in a dialog on the episode page.
        assertTrue(dialogTexts(episode).contains("Enter your PIN"));
        pin(episode, "4444");
        click(episode, ViewIds.verify_ok);
        // A wrong PIN keeps the episode page on top.
        assertEquals(episode, driver.current());
        click(episode, ViewIds.verify_clear);
        pin(episode, "1234");
        click(episode, ViewIds.verify_ok);
        assertEquals(PLAYER, driver.waitFor(PLAYER, 5000).getClass().getName());
    }

    @Test
    public void networkSwitchesAreSavedAndObeyedByTheEpisodePage() throws Exception {
        // Cellular only, with Wi-Fi-only on by default, so play shows the Wi-Fi-required dialog.
        network(ConnectivityManager.TYPE_MOBILE);
        Activity browse = signIn(driver, "viewer@example.com", "Watch123");
        Activity episode = play(browse, "Maple Kitchen", "mk-101");
        assertTrue(dialogTexts(episode).toString(), dialogTexts(episode).contains("A Wi-Fi connection is required to watch videos. You can change this in Settings."));
        episode.onBackPressed();
        driver.step();

        Activity settings = settings(browse);
        // Turning Wi-Fi-only off reveals the cellular alert switch, still on, so play then asks to
        // Continue.
        click(settings, com.lorvozo.smtemplateapptween.ViewIds.settings_wifi_switch);
        assertTrue(AppDriver.visibleTexts(settings).contains("Alert me before using cellular data"));
        settings.onBackPressed();
        driver.step();
        episode = play(browse, "Maple Kitchen", "mk-101");
        assertTrue(dialogTexts(episode).toString(), dialogTexts(episode).contains("Continue"));
        episode.onBackPressed();
        driver.step();

        settings = settings(browse);
        // Turning the alert off lets play open the player with no dialog.
        click(settings, com.lorvozo.smtemplateapptween.ViewIds.settings_cellular_switch);
        settings.onBackPressed();
        driver.step();
        play(browse, "Maple Kitchen", "mk-101");
        assertEquals(PLAYER, driver.waitFor(PLAYER, 5000).getClass().getName());
    }
}
