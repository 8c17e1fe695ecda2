/*
 * Drives the app from the launcher, through the sign-in screen's browse option and the first-run
 * tour, to the browse screen. It then checks the three pages (Featured, All Shows, All Videos),
 * the featured tiles, the series page and image loading against the replacement server's
 * catalogue, on a phone and on a sw600dp landscape tablet. After each click or gesture, the
 * driver's step() idles the main looper and opens any activity the app started. Images are checked
 * by asking Volley's ImageLoader for the same URL and size, then comparing its cached bitmap with
 * the one the view shows. Texts are read by walking visible view trees, with list rows rendered
 * through their adapters.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.activities.BrowseVideosActivity;
import com.lorvozo.smtemplateapptween.activities.EpisodeActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenAppTourActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenLoginActivity;
import com.lorvozo.smtemplateapptween.activities.SeriesActivity;
import com.lorvozo.smtemplateapptween.adapters.TabsPagerAdapter;
import com.lorvozo.smtemplateapptween.views.CurvedTabIndicator;
import com.lorvozo.smtemplateapptween.views.FeaturedSectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** Browse home, its tiles and the series page, driven from the launcher on a phone and a tablet. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Started before each test and stopped after it; the next test's server asks for the same
     * port, so each server must be stopped first.
     */
    private ReplacementServer server;
    /**
     * JUnit makes a new test instance per method, so every test starts with an empty activity
     * stack.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() throws Exception {
        // The port comes from the replacement.port system property, falling back to 8765.
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void phonePagesByTabAndSwipeShowTheCatalogueWithImagesAndBackAsksFirst() throws Exception {
        // Every test reaches the browse screen the same way, so each one begins with the splash,
        // sign-in and tour screens.
        BrowseVideosActivity browse = openBrowse();
        ViewPager pager = (ViewPager) browse.findViewById(ViewIds.browse_video_container);
        TextView featuredTab = (TextView) browse.findViewById(ViewIds.browse_video_tab_featured);
        TextView showsTab = (TextView) browse.findViewById(ViewIds.browse_video_tab_all_shows);
        TextView videosTab = (TextView) browse.findViewById(ViewIds.browse_video_tab_all_videos);

        // Featured: the first lineup, its hero tile and grid tiles with the server's images.
        FeaturedSectionView section = (FeaturedSectionView) ((ListView) browse.findViewById(ViewIds.featured_list)).getChildAt(0);
        // The texts must match in order and count: the lineup title, then each tile's title and
        // subtitle as laid out, with the last tile being the link to All Shows.
        assertEquals(Arrays.asList("Featured", "Northern Lights", "Season 2 starts now", "Arctic Explorers",
                "Science in the far north", "Maple Kitchen", "Cook along", "All Shows", "Browse every series"), texts(section));
        // The hero image is requested at the hero tile's size, so the tile is passed as requester
        // to look up the same Volley cache entry.
        awaitImage(section.findViewById(ViewIds.featured_episode), ViewIds.featured_tile_image, "hero-nl-201.png");
        GridView grid = (GridView) section.findViewById(ViewIds.featured_episode_list);
        awaitImage(grid.getChildAt(0), ViewIds.item_image, "tile-ax.png");

        // All Shows by its tab: an A-Z list with letter headers.
        showsTab.performClick();
        // step() idles the main looper so work posted by the click runs before the pager and tab
        // states are read.
        driver.step();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(showsTab.isSelected() && !featuredTab.isSelected());
        // rows() renders every adapter position, not just the laid-out children, so the list holds
        // the whole A-Z catalogue as "letter|title".
        assertEquals(Arrays.asList("A|Arctic Explorers", "M|Maple Kitchen", "N|Northern Lights", "P|Pixel Pals"), rows(page(pager, 1)));

        // All Videos by a swipe: every available episode, under the letter of its series.
        swipeLeft(browse, pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(videosTab.isSelected() && !showsTab.isSelected());
        List<String> videos = rows(page(pager, 2));
        // Thirteen rows, one per available episode on a phone; headed() keeps only the four rows
        // that open a letter section, i.e. the first episode under each series.
        assertEquals(13, videos.size());
        assertEquals(Arrays.asList("A|Midnight Sun", "M|Bannock", "N|New Season", "P|Snow Day"), headed(videos));

        // A row opens its episode.
        AbsListView list = (AbsListView) page(pager, 2).findViewById(ViewIds.items_list);
        // The row is built fresh with getView and no convert view; position 1 is the second
        // episode under A, and clicking its episode_item view opens it.
        list.getAdapter().getView(1, null, list).findViewById(ViewIds.episode_item).performClick();
        assertEpisodeShown("Polar Bears");

        // Back asks before leaving; OK leaves.
        browse.onBackPressed();
        driver.step();
        // Back alone leaves the activity running, because a confirmation is shown first.
        assertFalse(browse.isFinishing());
        // The confirmation is taken to be the last fragment in the activity's fragment manager;
        // its view holds the message and the buttons.
        View dialog = browse.getFragmentManager().getFragments().get(browse.getFragmentManager().getFragments().size() - 1).getView();
        assertEquals(browse.getString(StringResourceIds.exit_text), ((TextView) dialog.findViewById(ViewIds.alert_message)).getText().toString());
        dialog.findViewById(ViewIds.buttonOK).performClick();
        // Only OK finishes the browse activity.
        assertTrue(browse.isFinishing());
    }

    @Test
    public void phoneFeaturedTilesOpenTheirSeriesEpisodeOrLink() throws Exception {
        BrowseVideosActivity browse = openBrowse();
        ListView featured = (ListView) browse.findViewById(ViewIds.featured_list);
        FeaturedSectionView first = (FeaturedSectionView) featured.getChildAt(0);

        // SpecificShow: the series page with its image, text and own episodes; a row opens that episode.
        GridView grid = (GridView) first.findViewById(ViewIds.featured_episode_list);
        // Fires the grid's item-click listener for position 0 as a tap would; this first tile
        // leads to its series.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // waitFor steps for up to five seconds and returns whatever is current on timeout, so the
        // class is asserted separately.
        Activity series = driver.waitFor(SeriesActivity.class.getName(), 5000);
        assertEquals(SeriesActivity.class, series.getClass());
        List<String> shown = AppDriver.visibleTexts(series);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Arctic Explorers", "Scientists at work in the far north.")));
        // The series image is fetched at full size, so requester is null and the unsized cache
        // entry is compared.
        awaitImage((ImageView) series.findViewById(ViewIds.series_image), "series-ax.png", null);
        AbsListView episodes = (AbsListView) series.findViewById(ViewIds.episode_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < episodes.getAdapter().getCount(); i++) {
            // Titles come from the adapter's MediaItem objects, so rows not laid out on screen are
            // counted too.
            titles.add(((com.lorvozo.smlib.model.MediaItem) episodes.getAdapter().getItem(i)).getTitle());
        }
        assertEquals(Arrays.asList("Midnight Sun", "Polar Bears", "Ice Station"), titles);
        // Position 1 is the second title above, Polar Bears.
        episodes.performItemClick(null, 1, 0);
        // assertEpisodeShown finishes the episode and steps, so the series screen is current again
        // afterwards.
        assertEpisodeShown("Polar Bears");

        // SpecificVideo (the hero tile): that episode.
        first.findViewById(ViewIds.featured_episode).performClick();
        // The hero tile is on the browse activity underneath, which can still be clicked while the
        // series screen is open.
        assertEpisodeShown("New Season");

        // AllShows (the grid's second row): the All shows page.
        ViewPager pager = (ViewPager) browse.findViewById(ViewIds.browse_video_container);
        // The tile's title is checked first, so a reordered lineup fails here rather than in the
        // pager check.
        assertEquals("All Shows", ((TextView) grid.getChildAt(2).findViewById(ViewIds.item_title)).getText().toString());
        // This tile switches the pager in place instead of starting an activity, so one step() is
        // enough.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        driver.step();
        assertEquals(1, pager.getCurrentItem());

        // Url: handed to the browser.
        featured.setSelection(2);
        driver.step();
        // Laid-out children are indexed from the first visible position, so after scrolling,
        // position 2 is child 2 minus getFirstVisiblePosition().
        FeaturedSectionView kids = (FeaturedSectionView) featured.getChildAt(2 - featured.getFirstVisiblePosition());
        assertEquals("For Kids", texts(kids).get(0));
        GridView kidsGrid = (GridView) kids.findViewById(ViewIds.featured_episode_list);
        kidsGrid.performItemClick(kidsGrid.getChildAt(0), 0, 0);
        // The browser intent has no component; it is taken straight from the application's queue
        // before any step(), which would otherwise move it into driver.outside.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is built on the server's base URL, so the replacement server supplies its host
        // and port.
        assertEquals(server.getBaseUrl() + "/pages/faq", link.getDataString());

        // AllVideos (the second lineup's last tile), back on Featured: the All videos page.
        browse.findViewById(ViewIds.browse_video_tab_featured).performClick();
        // Back on Featured first, since the previous check left the pager on All Shows.
        driver.step();
        featured.setSelection(1);
        driver.step();
        // The same visible-position offset as above, now for the second lineup at list position 1.
        GridView newGrid = (GridView) featured.getChildAt(1 - featured.getFirstVisiblePosition()).findViewById(ViewIds.featured_episode_list);
        assertEquals("All Episodes", ((TextView) newGrid.getChildAt(2).findViewById(ViewIds.item_title)).getText().toString());
        // The All Episodes tile at grid position 2 switches the pager to page 2.
        newGrid.performItemClick(newGrid.getChildAt(2), 2, 0);
        driver.step();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletUsesActionBarTabsWithTheCurvedIndicatorAndGrids() throws Exception {
        BrowseVideosActivity browse = openBrowse();
        ViewPager pager = (ViewPager) browse.findViewById(ViewIds.browse_video_container);
        ActionBar bar = browse.getActionBar();
        // With sw600dp-land the browse screen uses action bar tabs, three of them, and the
        // in-layout tab views are absent, which the null lookup confirms.
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        assertEquals(3, bar.getTabCount());
        assertEquals(null, browse.findViewById(ViewIds.browse_video_tab_featured));
        CurvedTabIndicator indicator = (CurvedTabIndicator) browse.findViewById(ViewIds.curved_tab_indicator);
        assertNotNull(indicator);

        // The Featured grid holds every tile of the first lineup; the link tiles switch pages.
        FeaturedSectionView section = (FeaturedSectionView) ((ListView) browse.findViewById(ViewIds.featured_list)).getChildAt(0);
        // On a tablet the grid holds the lineup's tiles, so the All Shows link tile is grid child
        // 2.
        GridView grid = (GridView) section.findViewById(ViewIds.featured_episode_list);
        assertEquals("All Shows", ((TextView) grid.getChildAt(2).findViewById(ViewIds.item_title)).getText().toString());
        // The link tile's own image is awaited at the tile's size.
        awaitImage(grid.getChildAt(2), ViewIds.item_image, "tile-allshows.png");
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        driver.step();
        assertEquals(1, pager.getCurrentItem());
        // The page change also selects the matching action bar tab.
        assertEquals(1, bar.getSelectedNavigationIndex());

        // Tabs by click, pages by swipe; the indicator follows the tab.
        ((View) bar.getTabAt(0).getCustomView().getParent()).performClick();
        // Clicking the parent of the tab's custom view selects tab 0, and the pager follows after
        // step().
        driver.step();
        assertEquals(0, pager.getCurrentItem());
        swipeLeft(browse, pager);
        swipeLeft(browse, pager);
        // Two swipes move from page 0 to page 2, one page each.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, bar.getSelectedNavigationIndex());
        // The indicator's position is read by reflection from its private selectedIndex field.
        assertEquals(2, indicatorIndex(indicator));

        // All Videos: grid rows of four under the series' letters; a cell opens its episode.
        List<String> videos = rows(page(pager, 2));
        // Tablet rows hold up to four episode cells of one series after the letter; N has four,
        // the others three.
        assertEquals(Arrays.asList("A|Midnight Sun|Polar Bears|Ice Station", "M|Bannock|Butter Tarts|Tourtiere",
                "N|New Season|Thaw|The Long Night|First Light", "P|Snow Day|Lost Signal|The Broken Robot"), videos);
        AbsListView list = (AbsListView) page(pager, 2).findViewById(ViewIds.items_list);
        // Position 2 is the N row; its cell at index 2 is the third episode there, The Long Night.
        ViewGroup cells = (ViewGroup) list.getAdapter().getView(2, null, list).findViewById(ViewIds.row);
        cells.getChildAt(2).performClick();
        assertEpisodeShown("The Long Night");

        // All Shows: a cell opens its series.
        List<String> shows = rows(page(pager, 1));
        assertEquals(Arrays.asList("A|Arctic Explorers", "M|Maple Kitchen", "N|Northern Lights", "P|Pixel Pals"), shows);
        list = (AbsListView) page(pager, 1).findViewById(ViewIds.items_list);
        ((ViewGroup) list.getAdapter().getView(3, null, list).findViewById(ViewIds.row)).getChildAt(0).performClick();
        // Row 3 is P, whose first cell is Pixel Pals; the series name reaches the series activity
        // as the seriesname extra.
        Activity series = driver.waitFor(SeriesActivity.class.getName(), 5000);
        assertEquals("Pixel Pals", series.getIntent().getStringExtra("seriesname"));
        assertTrue(AppDriver.visibleTexts(series).contains("Pixel Pals"));
    }

    /** Launcher, sign-in screen, "browse content"; the first run's tour is closed with "No thanks". */
    private BrowseVideosActivity openBrowse() throws Exception {
        driver.launch();
        // Up to 30 s for the splash screen to hand over to sign-in.
        Activity login = driver.waitFor(SMTweenLoginActivity.class.getName(), 30000);
        login.findViewById(ViewIds.browseContent).performClick();
        // waitFor returns the current activity on timeout, so if no tour showed, the buttonDone
        // lookup below has no tour to act on.
        Activity tour = driver.waitFor(SMTweenAppTourActivity.class.getName(), 5000);
        tour.findViewById(ViewIds.buttonDone).performClick();
        Activity browse = driver.waitFor(BrowseVideosActivity.class.getName(), 5000);
        assertEquals(BrowseVideosActivity.class, browse.getClass());
        return (BrowseVideosActivity) browse;
    }

    private void assertEpisodeShown(String title) throws Exception {
        Activity episode = driver.waitFor(EpisodeActivity.class.getName(), 5000);
        ViewPager pager = (ViewPager) episode.findViewById(ViewIds.episode_fragment_container);
        // The pager's current item is the episode that was opened; its title is read from that
        // page's fragment view.
        assertEquals(title, ((TextView) page(pager, pager.getCurrentItem()).findViewById(ViewIds.episode_title)).getText().toString());
        // Finishing and then stepping lets the driver destroy the episode and resume the activity
        // below, so later clicks reach that screen.
        episode.finish();
        driver.step();
    }

    /** Waits until the tile's image view shows the bitmap Volley fetched from the server for that image. */
    private void awaitImage(View tile, int imageId, String name) throws Exception {
        // The tile is passed as requester, so the lookup uses the tile's width and height as the
        // requested size.
        awaitImage((ImageView) tile.findViewById(imageId), name, tile);
    }

    /** requester: the view whose size the image was asked for at, or null for full size. */
    private void awaitImage(ImageView image, String name, View requester) throws Exception {
        // The application's getRequestQueue() yields an ImageLoader; its memory cache is what the
        // condition reads.
        ImageLoader loader = ((SmApplication) RuntimeEnvironment.getApplication()).getRequestQueue();
        String url = server.getBaseUrl() + "/images/" + name;
        BooleanSupplier loaded = () -> {
            // ImageLoader.get hands back the cached bitmap at once when it is in memory, or null
            // while it is still loading; the size must match the view's request, because the cache
            // key includes it.
            Bitmap fetched = requester == null ? loader.get(url, NO_LISTENER).getBitmap()
                    : loader.get(url, NO_LISTENER, requester.getWidth(), requester.getHeight()).getBitmap();
            // Compared by identity: the view must show the very bitmap cached for this URL and
            // size.
            return fetched != null && fetched == shown(image);
        };
        // Gives up after ten seconds through the assertion in until().
        until(loaded, 10000);
    }

    private void until(BooleanSupplier condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is still false, so a condition met
            // on the last try still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            driver.step();
            Thread.sleep(20);
            // let the same time pass on the main looper, whose clock only moves on request (Volley delivers images 15 ms later)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Returns the bitmap an ImageView shows, looking inside a LayerDrawable at layer 1, or null
     * for any other drawable or none.
     */
    private static Bitmap shown(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof LayerDrawable) {
            drawable = ((LayerDrawable) drawable).getDrawable(1); // the cross-fade's target
        }
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Ignores both callbacks; the lookup only needs the container's bitmap, which get() returns
     * synchronously.
     */
    private static final ImageLoader.ImageListener NO_LISTENER = new ImageLoader.ImageListener() {
        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };

    /** A finger dragged from right to left across the pager, through the activity's window. */
    private void swipeLeft(Activity activity, View pager) throws Exception {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The drag starts at 90% of the pager's width at mid-height and moves 10% per step; eight
        // moves cover 80%, e.g. from x 900 to 100 on a 1000 px pager, in window coordinates.
        float y = at[1] + pager.getHeight() / 2f, from = at[0] + pager.getWidth() * 0.9f, step = pager.getWidth() * 0.1f;
        // Every event shares down time t; the moves are 20 ms apart and the up comes 200 ms after
        // the down, so the drag has both distance and time.
        long t = SystemClock.uptimeMillis();
        // Dispatched through the activity, so the events go down the window's view tree as real
        // touches would.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from - i * step, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, from - 8 * step, y, 0));
        // Idles the main looper so work the gesture posted runs before the pager is checked.
        driver.step();
    }

    private static View page(ViewPager pager, int position) {
        // Browse pages come from TabsPagerAdapter by position; any other adapter is cast to the
        // episode screen's SeriesPagerAdapter.
        if (pager.getAdapter() instanceof TabsPagerAdapter) {
            return ((TabsPagerAdapter) pager.getAdapter()).getItem(position).getView();
        }
        return ((com.lorvozo.smtemplateapptween.adapters.SeriesPagerAdapter) pager.getAdapter()).getFragmentAt(position).getView();
    }

    private static int indicatorIndex(CurvedTabIndicator indicator) throws Exception {
        // The selected index is read by reflection from the private selectedIndex field.
        java.lang.reflect.Field field = CurvedTabIndicator.class.getDeclaredField("selectedIndex");
        field.setAccessible(true);
        return field.getInt(indicator);
    }

    /** Each row of a page's A-Z list as its shown texts joined by "|" (header letter, then tile titles). */
    private static List<String> rows(View page) {
        // Each position is rendered by a fresh getView call, so every row is covered whatever the
        // scroll position; item_subtitle views are skipped, leaving header letters and titles.
        AbsListView list = (AbsListView) page.findViewById(ViewIds.items_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), texts, ViewIds.item_subtitle);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    /** The rows that start a letter section. */
    private static List<String> headed(List<String> rows) {
        List<String> headed = new ArrayList<>();
        for (String row : rows) {
            // A section's first row starts with its one-letter header and then "|"; e.g.
            // "A|Midnight Sun" passes, while "Polar Bears" has "o" at index 1.
            if (row.length() > 1 && row.charAt(1) == '|') {
                headed.add(row);
            }
        }
        return headed;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A skipId of 0 skips nothing, because collect compares ids only when skipId is not 0.
        collect(view, texts, 0);
        return texts;
    }

    private static void collect(View view, List<String> texts, int skipId) {
        // An invisible or gone view is pruned with its whole subtree, and so is the view with
        // skipId.
        if (view.getVisibility() != View.VISIBLE || (skipId != 0 && view.getId() == skipId)) {
            return;
        }
        // Empty texts are left out, so blank labels do not shift positions in the expected lists.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, skipId);
            }
        }
    }
}
