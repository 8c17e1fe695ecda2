/*
 * Checks the share action on the episode page and on the tablet player. Each test registers share
 * targets in Robolectric's package manager and walks the app to the screen through EpisodeTest's
 * helpers. share() then taps the menu item and a chooser button, and hands back the one intent the
 * app launched outside. The replacement server is started before each test and stopped after it,
 * so a picture URL carries its base URL.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.Menu;

import com.lorvozo.smtemplateapptween.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPackageManager;

import replacement.ReplacementServer;

/** Issue 11: the share chooser of the episode page and of the player; Robolectric's package manager says which apps are installed. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Class-name prefix shared with EpisodeTest; the player is awaited as this prefix plus its
     * simple name.
     */
    static final String A = EpisodeTest.A;
    /**
     * Exact text every share target must carry; the link inside it is also checked on its own as
     * one target's separate link extra.
     */
    static final String TEXT = "I'm watching Northern Lights (YTV) on the YTV Go app! https://play.google.com/store/apps/details?id=com.lorvozo.ytv";
    private ReplacementServer server;
    /**
     * Its outside list collects the intents the app launches to other apps, and share() drains it
     * one intent at a time.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        // newProcess runs before startServer, once per test.
        AppDriver.newProcess();
        server = AppDriver.startServer();
    }

    @After
    public void stop() {
        // Pairs with startServer in start(); JUnit runs it even when the test fails.
        server.stop();
    }

    /** Installs an app whose activity takes shared text. */
    static void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName share = new ComponentName(pkg, pkg + ".ShareActivity");
        // The activity is added only if absent, so installing the same package twice adds no
        // second activity.
        pm.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // An implicit intent such as ACTION_SEND resolves only to activities whose filter has
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(share, filter);
    }

    /** Share item of the screen's menu, then the chooser's button; returns what the app started. */
    Intent share(Activity on, String button) throws Exception {
        Menu menu = shadowOf(on).getOptionsMenu();
        if (menu == null) {   // the player's menu never reaches Activity.onCreateOptionsMenu, where Robolectric keeps it
            // A fresh RoboMenu filled by the activity itself, so findItem still finds the share
            // item.
            menu = new RoboMenu(on);
            on.onCreateOptionsMenu(menu);
        }
        // Selecting the item shows the chooser; step() lets the looper commit the fragment before
        // it is looked up.
        on.onOptionsItemSelected(menu.findItem(ViewIds.action_share));
        driver.step();
        // The chooser is looked up by the tag ErrorDialog's class name; if no such fragment was
        // shown, the next line throws.
        DialogFragment chooser = (DialogFragment) on.getFragmentManager().findFragmentByTag(ErrorDialog.class.getName());
        // The button is found by its label in the dialog's own view tree, not the activity's.
        EpisodeTest.find(chooser.getDialog().getWindow().getDecorView(), button).performClick();
        driver.step();
        // Exactly one launched intent per share; removing it empties the list for the next share()
        // on the same driver.
        assertEquals(1, driver.outside.size());
        return driver.outside.remove(0);
    }

    @Test
    public void episodePageSharesToEachTargetOrItsStorePage() throws Exception {
        // Only these two packages are installed, and that decides which kind of intent each button
        // below yields.
        install("com.google.android.gm");
        install("com.facebook.katana");
        Activity episodes = EpisodeTest.tap(driver, EpisodeTest.browse(driver, null, null), "Northern Lights", "EpisodeActivity");

        // No package installed for this target, so the app launches a market URI for it instead of
        // sending text.
        assertEquals("market://details?id=com.twitter.android", share(episodes, "Twitter").getDataString());

        // Installed, so the outer intent wraps the ACTION_SEND in its EXTRA_INTENT.
        Intent gmail = share(episodes, "Gmail").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, gmail.getAction());
        assertEquals("com.google.android.gm", gmail.getComponent().getPackageName());
        assertEquals(TEXT, gmail.getStringExtra(Intent.EXTRA_TEXT));

        // Not installed, yet it gets a package-bound intent with the text rather than a store
        // page.
        Intent plus = share(episodes, "Google+");
        assertEquals("com.google.android.apps.plus", plus.getPackage());
        assertEquals(TEXT, plus.getStringExtra(Intent.EXTRA_TEXT));

        Intent facebook = share(episodes, "Facebook");
        assertEquals("com.facebook.katana", facebook.getPackage());
        // This target takes caption, link and picture in its own extras; the picture points at the
        // server's image for the episode.
        assertEquals(TEXT, facebook.getStringExtra("com.facebook.extra.CAPTION"));
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvozo.ytv", facebook.getStringExtra("com.facebook.extra.LINK"));
        assertEquals(server.getBaseUrl() + "/images/nl-201.png", facebook.getStringExtra("com.facebook.extra.PICTURE"));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void playerOnATabletSharesToTwitterOrFacebooksStorePage() throws Exception {
        // Here only the other target is installed, so the results swap compared with the
        // episode-page test.
        install("com.twitter.android");
        EpisodeTest.network(ConnectivityManager.TYPE_WIFI, true);
        Activity episodes = EpisodeTest.tap(driver, EpisodeTest.browse(driver, "viewer@example.com", "Watch123"), "Northern Lights", "EpisodeActivity");
        EpisodeTest.page(episodes).findViewById(ViewIds.episode_play).performClick();
        Activity player = driver.waitFor(A + "SMTweenPlayerActivity", 5000);

        Intent twitter = share(player, "Twitter").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
        assertEquals(TEXT, twitter.getStringExtra(Intent.EXTRA_TEXT));
        // The same player is shared from twice; share() reads or rebuilds the menu each time.
        assertEquals("market://details?id=com.facebook.katana", share(player, "Facebook").getDataString());
    }
}
