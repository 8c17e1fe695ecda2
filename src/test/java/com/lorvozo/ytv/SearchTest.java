/*
 * Exercises search from the browse screen against a local server: typing a word fills suggestions,
 * choosing a row opens an episode or the results screen, and submitting shows grouped results.
 * Each test reaches browse without signing in and makes the window visible with show(), since
 * filtering and the drop-down need a shown window. It then waits out background work with driver
 * steps and short real sleeps. Phone tests type on a separate search screen; the tablet test types
 * in the action bar's field and reads its drop-down.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import replacement.ReplacementServer;

/** Search from browse: suggestions on the phone's search screen and the tablet's drop-down, and the results screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Package prefix for the activity class names that waitFor compares.
     */
    private static final String SCREENS = "com.lorvozo.smtemplateapptween.activities.";

    private ReplacementServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() throws Exception {
        AppDriver.newProcess();
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Browse as a new user reaches it: without signing in, past the first-run tour. */
    private MenuItem searchItemOnBrowse() throws Exception {
        driver.launch();
        // The browse-content button skips signing in.
        driver.waitFor(SCREENS + "SMTweenLoginActivity", 30000).findViewById(ViewIds.browseContent).performClick();
        // Back leaves the first-run tour for browse.
        driver.waitFor(SCREENS + "SMTweenAppTourActivity", 5000).onBackPressed();
        Activity browse = driver.waitFor(SCREENS + "BrowseVideosActivity", 5000);
        // The search item comes from the options menu Robolectric built for browse.
        return shadowOf(browse).getOptionsMenu().findItem(ViewIds.action_search);
    }

    /**
     * The window manager shows a started window; Robolectric leaves it hidden (getWindowVisibility()
     * GONE), and the suggestion filter and the drop-down run only in a shown window.
     */
    private void show(Activity activity) throws Exception {
        // The decor view's parent is the window's view root; dispatchAppVisibility(true) is called
        // on it by reflection, and a driver step then lets the views react.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        driver.step();
    }

    /** Phone: expanding the action bar's search opens the search screen, where the word is typed. */
    private ListView typeOnPhone(String word) throws Exception {
        searchItemOnBrowse().expandActionView();
        Activity search = driver.waitFor(SCREENS + "SMTweenSearchActivity", 5000);
        show(search);
        ((SearchView) search.findViewById(ViewIds.search_edit)).setQuery(word, false);
        waitForBackgroundWork();
        return (ListView) search.findViewById(ViewIds.search_results);
    }

    private void waitForBackgroundWork() throws Exception {
        // Twenty-five driver steps with 20 ms real sleeps, about half a second, for the suggestion
        // request and the thumbnail loads to finish.
        for (int i = 0; i < 25; i++) {
            driver.step();
            Thread.sleep(20);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Series and episode titles of the shown suggestion rows ("view more" rows left out). */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows with a visible info block are suggestions; the view-more row hides it and
            // is skipped.
            if (row.findViewById(ViewIds.search_info).getVisibility() == View.VISIBLE) {
                rows.add(text(row, ViewIds.series_title) + "|" + text(row, ViewIds.episode_title));
                // Each suggestion's thumbnail must have loaded as a BitmapDrawable.
                assertTrue(((ImageView) row.findViewById(ViewIds.episode_thumbnail)).getDrawable() instanceof BitmapDrawable);
            }
        }
        return rows;
    }

    @Test
    public void phoneSuggestionsListTheMatchesAndAChosenEpisodeOpens() throws Exception {
        ListView list = typeOnPhone("north");

        // The rows that fit (4 here), then "view more" with the count of all matches.
        assertEquals(Arrays.asList("Northern Lights|", "Northern Lights|S01.E01: First Light",
                "Northern Lights|S01.E02: The Long Night", "Northern Lights|S01.E03: Thaw"), rows(list));
        // Child 4 is the view-more row; it counts all 5 matches although only 4 rows fit.
        assertEquals("View more (5)", text(list.getChildAt(4), ViewIds.view_more));

        // Row 2 is the second episode, so the episode page opens on nl-102.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Activity episode = driver.waitFor(SCREENS + "EpisodeActivity", 5000);
        assertEquals(SCREENS + "EpisodeActivity", episode.getClass().getName());
        assertEquals("nl-102", episode.getIntent().getStringExtra("epindex"));
        assertTrue(AppDriver.visibleTexts(episode).contains("The Long Night"));
    }

    @Test
    public void phoneViewMoreShowsShowsAndEpisodesOnTheResultsScreenAndATapOpensTheShow() throws Exception {
        ListView list = typeOnPhone("north");
        // Tapping view more opens the results screen for the typed word.
        list.performItemClick(list.getChildAt(4), 4, list.getItemIdAtPosition(4));

        Activity results = driver.waitFor(SCREENS + "SearchResultsActivity", 5000);
        List<String> texts = AppDriver.visibleTexts(results);
        // The heading shows the word upper-cased.
        assertEquals("5 results for \"NORTH\"", texts.get(0));
        assertEquals(Arrays.asList("Shows", "Northern Lights", "Episodes", "First Light"), texts.subList(1, 5));

        ListView items = (ListView) results.findViewById(ViewIds.items_list);
        // Child 0 is the shows row; its series item opens the show.
        items.getChildAt(0).findViewById(ViewIds.series_item).performClick();
        Activity series = driver.waitFor(SCREENS + "SeriesActivity", 5000);
        assertEquals(SCREENS + "SeriesActivity", series.getClass().getName());
        assertEquals("Northern Lights", series.getIntent().getStringExtra("seriesname"));
    }

    @Test
    public void aWordThatMatchesNothingListsNothing() throws Exception {
        ListView list = typeOnPhone("zzz");
        // Not even a view-more row appears when nothing matches.
        assertEquals(0, list.getCount());

        SearchView searchView = (SearchView) driver.current().findViewById(ViewIds.search_edit);
        // true submits, which opens the results screen even with no matches.
        searchView.setQuery("zzz", true);
        Activity results = driver.waitFor(SCREENS + "SearchResultsActivity", 5000);
        assertEquals("0 results for \"ZZZ\"", AppDriver.visibleTexts(results).get(0));
        assertEquals(0, ((ListView) results.findViewById(ViewIds.items_list)).getCount());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletDropDownOpensAChosenEpisodeAndSubmittingShowsTheGroupedResults() throws Exception {
        MenuItem item = searchItemOnBrowse();
        // Browse's window is shown before expanding so the drop-down can appear.
        show(driver.current());
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQuery("maple", false);
        waitForBackgroundWork();

        AutoCompleteTextView field = (AutoCompleteTextView) searchView.findViewById(
                searchView.getResources().getIdentifier("android:id/search_src_text", null, null));
        assertTrue(field.isPopupShowing());
        // The drop-down's list is taken from the field's private mPopup by reflection.
        ListView dropDown = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        assertEquals(Arrays.asList("Maple Kitchen|", "Maple Kitchen|S01.E01: Tourtiere"), rows(dropDown));

        // Row 1 is the first episode, so mk-101 opens.
        dropDown.performItemClick(dropDown.getChildAt(1), 1, dropDown.getItemIdAtPosition(1));
        Activity episode = driver.waitFor(SCREENS + "EpisodeActivity", 5000);
        assertEquals("mk-101", episode.getIntent().getStringExtra("epindex"));
        episode.onBackPressed();
        driver.waitFor(SCREENS + "BrowseVideosActivity", 5000);

        // Expanded again after coming back to browse, then the word is submitted.
        item.expandActionView();
        searchView.setQuery("maple", true);
        Activity results = driver.waitFor(SCREENS + "SearchResultsActivity", 5000);
        assertEquals("4 results for \"MAPLE\"", AppDriver.visibleTexts(results).get(0));
        // Grid rows: the shows, then the episodes (the second row lies below the small test screen).
        ListView grid = (ListView) results.findViewById(ViewIds.items_list);
        assertEquals(2, grid.getCount());
        // getView builds row 1 directly because it is not laid out on the small screen.
        ViewGroup episodes = (ViewGroup) grid.getAdapter().getView(1, null, grid).findViewById(ViewIds.row);
        // Row 1 holds three episodes; child 1 of its row is the second, mk-102.
        assertEquals(3, ((List<?>) grid.getAdapter().getItem(1)).size());
        episodes.getChildAt(1).performClick();
        assertEquals("mk-102", driver.waitFor(SCREENS + "EpisodeActivity", 5000).getIntent().getStringExtra("epindex"));
    }
}
