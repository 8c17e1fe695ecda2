package com.lorvozo.ytv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    static final String P = "com.lorvozo.smtemplateapptween.activities.";

    static void install(String pkg) {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName c = new ComponentName(pkg, pkg + ".ShareActivity");
        spm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        try { f.addDataType("text/plain"); } catch (Exception e) { throw new RuntimeException(e); }
        spm.addIntentFilterForActivity(c, f);
    }

    @Test
    public void explore() throws Exception {
        ReplacementServer server = AppDriver.startServer();
        try {
            install("com.google.android.gm");
            install("com.facebook.katana");
            AppDriver driver = new AppDriver();
            driver.launch();
            Activity login = driver.waitFor(P + "SMTweenLoginActivity", 30000);
            login.findViewById(ViewIds.browseContent).performClick();
            Activity a = driver.waitFor(P + "SMTweenAppTourActivity", 5000);
            a.finish();
            a = driver.waitFor(P + "BrowseVideosActivity", 5000);
            View v = EpisodeTest.find(a.getWindow().getDecorView(), "Northern Lights");
            while (v != null && !v.isClickable()) v = (View) v.getParent();
            v.performClick();
            Activity e = driver.waitFor(P + "EpisodeActivity", 5000);
            System.out.println("SCREEN: " + e);
            for (String tag : new String[]{"com.twitter.android", "com.google.android.gm", "com.google.android.apps.plus", "com.facebook.katana"}) {
                Menu menu = shadowOf(e).getOptionsMenu();
                System.out.println("menu " + menu);
                e.onOptionsItemSelected(menu.findItem(ViewIds.action_share));
                driver.step();
                DialogFragment d = (DialogFragment) e.getFragmentManager().findFragmentByTag("com.lorvozo.ytv.ErrorDialog");
                System.out.println("dialog " + d);
                View b = d.getDialog().getWindow().getDecorView().findViewWithTag(tag);
                System.out.println("button " + b + " " + ((TextView) b).getText());
                b.performClick();
                driver.step();
                for (Intent i : driver.outside) { System.out.println("OUT " + i + " " + i.getExtras()); Intent in = i.getParcelableExtra(Intent.EXTRA_INTENT); if (in != null) System.out.println("   inner " + in + " " + in.getExtras()); }
                driver.outside.clear();
            }
        } finally {
            server.stop();
        }
    }
}
