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
import org.robolectric.shadows.ShadowActivity;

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
    /** Per opened activity: stack index of the activity it covered (-1: none), request code, state (0 resumed, 1 paused, 2 gone). */
    private final List<int[]> origin = new ArrayList<>();
    /** Intents the app started that no activity of its own handles (e.g. Google Play, sharing). */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the replacement server on the port the app's string resources name. */
    public static ReplacementServer startServer() throws Exception {
        ReplacementServer server = new ReplacementServer(Integer.getInteger("replacement.port", 8765));
        server.start();
        return server;
    }

    /** Drops the app's in-memory singletons, as a new process would start without them. */
    public static void newProcess() throws Exception {
        com.lorvozo.smlib.model.loader.ConfigManager.reset();
        com.lorvozo.smlib.model.UserManager.instance = null;
        for (Class<?> type : new Class<?>[] {
                com.lorvozo.smlib.model.PlaybackHistoryManager.class, com.lorvozo.smlib.model.VideoHistoryCache.class,
                com.lorvozo.smlib.cache.ResourceDownloader.class, com.lorvozo.smlib.search.SearchDatabase.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), LAUNCHER));
        return open(intent);
    }

    public Activity open(Intent intent) throws Exception {
        return open(intent, -1);
    }

    /** Opens an activity over the current one, which is paused as on a device. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int below = stack.indexOf(controllerOf(current()));
        if (below >= 0 && origin.get(below)[2] == 0) {
            stack.get(below).pause();
            origin.get(below)[2] = 1;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        origin.add(new int[] {below, requestCode, 0});
        return controller.get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) return c;
        }
        return null;
    }

    /**
     * Closes finished activities as a device would: the activity below gets the result it asked for
     * (onActivityResult) and is resumed when it is on top again; the finished one is destroyed.
     */
    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            int[] o = origin.get(i);
            ActivityController<? extends Activity> c = stack.get(i);
            if (o[2] == 2 || !c.get().isFinishing()) continue;
            if (o[2] == 0) c.pause();
            o[2] = 2;
            if (o[0] >= 0 && origin.get(o[0])[2] != 2 && !stack.get(o[0]).get().isFinishing()) {
                Activity below = stack.get(o[0]).get();
                if (o[1] >= 0) {
                    shadowOf(below).callOnActivityResult(o[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (current() == below && origin.get(o[0])[2] == 1) {
                    stack.get(o[0]).resume().windowFocusChanged(true);
                    origin.get(o[0])[2] = 0;
                }
            }
            c.stop().destroy();
        }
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

    /** One round: idles the main looper, closes finished activities and opens what the activities have started. */
    public void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        closeFinished();
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                    : shadowOf(stack.get(0).get()).getNextStartedActivityForResult();
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            open(next, forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown by the visible TextViews of an activity, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts shown by the visible TextViews under a view (a page, a dialog's window). */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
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
