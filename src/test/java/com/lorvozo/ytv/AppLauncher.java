package com.lorvozo.ytv;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

/**
 * The start command (see README): starts the replacement server and the app from its launcher,
 * follows the screens it opens, and prints which screen shows and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ReplacementServer server = AppDriver.startServer();
        try {
            AppDriver driver = new AppDriver();
            driver.launch();
            report(driver.current());
            Activity shown = driver.waitFor(System.getProperty("screen",
                    "com.lorvozo.smtemplateapptween.activities.SMTweenLoginActivity"), 30000);
            report(shown);
        } finally {
            server.stop();
        }
    }

    private static void report(Activity activity) {
        System.out.println("SCREEN: " + (activity == null ? "none" : activity.getClass().getName()));
        if (activity != null) {
            for (String text : AppDriver.visibleTexts(activity)) {
                System.out.println("  TEXT: " + text);
            }
        }
    }
}
