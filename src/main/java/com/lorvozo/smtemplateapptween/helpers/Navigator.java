/*
 * Static entry points that move the user between screens. Each one either starts an activity with
 * an Intent carrying string extras for the target, or shows a dialog fragment built by the
 * TweenApp application object. The dialog helpers cast the activity's Application to TweenApp, so
 * they only work when the app runs under that class. Settings are gated on an authorized
 * UserManager; a user who is not authorized instead gets an alert whose OK action opens login.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.LogoutListener;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.activities.AboutActivity;
import com.lorvozo.smtemplateapptween.activities.EpisodeActivity;
import com.lorvozo.smtemplateapptween.activities.HelpActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenFeedbackActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenLoginActivity;
import com.lorvozo.smtemplateapptween.activities.SearchResultsActivity;
import com.lorvozo.smtemplateapptween.activities.SeriesActivity;
import com.lorvozo.smtemplateapptween.activities.SettingsActivity;
import com.lorvozo.smtemplateapptween.dialog.AlertDialogFragment;
import com.lorvozo.smtemplateapptween.dialog.DetailDialog;
import com.lorvozo.templateapp.about.AboutDialogFragment;
import com.lorvozo.templateapp.about.DismissListener;

public class Navigator {

    public static void openAbout(Activity activity)
    {
        final Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shows the exit confirmation, then fills it in: the alert is shown first and its message,
     * button text and action are set afterwards. Its OK action finishes this activity through
     * FinishActivityRunnable, and its fragment tag is the dialog's class name.
     */
    public static void confirmExit(Activity activity)
    {
        TweenApp app = (TweenApp)activity.getApplication();
        AlertDialogFragment dialog = app.createAlertDialogFragment();
        dialog.show(activity.getFragmentManager(), dialog.getClass().getName());
        dialog.setMessage(activity.getString(StringResourceIds.exit_text));
        dialog.setOkText(activity.getString(StringResourceIds.ok));
        dialog.setOkAction(new FinishActivityRunnable(activity));
    }

    /**
     * The series screen receives the name under the extra key seriesname; a null name is passed
     * along unchecked.
     */
    public static void openSeries(Context context, String seriesName)
    {
        Intent intent = new Intent(context, SeriesActivity.class);
        intent.putExtra("seriesname", seriesName);
        context.startActivity(intent);
    }

    public static void openEpisode(Context context, String seriesname, String episodeId)
    {
        // Both keys are required; if either one is null, no activity starts and the caller gets no
        // signal.
        if (seriesname != null  && episodeId != null) {
            Intent intent = new Intent(context, EpisodeActivity.class);
            intent.putExtra("seriesname", seriesname);
            // The episode id is stored as a String extra under the key epindex.
            intent.putExtra("epindex", episodeId);
            context.startActivity(intent);
        }
    }

    public static void openSettings(Activity activity)
    {
        UserManager userManager = UserManager.getInstance();
        // A missing UserManager instance is treated the same as a signed-out user, so the login
        // prompt appears instead of settings.
        if (userManager == null || !userManager.isAuthorized())
        {
            TweenApp app = (TweenApp)activity.getApplication();
            AlertDialogFragment dialog = app.createAlertDialogFragment();
            dialog.show(activity.getFragmentManager(), dialog.getClass().getName());
            dialog.setMessage(activity.getString(StringResourceIds.log_in_to_view));
            dialog.setOkText(activity.getString(StringResourceIds.log_in));
            // OK opens login with isInfoDialog set to true; see openLogin.
            dialog.setOkAction(new LoginRunnable(activity));
        }
        else
        {
            final Intent intent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openHelp(Context context)
    {
        final Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    public static void openSearchResults(Context context, String query)
    {
        final Intent searchIntent = new Intent(context, SearchResultsActivity.class);
        searchIntent.putExtra("query", query);
        context.startActivity(searchIntent);
    }

    public static void openLogin(Activity activity, boolean isInfoDialog)
    {
        final Intent intent = new Intent(activity, SMTweenLoginActivity.class);

        // When isInfoDialog is true, the login activity starts with FLAG_ACTIVITY_CLEAR_TOP and
        // FLAG_ACTIVITY_NEW_TASK. An existing login instance in the task is then brought forward
        // and the activities above it are cleared. When false, it is a plain start.
        if (isInfoDialog) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activity.startActivity(intent);
    }

    public static void showAboutDialog(Activity activity, DismissListener listener)
    {
        final FragmentManager fragmentManager = activity.getFragmentManager();
        final TweenApp application = (TweenApp)activity.getApplication();
        final AboutDialogFragment newDialog = application.createAboutDialogFragment();
        // getDimension returns pixels as a float, so the casts truncate; for example, 512.7px
        // becomes 512.
        newDialog.setSize((int)activity.getResources().getDimension(DimensionResources.about_width),
                (int)activity.getResources().getDimension(DimensionResources.about_height));
        newDialog.setDismissListener(listener);
        // Size and dismiss listener are applied before show, unlike the alert dialogs above, which
        // are configured after showing.
        newDialog.show(fragmentManager, newDialog.getClass().getName());
    }

    public static void showInfoDialog(Activity activity, LogoutListener listener){
        TweenApp app = (TweenApp)activity.getApplication();
        DetailDialog dialog = app.createDetailDialogFragment();
        // The logout listener is attached before the dialog is shown.
        dialog.setLogoutListener(listener);
        dialog.show(activity.getFragmentManager(), dialog.getClass().getName());
    }

    public static void openFeedback(Activity activity) {
        Intent feedbackIntent = new Intent(activity, SMTweenFeedbackActivity.class);
        // The URL is built by the shared config on the SmApplication singleton; the title extra is
        // the fixed literal Feedback, not a string resource.
        String webUrl= SmApplication.getInstance().getSharedConfig().buildFeedbackUrl();
        feedbackIntent.putExtra("url", webUrl);
        feedbackIntent.putExtra("title", "Feedback");
        activity.startActivity(feedbackIntent);
    }
}
