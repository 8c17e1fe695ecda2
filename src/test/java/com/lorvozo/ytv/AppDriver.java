package com.lorvozo.ytv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import replacement.ReplacementServer;

/**
 * Drives the app as its host would under Robolectric: starts the launcher activity, lets the main
 * looper and the background work run, and opens each activity that the current one starts.
 */
public class AppDriver {

    public static final String LAUNCHER =
            "com.lorvozo.smtemplateapptween.activities.SMTweenSplashActivity";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the replacement server on the port the app's string resources name. */
    public static ReplacementServer startServer() throws Exception {
        ReplacementServer server = new ReplacementServer(Integer.getInteger("replacement.port", 8765));
        server.start();
        return server;
    }

    public Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), LAUNCHER));
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the main looper and background threads for up to timeoutMs, following each started
     * activity, until an activity of the given class name is current.
     */
    public Activity waitFor(String className, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            step();
            Activity activity = current();
            if (activity != null && activity.getClass().getName().equals(className)) {
                return activity;
            }
            Thread.sleep(20);
        }
        return current();
    }

    /** One round: idles the main looper and opens what the activities have started. */
    public void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            open(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown by the visible TextViews of an activity, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
