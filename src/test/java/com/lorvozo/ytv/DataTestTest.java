/*
 * Checks that the data test screen lists the same series titles as the content cache the app
 * filled at start-up from the replacement server. Once sign-in shows, the expected titles are read
 * from ContentCache; the screen is then opened directly through the driver, and its list is polled
 * until the sorted rows match.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.rest.DataTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import replacement.ReplacementServer;

/** DataTestActivity: its REST content provider fetches the series feed into SQLite and the list shows them. */
@RunWith(RobolectricTestRunner.class)
public class DataTestTest {

    /**
     * Reads only laid-out children and yields an empty list when the list is missing or not shown;
     * sorting makes the comparison independent of row order.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void dataTestScreenShowsTheCataloguesSeries() throws Exception {
        ReplacementServer server = AppDriver.startServer();
        try {
            AppDriver driver = new AppDriver();
            driver.launch();
            driver.waitFor("com.lorvozo.smtemplateapptween.activities.SMTweenLoginActivity", 30000);
            List<String> expected = new ArrayList<>();
            for (Object series : ContentCache.getInstance().getSeries()) {
                expected.add(((Series) series).getTitle());
            }
            Collections.sort(expected);

            Activity screen = driver.open(new Intent(RuntimeEnvironment.getApplication(), DataTestActivity.class));
            ListView list = (ListView) screen.findViewById(ViewIds.featured_list);
            // At most 250 rounds, each a step plus 20 ms of sleep; the list is looked up again
            // each round, and rows() treats a missing list as empty.
            for (int i = 0; i < 250 && !rows(list).equals(expected); i++) {
                driver.step();
                Thread.sleep(20);
                list = (ListView) screen.findViewById(ViewIds.featured_list);
            }
            assertEquals(expected, rows(list));
        } finally {
            server.stop();
        }
    }
}
