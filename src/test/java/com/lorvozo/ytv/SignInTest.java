/*
 * Drives the sign-in screen through its three account modes, its help panel, its empty-field
 * checks, sign-out and session expiry, against a replacement server started per test. Static
 * helpers launch the app, type credentials, pass the first-run tour, pick menu items and read back
 * dialog texts; SettingsTest reuses them. UserManager.instance is cleared before each test and
 * again wherever a test mimics a new process, so getInstance() rebuilds the user from stored
 * state. Most steps end with driver.step() or settle() so queued looper work and server replies
 * land before the assertions.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorvozo.smlib.cache.PreferenceStore;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.templateapp.activity.SplashActivity;
import com.lorvozo.templateapp.activity.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import replacement.ReplacementServer;

/** Issue 7: signing in with a TV provider account, signing out, and keeping the session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Package prefix of the app's activities; screens are matched by full class name.
     */
    static final String A = "com.lorvozo.smtemplateapptween.activities.";
    static final String LOGIN = A + "SMTweenLoginActivity";
    static final String BROWSE = A + "BrowseVideosActivity";
    private ReplacementServer server;
    /**
     * Not final: tests that mimic a restart replace it with a fresh driver.
     */
    private AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        // Clears the cached singleton so a test starts from stored preferences, not from the
        // previous test's user object.
        UserManager.instance = null;
        server = AppDriver.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    // ---- helpers, also used by SettingsTest ----

    /** Launches the app and waits for the sign-in screen. */
    static Activity loginScreen(AppDriver driver) throws Exception {
        driver.launch();
        // waitFor can hand back another screen than the one named (toBrowse relies on this), so
        // the class is asserted.
        Activity login = driver.waitFor(LOGIN, 30000);
        assertEquals(LOGIN, login.getClass().getName());
        return login;
    }

    /** Picks the mode, types the user name and password as a user does (focus moves between the fields) and taps Log In. */
    static void submit(AppDriver driver, Activity login, int mode, String user, String password) throws Exception {
        // The mode is chosen first because it can prefill or reformat the user field, as the
        // account-number mode does with its prefix.
        login.findViewById(mode).performClick();
        EditText name = login.findViewById(ViewIds.userNameField);
        EditText pass = login.findViewById(ViewIds.passwordField);
        name.requestFocus();
        // Characters are appended one at a time so per-keystroke watchers run: with the prefix
        // 200- in place, typing 12345678 ends as 200-1234-5678.
        for (char c : user.toCharArray()) name.append(String.valueOf(c));
        // Focus leaves the user field before the password is set, as it does when a user moves on.
        pass.requestFocus();
        pass.setText(password);
        login.findViewById(ViewIds.buttonLogin).performClick();
        // Lets the looper run the click's queued work before the caller checks dialogs or screens.
        driver.step();
    }

    /** Signs in from the launcher and returns the browse screen (the first-run tour closed). */
    static Activity signIn(AppDriver driver, String user, String password) throws Exception {
        submit(driver, loginScreen(driver), ViewIds.radioButtonEmail, user, password);
        return toBrowse(driver);
    }

    /**
     * Waits for the tour; if waitFor returns another screen, the tour was skipped and that screen
     * must already be browse.
     */
    static Activity toBrowse(AppDriver driver) throws Exception {
        Activity shown = driver.waitFor(A + "SMTweenAppTourActivity", 10000);
        if (shown.getClass().getName().endsWith("AppTourActivity")) {
            // Back closes the tour, which leads on to browse.
            shown.onBackPressed();
            shown = driver.waitFor(BROWSE, 5000);
        }
        assertEquals(BROWSE, shown.getClass().getName());
        return shown;
    }

    /** Opens the activity's options menu and picks the item, as the action bar does. */
    static Activity menu(AppDriver driver, Activity activity, int itemId) throws Exception {
        // Robolectric keeps the menu the activity built in onCreateOptionsMenu; findItem needs it
        // to be non-null.
        Menu menu = shadowOf(activity).getOptionsMenu();
        // onMenuOpened comes before the selection so any menu-open handling runs as it would from
        // the action bar.
        activity.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        driver.step();
        // The current activity afterwards: the new screen if the item started one, else the same
        // one.
        return driver.current();
    }

    /** Runs the looper and the background work for a while (server round trips). */
    static void settle(AppDriver driver) throws Exception {
        // 40 rounds of a step and a 20 ms sleep give background work about 800 ms plus looper time
        // to finish a server call and post back.
        for (int i = 0; i < 40; i++) {
            driver.step();
            Thread.sleep(20);
        }
    }

    /** A shown view with this id, in the activity's dialog fragments first, then in the activity. */
    static View find(Activity activity, int id) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // Fragments whose dialog was never created are skipped, and only a shown match wins,
            // so a hidden view with the same id is passed over.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null && v.isShown()) return v;
            }
        }
        // Fallback to the activity; this may be null or a hidden view.
        return activity.findViewById(id);
    }

    /** The texts shown in the activity's dialog fragments. */
    static List<String> dialogTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                // Starting from the decor view gathers titles, messages and button labels alike.
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE prunes its whole subtree, so texts in collapsed parts are not
        // reported.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are dropped; buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        // The instanceof test in the loop condition guards the casts, so a leaf view runs the loop
        // zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The latest alert's message; the splash's progress dialog is passed over. */
    static String alertMessage() {
        // The newest dialog is last, so the backward scan returns the most recent match.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // A dialog's context may be a wrapper around the activity; unwrapping stops at an
            // Activity or at a non-wrapper so the owner can be compared with SplashActivity.
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // Only a progress dialog owned by the splash is skipped; other progress dialogs count,
            // which is how the login's checking message is read.
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog && owner instanceof SplashActivity)) {
                // String.valueOf turns a null message into the text null, not a null reference.
                return String.valueOf(shadowOf((AlertDialog) shown.get(i)).getMessage());
            }
        }
        // No alert matched.
        return null;
    }

    // ---- tests ----

    @Test
    public void emailSignInOpensBrowseAndARestartKeepsIt() throws Exception {
        Activity login = loginScreen(driver);
        submit(driver, login, ViewIds.radioButtonEmail, "viewer@example.com", "Watch123");
        // Read before toBrowse waits on, while the checking dialog is still the latest alert.
        assertEquals("Checking your credentials...", alertMessage());
        toBrowse(driver);
        assertTrue(UserManager.getInstance().isAuthorized());
        // Only the token's prefix is fixed by the server's account; the rest is not checked.
        assertTrue(UserManager.getInstance().getPlatformToken().startsWith("PTA1001."));

        // A new process: the stored session skips the sign-in screen.
        UserManager.instance = null;
        // Clearing the singleton and taking a new driver mimic a restart; only persisted state
        // carries the session over.
        driver = new AppDriver();
        driver.launch();
        assertEquals(BROWSE, driver.waitFor(BROWSE, 30000).getClass().getName());
        assertEquals("A1001", UserManager.getInstance().getAlternateId());
    }

    @Test
    public void whichAccountShouldIUseOpensAndClosesItsAnswers() throws Exception {
        Activity login = loginScreen(driver);
        // The device's part: with the manifest's target it gives the screen's first field focus.
        shadowOf(login).setCurrentFocus(login.findViewById(ViewIds.userNameField));
        View answers = login.findViewById(ViewIds.login_question_area);
        TextView sign = login.findViewById(ViewIds.login_questions_icon);
        // Each tap toggles both the answers panel and the sign beside the question.
        login.findViewById(ViewIds.login_question_button).performClick();
        driver.step();
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertEquals("\u2212", sign.getText().toString());
        login.findViewById(ViewIds.login_question_button).performClick();
        driver.step();
        assertEquals(View.GONE, answers.getVisibility());
        assertEquals("+", sign.getText().toString());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void customerCentreSignInOnATabletOpensBrowse() throws Exception {
        Activity login = loginScreen(driver);
        login.findViewById(ViewIds.radioButtonCustomerCenter).performClick();
        // Choosing this mode relabels the user-name field.
        assertEquals("Customer Centre ID", ((TextView) login.findViewById(ViewIds.userNameLabel)).getText().toString());
        submit(driver, login, ViewIds.radioButtonCustomerCenter, "occviewer", "Centre123");
        toBrowse(driver);
        assertEquals("B2001", UserManager.getInstance().getAlternateId());
    }

    @Test
    public void directAccountNumberIsFormattedHasItsLinksAndAWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen(driver);
        login.findViewById(ViewIds.radioButtonShawDirect).performClick();
        EditText name = login.findViewById(ViewIds.userNameField);
        // Selecting this mode prefills the field with its prefix.
        assertEquals("200-", name.getText().toString());
        login.findViewById(ViewIds.forgotpassword).performClick();
        login.findViewById(ViewIds.findaccountnumber).performClick();
        driver.step();
        List<String> opened = new ArrayList<>();
        // The host is stripped so the paths compare whatever base URL the server runs on.
        for (android.content.Intent intent : driver.outside) opened.add(intent.getDataString().replaceAll("^http://[^/]*", ""));
        // containsAll rather than equals, since other intents may be in the list; the list itself
        // is the failure message.
        assertTrue(opened.toString(), opened.containsAll(List.of("/pages/forgot-password?realm=shawdirect", "/pages/find-account")));

        submit(driver, login, ViewIds.radioButtonShawDirect, "12345678", "Wrong1");
        // The appended digits were grouped four and four after the prefix as they were typed.
        assertEquals("200-1234-5678", name.getText().toString());
        // The wrong-password reply comes back from the server, so the test waits before reading
        // the dialog.
        settle(driver);
        assertTrue(dialogTexts(login).contains("The username or password you entered is incorrect. Please try again."));
        assertFalse(UserManager.getInstance().isAuthorized());

        ((EditText) login.findViewById(ViewIds.passwordField)).setText("Direct123");
        login.findViewById(ViewIds.buttonLogin).performClick();
        toBrowse(driver);
        assertEquals("C3001", UserManager.getInstance().getAlternateId());
    }

    @Test
    public void emptyFieldsShowTheirMessages() throws Exception {
        Activity login = loginScreen(driver);
        int[] modes = {ViewIds.radioButtonEmail, ViewIds.radioButtonCustomerCenter};
        String[] messages = {"Please enter a valid email address.", "Please enter a valid Customer Centre ID."};
        for (int i = 0; i < modes.length; i++) {
            login.findViewById(modes[i]).performClick();
            login.findViewById(ViewIds.buttonLogin).performClick();
            // Each empty-field message is shown on the click itself, with no step().
            assertEquals(messages[i], alertMessage());
        }
        ((EditText) login.findViewById(ViewIds.userNameField)).setText("occviewer");
        login.findViewById(ViewIds.buttonLogin).performClick();
        assertEquals("Please enter your password.", alertMessage());
        assertEquals(LOGIN, driver.current().getClass().getName());
    }

    @Test
    public void browseContentBrowsesSignedOutAndSettingsOffersToSignIn() throws Exception {
        Activity login = loginScreen(driver);
        login.findViewById(ViewIds.browseContent).performClick();
        Activity browse = toBrowse(driver);
        assertFalse(UserManager.getInstance().isAuthorized());

        // Settings needs an authorized user, so a dialog appears on browse instead of a new
        // screen.
        menu(driver, browse, com.lorvozo.smtemplateapptween.ViewIds.action_settings);
        assertEquals(BROWSE, driver.current().getClass().getName());
        assertTrue(dialogTexts(browse).contains("Please log in with your TV provider account to use this feature."));
        // OK on that dialog opens the sign-in screen.
        find(browse, com.lorvozo.smtemplateapptween.ViewIds.buttonOK).performClick();
        assertEquals(LOGIN, driver.waitFor(LOGIN, 5000).getClass().getName());
    }

    @Test
    public void signingOutFromTheMenuSignsOutAndTheSignInScreenRemembersTheUser() throws Exception {
        Activity browse = signIn(driver, "viewer@example.com", "Watch123");
        menu(driver, browse, com.lorvozo.smtemplateapptween.ViewIds.action_login);
        assertTrue(dialogTexts(browse).contains("Are you sure you want to log out?"));
        find(browse, com.lorvozo.smtemplateapptween.ViewIds.buttonOK).performClick();
        settle(driver);
        assertEquals("You are now logged out.", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isAuthorized());
        // Sign-out clears the stored PIN as well as the authorization.
        assertNull(UserManager.getInstance().getPin());

        // Signed out, the same menu item opens the sign-in screen, whose user field holds the last
        // user.
        Activity login = menu(driver, browse, com.lorvozo.smtemplateapptween.ViewIds.action_login);
        assertEquals(LOGIN, login.getClass().getName());
        assertEquals("viewer@example.com", ((EditText) login.findViewById(ViewIds.userNameField)).getText().toString());
    }

    @Test
    public void onReturnTheAuthorizationIsRechecked() throws Exception {
        // A zero interval makes every resume recheck the entitlement, so a pause and resume alone
        // trigger it.
        server.setConfigValue("EntitlementCheckIntervalInMinutes", "0");
        Activity browse = signIn(driver, "viewer@example.com", "Watch123");
        // Revoked on the server after sign-in, so only the next check can notice.
        server.setAccountAuthorized("viewer@example.com", false);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(browse);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(browse);
        settle(driver);
        assertFalse(UserManager.getInstance().isAuthorized());
        assertEquals("Your account is no longer authorized to watch this channel.", alertMessage());
    }

    @Test
    public void aStartAfterALongAbsenceSignsOut() throws Exception {
        signIn(driver, "viewer@example.com", "Watch123");
        // The last resume is backdated 8 days, one past the 7 days named in the expected message.
        PreferenceStore.putLong("SMLAST_APP_RESUME_DATE", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        // Cleared so the next launch rebuilds the user from the backdated stored state.
        UserManager.instance = null;
        driver = new AppDriver();
        loginScreen(driver);
        assertFalse(UserManager.getInstance().isAuthorized());
        assertEquals("You have been logged out after 7 days of inactivity. Please log in again to keep watching.", alertMessage());
    }
}
