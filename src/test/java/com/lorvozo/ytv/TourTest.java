/*
 * Starts the app against a replacement server, signs in with the browse button and expects the
 * tour activity on a first run. The test pages through the tour twice, using Start over in
 * between, and finishes it with Done, which lands on the browse screen. A second browse from
 * sign-in then goes straight to browse. Pages are read through current, which finds the child view
 * that the pager has scrolled to, and through texts, which lists the non-empty visible texts in
 * depth-first order.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.activities.BrowseVideosActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenAppTourActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import replacement.ReplacementServer;

/** The app tour: shown on the first browse of a first run, paged with next, done and start over, and not again. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {

    /**
     * One driver serves both trips through sign-in, so the second one runs in the same session as
     * the finished tour.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void firstRunShowsTheTourOnceThroughItsPages() throws Exception {
        ReplacementServer server = AppDriver.startServer();
        try {
            Activity tour = browseFromSignIn(SMTweenAppTourActivity.class);
            ViewPager pager = (ViewPager) tour.findViewById(ViewIds.pager);
            // The order follows collect's depth-first walk: the two buttons first, then the
            // welcome title and its two lines.
            assertEquals(Arrays.asList("No thanks", "Take the tour", "Welcome to YTV Go!",
                    "Watch your favourite YTV shows anytime, anywhere.", "Take a quick tour to see how it works."),
                    texts(current(pager)));

            String[] headers = {"Home", "Shows", "Episodes", "Parental Controls"};
            for (int round = 0; round < 2; round++) {
                // Each Next moves one page. For example, on page 2 the header at index 2 is
                // "Shows" and index 4 reads "Tour 2 of 4". Index 3 is not checked.
                for (int page = 1; page <= 4; page++) {
                    current(pager).findViewById(ViewIds.buttonNext).performClick();
                    driver.step();
                    List<String> texts = texts(current(pager));
                    // The first two texts are the two buttons, and on page 4 their labels change.
                    // So Start over is clicked through buttonDone and Done through buttonNext
                    // below.
                    assertEquals(page == 4 ? Arrays.asList("Start over", "Done") : Arrays.asList("Done", "Next"), texts.subList(0, 2));
                    assertEquals(headers[page - 1], texts.get(2));
                    assertEquals("Tour " + page + " of 4", texts.get(4));
                }
                if (round == 0) {
                    // "Start over" goes back to the welcome page.
                    current(pager).findViewById(ViewIds.buttonDone).performClick();
                    driver.step();
                    // Item 0 is the welcome page. The second round then pages through all four
                    // pages again.
                    assertEquals(0, pager.getCurrentItem());
                }
            }
            // "Done" on the last page ends the tour on the browse screen.
            current(pager).findViewById(ViewIds.buttonNext).performClick();
            driver.step();
            assertTrue(tour.isFinishing());
            assertEquals(BrowseVideosActivity.class, driver.current().getClass());

            // The next start of the app goes to browse with no tour.
            driver.current().finish();
            browseFromSignIn(BrowseVideosActivity.class);
            // After a step the browse screen must still be current, so the tour did not open on
            // this later start.
            driver.step();
            assertEquals(BrowseVideosActivity.class, driver.current().getClass());
        } finally {
            server.stop();
        }
    }

    private Activity browseFromSignIn(Class<? extends Activity> expected) throws Exception {
        // The test waits up to 30 s for sign-in, then up to 5 s for the screen that browseContent
        // opens, and asserts its exact class.
        driver.launch();
        Activity login = driver.waitFor(SMTweenLoginActivity.class.getName(), 30000);
        login.findViewById(ViewIds.browseContent).performClick();
        Activity shown = driver.waitFor(expected.getName(), 5000);
        assertEquals(expected, shown.getClass());
        return shown;
    }

    /** The page the pager shows. */
    private static View current(ViewPager pager) {
        // The pager places pages side by side and scrolls to the current one. For example, with
        // 480 px pages and no margin, page 2 starts at x 960, which equals scrollX. If no child
        // matches, as during a scroll, the test fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, so hidden buttons
        // contribute no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view's own text is added before its children's, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
