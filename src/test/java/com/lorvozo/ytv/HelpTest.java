/*
 * Tests the help, FAQ, About and Feedback screens reached from browse's menu, and templateapp's
 * SettingsActivity2. HelpWebEngine, installed through @Config, fetches http pages from the
 * ReplacementServer on its own thread and posts the client callbacks to the main looper. Each test
 * resets the process with AppDriver.newProcess and starts a fresh server. Most tests go through
 * fromBrowseMenu: launch, take the browse path past login and the tour, pick a menu item, then
 * settle. settle waits for the named screen and steps the driver so posted callbacks run. page
 * asserts that a switcher has flipped to its second child and returns the fetched text from the
 * engine.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.lorvozo.smtemplateapptween.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.List;

import replacement.ReplacementServer;

/** Help (tour, FAQ), About, Feedback from browse's menu, and templateapp's settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelpWebEngine.class)
public class HelpTest {

    private static final String SCREENS = "com.lorvozo.smtemplateapptween.activities.";
    /**
     * The exact text the FAQ screen must show when its page fetch fails.
     */
    private static final String LOAD_FAIL = "This page could not be loaded. Please check your connection and try again.";

    private ReplacementServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() throws Exception {
        // The process is reset before the server starts, so state from an earlier test does not
        // reach this one.
        AppDriver.newProcess();
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Browse as a new user reaches it, then the given item of its menu. */
    private Activity fromBrowseMenu(int item, String screen) throws Exception {
        driver.launch();
        // browseContent on the login screen leads a new user to the tour and then to browse.
        driver.waitFor(SCREENS + "SMTweenLoginActivity", 30000).findViewById(ViewIds.browseContent).performClick();
        driver.waitFor(SCREENS + "SMTweenAppTourActivity", 5000).onBackPressed();
        Activity browse = driver.waitFor(SCREENS + "BrowseVideosActivity", 5000);
        // The menu item is taken from the shadow's options menu and handed straight to
        // onOptionsItemSelected, without opening the menu.
        browse.onOptionsItemSelected(shadowOf(browse).getOptionsMenu().findItem(item));
        // The returned activity is whatever screen is named; in the tablet test that is browse
        // itself.
        return settle(screen);
    }

    /** Waits for the screen, then lets its pages arrive. */
    private Activity settle(String screen) throws Exception {
        Activity activity = driver.waitFor(screen, 5000);
        // 25 passes of 20 ms give about half a second. HelpWebEngine's fetch thread posts its
        // callbacks to the main looper, and only driver.step runs them.
        for (int i = 0; i < 25; i++) {
            driver.step();
            Thread.sleep(20);
        }
        return activity;
    }

    private static String page(View root, int switcherId) {
        ViewSwitcher switcher = (ViewSwitcher) root.findViewById(switcherId);
        // Fails unless the switcher shows its second child.
        assertEquals(1, switcher.getDisplayedChild());
        // The cast works only because HelpWebEngine is the installed WebView shadow. getPage is
        // null if the fetch has not finished, so a caller's contains would then throw.
        return ((HelpWebEngine) Shadow.extract(switcher.findViewById(ViewIds.webview))).getPage();
    }

    /** The tour page with the given page label ("Tour 2 of 4"). */
    private static View tourPage(Activity tour, String label) {
        ViewGroup pager = (ViewGroup) tour.findViewById(ViewIds.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.TextView number = (android.widget.TextView) pager.getChildAt(i).findViewById(ViewIds.app_tour_popup_page_number);
            // Pager children without a page-number view give null and are skipped.
            if (number != null && label.equals(number.getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no attached pager child carries that label.
        throw new AssertionError("no tour page " + label);
    }

    @Test
    public void helpRunsTheTourWithoutWelcomeAndShowsTheFaqPage() throws Exception {
        Activity help = fromBrowseMenu(ViewIds.action_help, SCREENS + "HelpActivity");

        help.findViewById(ViewIds.tour).performClick();
        Activity tour = settle(SCREENS + "SMTweenAppTourActivity");
        assertTrue(AppDriver.visibleTexts(tour).contains("Home"));
        // Next is clicked on each of the four pages, with a step after each. After the fourth, the
        // tour must hand back to the same HelpActivity instance.
        for (int page = 1; page <= 4; page++) {
            tourPage(tour, "Tour " + page + " of 4").findViewById(ViewIds.buttonNext).performClick();
            driver.step();
        }
        assertEquals(help, settle(SCREENS + "HelpActivity"));

        help.findViewById(ViewIds.frequently_asked_questions).performClick();
        Activity faq = settle(SCREENS + "SMTweenFAQActivity");
        assertTrue(page(faq.getWindow().getDecorView(), ViewIds.webview_switcher).contains("Who can watch?"));
    }

    @Test
    public void aFaqPageTheServerCannotServeShowsTheLoadFailure() throws Exception {
        // Points the FAQ at loopback port 1, where the test expects the fetch to throw.
        // HelpWebEngine then calls onReceivedError with the exception text.
        server.setConfigValue("SettingsFAQURL", "http://127.0.0.1:1/pages/faq");
        Activity help = fromBrowseMenu(ViewIds.action_help, SCREENS + "HelpActivity");
        help.findViewById(ViewIds.frequently_asked_questions).performClick();
        Activity faq = settle(SCREENS + "SMTweenFAQActivity");
        assertTrue(AppDriver.visibleTexts(faq).contains(LOAD_FAIL));
    }

    @Test
    public void aboutOnAPhoneFoldsItsSectionsAndOpensTheStores() throws Exception {
        Activity about = fromBrowseMenu(ViewIds.action_about, SCREENS + "AboutActivity");
        View root = about.getWindow().getDecorView();
        assertTrue(page(root, ViewIds.about_webview_switcher).contains("YTV: watch full episodes"));

        // Opening the license section must hide the About section's switcher and show the license
        // one.
        about.findViewById(ViewIds.license_agreement_section_title_layout).performClick();
        assertEquals(View.GONE, about.findViewById(ViewIds.about_webview_switcher).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(ViewIds.license_agreement_webview_switcher).getVisibility());
        assertTrue(page(root, ViewIds.license_agreement_webview_switcher).contains("licensed, not sold"));

        about.findViewById(ViewIds.about_rate_this_app).performClick();
        about.findViewById(ViewIds.about_find_more_apps).performClick();
        driver.step();
        List<String> opened = new java.util.ArrayList<>();
        // Intents that left the app are reduced to their data strings. containsAll makes the check
        // ignore order and extra intents, and the list is the failure message.
        for (Intent intent : driver.outside) {
            opened.add(intent.getDataString());
        }
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList(
                server.getBaseUrl() + "/pages/store?id=com.lorvozo.ytv", "market://search?q=pub:YTV")));

        about.findViewById(ViewIds.about_done).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aboutOnATabletIsADialogThatDoneCloses() throws Exception {
        // On a tablet About opens as a dialog fragment over browse, so settle waits for browse.
        Activity browse = fromBrowseMenu(ViewIds.action_about, SCREENS + "BrowseVideosActivity");
        // The fragment is looked up under the tag equal to SearchDialog's class name.
        DialogFragment dialog = (DialogFragment) browse.getFragmentManager().findFragmentByTag(SearchDialog.class.getName());
        assertNotNull(dialog);
        View root = dialog.getView();
        assertTrue(page(root, ViewIds.about_webview_switcher).contains("YTV: watch full episodes"));
        root.findViewById(ViewIds.about_done).performClick();
        driver.step();
        // After Done and one step, no fragment remains under that tag.
        assertEquals(null, browse.getFragmentManager().findFragmentByTag(SearchDialog.class.getName()));
    }

    @Test
    public void feedbackLoadsTheFormWithTheDeviceDetailsAndSubmitSendsIt() throws Exception {
        Activity feedback = fromBrowseMenu(ViewIds.action_feedback, SCREENS + "SMTweenFeedbackActivity");
        WebView web = (WebView) feedback.findViewById(ViewIds.webview);
        String form = shadowOf(web).getLastLoadedUrl();
        // The form URL must carry the hardware, OSVersion and applicationVersion query parameters,
        // with OSVersion exactly 15.
        assertTrue(form, form.contains("/pages/feedback?hardware=") && form.contains("&OSVersion=15&applicationVersion="));
        assertTrue(page(feedback.getWindow().getDecorView(), ViewIds.webview_switcher).contains("id=\"FeedbackForm\""));

        feedback.findViewById(ViewIds.feedback_submit_button).performClick();
        // HelpWebEngine records this non-http URL but neither fetches nor runs it, so only the
        // loaded URL is checked.
        assertEquals("javascript:$('#FeedbackForm').submit()", shadowOf(web).getLastLoadedUrl());
        feedback.findViewById(ViewIds.feedback_cancel_button).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsActivity2OpenedByItsIntentShowsItsEntriesAndEachOpensItsPage() throws Exception {
        driver.launch();
        driver.waitFor(SCREENS + "SMTweenLoginActivity", 30000);
        driver.open(new Intent("com.lorvozo.templateapp.settings.SETTINGS").setClassName(RuntimeEnvironment.getApplication(),
                "com.lorvozo.templateapp.settings.SettingsActivity2"));
        Activity settings = settle("com.lorvozo.templateapp.settings.SettingsActivity2");
        // The visible texts must match this list exactly and in this order.
        assertEquals(Arrays.asList("Network", "Log in to change network settings", "Help and About", "Frequently Asked Questions",
                "Send feedback", "License Agreement", "About"), AppDriver.visibleTexts(settings));

        // Each row holds an entry title, the activity class it must open, and text its WebView
        // must receive.
        String[][] entries = {
                {"Frequently Asked Questions", "com.lorvozo.templateapp.webview.WebViewActivity", "Who can watch?"},
                {"Send feedback", "com.lorvozo.templateapp.activity.FeedbackActivity", "id=\"FeedbackForm\""},
                {"License Agreement", "com.lorvozo.templateapp.webview.WebViewActivity", "licensed, not sold"}};
        for (String[] entry : entries) {
            clickEntry(settings, entry[0]);
            Activity opened = settle(entry[1]);
            assertEquals(entry[1], opened.getClass().getName());
            // These screens load content through loadDataWithBaseURL, so the check reads
            // Robolectric's recorded data rather than HelpWebEngine's page.
            assertTrue(shadowOf((WebView) opened.findViewById(ViewIds.webview)).getLastLoadDataWithBaseURL().data.contains(entry[2]));
            opened.finish();
            // Finishing the opened screen must bring back the same settings instance before the
            // next entry.
            assertEquals(settings, settle("com.lorvozo.templateapp.settings.SettingsActivity2"));
        }

        clickEntry(settings, "About");
        driver.step();
        // About opens a plain Dialog here rather than an activity, so the newest dialog is taken.
        android.app.Dialog about = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(shadowOf((WebView) about.findViewById(ViewIds.about_webview_switcher).findViewById(ViewIds.webview))
                .getLastLoadDataWithBaseURL().data.contains("YTV: watch full episodes"));
        about.dismiss();

        clickEntry(settings, "Log in to change network settings");
        assertEquals("com.lorvozo.templateapp.activity.LoginActivity",
                settle("com.lorvozo.templateapp.activity.LoginActivity").getClass().getName());
    }

    /** Taps the settings entry with the given title in the preference list. */
    private static void clickEntry(Activity settings, String title) {
        // The preference list is found inside the fragment placed in android.R.id.content.
        ListView list = (ListView) settings.getFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(android.R.id.list);
        for (int position = 0; position < list.getCount(); position++) {
            Object item = list.getItemAtPosition(position);
            // String.valueOf turns a null title into "null", so the comparison never throws.
            if (item instanceof android.preference.Preference && title.equals(String.valueOf(((android.preference.Preference) item).getTitle()))) {
                // A null view is accepted here; the click reaches the list's item-click listener
                // by position and id.
                list.performItemClick(null, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // With no match, every item is listed by class and title for the failure message.
        StringBuilder all = new StringBuilder();
        for (int position = 0; position < list.getCount(); position++) {
            Object item = list.getItemAtPosition(position);
            all.append(item.getClass().getSimpleName()).append(':').append(item instanceof android.preference.Preference ? ((android.preference.Preference) item).getTitle() : item).append(", ");
        }
        throw new AssertionError("no entry " + title + " in " + all);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
