package com.lorvozo.ytv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.webkit.WebView;

import com.lorvozo.smtemplateapptween.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    static final String PKG = "com.lorvozo.smtemplateapptween.activities.";

    static void dump(String tag, Activity a) {
        System.out.println("SCREEN " + tag + ": " + a);
        for (String t : AppDriver.visibleTexts(a)) System.out.println("  TEXT: " + t);
        java.util.List<WebView> webs = new java.util.ArrayList<>();
        find(a.getWindow().getDecorView(), webs);
        for (WebView w : webs) {
            System.out.println("  WEB shown=" + w.isShown() + " url=" + shadowOf(w).getLastLoadedUrl() + " data=" + (shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data.replace('\n',' ')));
        }
    }
    static void find(android.view.View v, java.util.List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void probe() throws Exception {
        ReplacementServer server = AppDriver.startServer();
        try {
            AppDriver driver = new AppDriver();
            driver.launch();
            driver.waitFor(PKG + "SMTweenLoginActivity", 30000).findViewById(ViewIds.browseContent).performClick();
            driver.waitFor(PKG + "SMTweenAppTourActivity", 5000).onBackPressed();
            Activity browse = driver.waitFor(PKG + "BrowseVideosActivity", 5000);
            Menu menu = shadowOf(browse).getOptionsMenu();
            browse.onOptionsItemSelected(menu.findItem(ViewIds.action_help));
            Activity help = driver.waitFor(PKG + "HelpActivity", 5000);
            dump("help", help);
            help.findViewById(ViewIds.tour).performClick();
            Activity tour = driver.waitFor(PKG + "SMTweenAppTourActivity", 5000);
            dump("tour", tour);
            tour.onBackPressed();
            driver.waitFor(PKG + "HelpActivity", 5000);
            help.findViewById(ViewIds.frequently_asked_questions).performClick();
            Activity faq = driver.waitFor(PKG + "SMTweenFAQActivity", 5000);
            for (int i = 0; i < 10; i++) { driver.step(); Thread.sleep(20); }
            dump("faq", faq);
            faq.onBackPressed(); driver.waitFor(PKG + "HelpActivity", 5000); help.onBackPressed();
            driver.waitFor(PKG + "BrowseVideosActivity", 5000);
            browse.onOptionsItemSelected(menu.findItem(ViewIds.action_about));
            Activity about = driver.waitFor(PKG + "AboutActivity", 5000);
            for (int i = 0; i < 10; i++) { driver.step(); Thread.sleep(20); }
            dump("about", about);
            about.findViewById(ViewIds.about_section_title_layout).performClick();
            about.findViewById(ViewIds.license_agreement_section_title_layout).performClick();
            for (int i = 0; i < 10; i++) { driver.step(); Thread.sleep(20); }
            dump("about open", about);
            about.findViewById(ViewIds.about_rate_this_app).performClick();
            about.findViewById(ViewIds.about_find_more_apps).performClick();
            driver.step();
            System.out.println("OUTSIDE " + driver.outside);
            about.findViewById(ViewIds.about_done).performClick();
            driver.waitFor(PKG + "BrowseVideosActivity", 5000);
            browse.onOptionsItemSelected(menu.findItem(ViewIds.action_feedback));
            Activity fb = driver.waitFor(PKG + "SMTweenFeedbackActivity", 5000);
            for (int i = 0; i < 10; i++) { driver.step(); Thread.sleep(20); }
            dump("feedback", fb);
            fb.findViewById(ViewIds.feedback_submit_button).performClick();
            dump("feedback submitted", fb);
        } finally {
            server.stop();
        }
    }
}
