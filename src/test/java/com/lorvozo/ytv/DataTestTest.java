package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.rest.DataTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import replacement.ReplacementServer;

/** DataTestActivity: its REST content provider fetches the series feed into SQLite and the list shows them. */
@RunWith(RobolectricTestRunner.class)
public class DataTestTest {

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

            Activity screen = driver.open(new Intent(RuntimeEnvironment.getApplication(), DataTestActivity.class));
            List<String> shown = AppDriver.visibleTexts(screen);
            for (int i = 0; i < 250 && !shown.containsAll(expected); i++) {
                driver.step();
                Thread.sleep(20);
                shown = AppDriver.visibleTexts(screen);
            }
            System.out.println("expected " + expected + " shown " + shown);
            assertEquals(expected, shown);
        } finally {
            server.stop();
        }
    }
}
