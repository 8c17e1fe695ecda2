/*
 * Each test drives the app from a launcher start with AppDriver against a ReplacementServer whose
 * config, config body and forced or suggested versions the test sets. It then checks where the
 * start ends: the sign-in screen with the content cache filled, or one of the two error
 * activities. AppDriver.newProcess() runs before every test and again before each relaunch inside
 * a test. The server is stopped after every test, whether or not the test started it.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.FileCache;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.FeaturedSection;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.templateapp.activity.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import replacement.ReplacementServer;

/** Start-up from the launcher: config, update file and catalogue, and the error screens on the way. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Activities are identified by full class name, because waitFor returns an Activity whose
     * getClass().getName() is compared with these strings.
     */
    private static final String P = "com.lorvozo.smtemplateapptween.activities.";
    private static final String LOGIN = P + "SMTweenLoginActivity";
    private static final String ERROR = "com.lorvozo.templateapp.activity.SMErrorActivity";
    private static final String TWO_BUTTONS = "com.lorvozo.templateapp.activity.SMTwoButtonsErrorActivity";

    private final AppDriver driver = new AppDriver();
    /**
     * The port comes from the replacement.port system property, or 8765 when that is unset or not
     * a number. The server is only constructed here; each test decides whether and when to call
     * start().
     */
    private final ReplacementServer server = new ReplacementServer(Integer.getInteger("replacement.port", 8765));

    @Before
    public void newProcess() throws Exception {
        AppDriver.newProcess();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartReachesSignInWithTheCatalogueLoaded() throws Exception {
        server.start();
        driver.launch();
        // The first start may take up to 60000 ms to reach sign-in, since the config, update file
        // and catalogue are all fetched on the way.
        assertEquals(LOGIN, driver.waitFor(LOGIN, 60000).getClass().getName());
        // the splash showed its progress dialog while the configuration loaded, then closed it
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertEquals("Please wait...", shadowOf(progress).getMessage().toString());
        // The dialog was found among those ever shown, so it must also be closed now, not still on
        // screen over sign-in.
        assertFalse(progress.isShowing());

        ContentCache cache = ContentCache.getInstance();
        List<?> series = cache.getSeries();
        // The catalogue must hold at least three series, each with a non-empty episode list, and
        // at least two featured sections, each with a lead tile.
        assertTrue(series.size() >= 3);
        for (Object s : series) {
            assertFalse(cache.getEpisodesForSeries(((Series) s).getSeriesKey()).isEmpty());
        }
        List<?> featured = cache.getFeatured();
        assertTrue(featured.size() >= 2);
        for (Object section : featured) {
            assertTrue(((FeaturedSection) section).getLeadTile() != null);
        }
    }

    @Test
    public void theCachedSeriesListIsFetchedAgainOnceItIsOlderThanTheRefreshInterval() throws Exception {
        server.start();
        server.setConfigValue("RefreshIntervalInSeconds", "60");
        driver.launch();
        driver.waitFor(LOGIN, 60000);
        // later starts find the version that this run saved
        Field versionChanged = SmApplication.class.getDeclaredField("versionChanged");
        // versionChanged is a private field of SmApplication, so reflection with setAccessible is
        // needed to clear it on the running instance.
        versionChanged.setAccessible(true);
        versionChanged.set(SmApplication.getInstance(), false);
        // Renaming a title in the cached file marks it, so a later read shows whether the file
        // came from the cache ("Old Lights" kept) or was fetched again (mark gone).
        FileCache.writeFile("SeriesMetadata", FileCache.readFile("SeriesMetadata").replace("Northern Lights", "Old Lights"));
        File cached = new File(FileCache.getStorageDir(), "SeriesMetadata");
        // The file is made to look 40 s old, which is under the 60 s interval set above.
        cached.setLastModified(System.currentTimeMillis() - 40000);

        AppDriver.newProcess();
        driver.launch();
        driver.waitFor(LOGIN, 60000);
        assertTrue(FileCache.readFile("SeriesMetadata").contains("Old Lights")); // 40 s old: read from the cache

        // The file now looks 40 + 30 = 70 s old, past the 60 s RefreshIntervalInSeconds, so this
        // start is expected to replace it.
        cached.setLastModified(cached.lastModified() - 30000); // 30 s more pass
        AppDriver.newProcess();
        driver.launch();
        driver.waitFor(LOGIN, 60000);
        assertFalse(FileCache.readFile("SeriesMetadata").contains("Old Lights")); // 70 s since written: fetched again
    }

    @Test
    public void noNetworkShowsNoInternetUntilTheNetworkIsBack() throws Exception {
        server.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be put back later. A null active network is
        // how the shadow reports no connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        driver.launch();
        Activity error = driver.waitFor(ERROR, 5000);
        assertEquals(ERROR, error.getClass().getName());
        assertTrue(AppDriver.visibleTexts(error).contains("No internet connection"));

        shadowOf(cm).setActiveNetworkInfo(network);
        // No button is clicked here, so the error screen is expected to move on by itself once the
        // network is back.
        assertEquals(LOGIN, driver.waitFor(LOGIN, 60000).getClass().getName());
    }

    @Test
    public void serverDownOrConfigUnreadableShowsLoadingErrorWhoseButtonRetries() throws Exception {
        // The server is deliberately not started yet, so this first start meets a server that is
        // down.
        driver.launch();
        Activity error = driver.waitFor(ERROR, 10000);
        assertTrue(AppDriver.visibleTexts(error).contains("Loading error"));

        server.start();
        server.setConfigBody("<html><body>Service unavailable</body></html>");
        error.findViewById(ViewIds.buttonOK).performClick();
        Activity again = driver.waitFor(ERROR, 10000);
        // A new error activity instance, not the old one left on screen, shows that the button
        // really retried and failed again on the HTML body.
        assertNotSame(error, again);
        assertTrue(AppDriver.visibleTexts(again).contains("Loading error"));

        // With the body override cleared, the next retry is expected to read a proper config and
        // reach sign-in.
        server.setConfigBody(null);
        again.findViewById(ViewIds.buttonOK).performClick();
        assertEquals(LOGIN, driver.waitFor(LOGIN, 60000).getClass().getName());
    }

    @Test
    public void forcedUpdateOpensTheStoreAndSuggestedUpdateCanBeSkipped() throws Exception {
        server.start();
        server.setForceVersions("1.0");
        Activity splash = driver.launch();
        Activity forced = driver.waitFor(ERROR, 10000);
        List<String> texts = AppDriver.visibleTexts(forced);
        assertTrue(texts.contains("Update available"));
        assertTrue(texts.contains("This version is no longer supported. Please install the latest version to keep watching."));
        forced.findViewById(ViewIds.buttonOK).performClick();
        driver.step();
        // Taking the forced update closes the splash, and the store intent is the last one the
        // driver recorded as leaving the app.
        assertTrue(splash.isFinishing());
        Intent store = driver.outside.get(driver.outside.size() - 1);
        assertEquals(server.getBaseUrl() + "/pages/store?id=com.lorvozo.ytv", String.valueOf(store.getData()));

        // Calling it with no arguments empties the forced list, so only the suggested range
        // 0.9-1.1 applies to the next start.
        server.setForceVersions();
        server.setSuggestVersions("0.9-1.1");
        // The second start uses a fresh AppDriver in the same process, with no newProcess call
        // before it.
        AppDriver again = new AppDriver();
        again.launch();
        Activity suggested = again.waitFor(TWO_BUTTONS, 10000);
        assertTrue(AppDriver.visibleTexts(suggested).contains("A new version is available with fixes and improvements."));
        // Cancel skips the suggested update, and the start goes on to sign-in.
        suggested.findViewById(ViewIds.buttonCancel).performClick();
        assertEquals(LOGIN, again.waitFor(LOGIN, 60000).getClass().getName());
    }
}
