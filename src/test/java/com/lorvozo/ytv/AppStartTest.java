/*
 * Checks that Robolectric creates the application class the manifest declares, and that launching
 * through AppDriver lands on the splash activity with its loading text view already inflated.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvozo.smtemplateapptween.activities.SMTweenSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheSplashScreenOfTheManifestsApplication() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YTVShawGo);
        Activity shown = new AppDriver().launch();
        assertEquals(SMTweenSplashActivity.class, shown.getClass());
        assertTrue(shown.findViewById(com.lorvozo.templateapp.activity.ViewIds.textViewLoading) != null);
    }
}
