/*
 * Dialog offering share targets whose button views carry the target app's package name as their
 * tag. The host activity must implement ShareCallback; onAttach stores it, and onClick uses it to
 * get the show name and to launch the resulting intent, or, for a Facebook share dialog, to share
 * a link instead. Google+ goes through a PlusShare intent. Every other tag gets a plain-text SEND
 * intent, which createShareIntent either targets at the tapped app or replaces with that app's
 * store page when it is not installed.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.facebook.widget.FacebookDialog;
import com.google.android.gms.plus.PlusShare;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareChooserDialog extends DialogFragment
    implements View.OnClickListener
{
  private ShareCallback callback;
  protected TextView facebookButton;
  protected TextView gmailButton;
  protected TextView gplusButton;
  protected TextView twitterButton;
  private Activity activity;

  /**
   * Returns the intent to launch for the given package, or null when the Facebook share dialog has
   * already handled the share. Activities are matched only on the intent's action and type; its
   * extras are not part of the query.
   */
  private Intent createShareIntent(Intent shareIntent, String activityPackageName)
  {
    Map activityInfo = new HashMap();
    Intent newIntent = new Intent(shareIntent.getAction());
    newIntent.setType(shareIntent.getType());

    List<ResolveInfo> lAppNotFoundMessage = this.activity.getPackageManager().queryIntentActivities(newIntent, 0);
    Intent chooser;
    // No app handles this action and type at all, so the unmodified intent goes to the system
    // chooser.
    if (lAppNotFoundMessage.isEmpty())
    {
      chooser = Intent.createChooser(shareIntent, getString(StringResourceIds.share_this));
      return chooser;
    }
    for (ResolveInfo info : lAppNotFoundMessage) {
      // The match is a substring test on the tag, and a later match overwrites an earlier one, so
      // the last matching activity wins.
      if ((info.activityInfo != null) && (activityPackageName.contains(info.activityInfo.packageName))) {
        activityInfo.put("packageName", info.activityInfo.packageName);
        activityInfo.put("className", info.activityInfo.name);
        activityInfo.put("simpleName", String.valueOf(info.activityInfo.loadLabel(this.activity.getPackageManager())));
      }

    }

    if (!activityInfo.containsKey("packageName"))
    {
      Log.d("ShareChooserDialog", "application not found, sending to play store");
      String marketLink = "market://details?id=" + activityPackageName;
      Uri localUri = Uri.parse(marketLink);
      chooser = new Intent("android.intent.action.VIEW", localUri);
      return chooser;
    }if (activityPackageName.equals("com.facebook.katana"))
    {
      // When the Facebook share dialog can be shown, the link is shared through the callback, and
      // null tells onClick to launch nothing; otherwise the store page opens even though the app
      // was found.
      if (FacebookDialog.canPresentShareDialog(this.activity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG))
      {
        String showName = getString(StringResourceIds.channel);
        String facebookUrl = getString(StringResourceIds.app_link, new Object[] { this.activity.getApplication().getPackageName() });
        this.callback.shareLink(showName, facebookUrl);
        chooser = null;
        return chooser;
      }

      String marketLink = "market://details?id=" + activityPackageName;
      Uri localUri = Uri.parse(marketLink);
      chooser = new Intent("android.intent.action.VIEW", localUri);
      return chooser;
    }

    // Cloned so the intent passed in is not altered; the copy is pinned to the matched package and
    // activity and is also listed as an initial intent of the chooser.
    shareIntent = (Intent)shareIntent.clone();
    shareIntent.setPackage((String)activityInfo.get("packageName"));
    shareIntent.setClassName((String)activityInfo.get("packageName"), (String)activityInfo.get("className"));

    chooser = Intent.createChooser(shareIntent, getString(StringResourceIds.share_this));
    chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[] { shareIntent });
    return chooser;
  }

  @Override
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    // Throws ClassCastException if the host activity does not implement ShareCallback.
    this.callback = ((ShareCallback)paramActivity);
    this.activity = paramActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    String channelName = getString(StringResourceIds.channel);
    String appLink = getString(StringResourceIds.app_link, new Object[] { this.activity.getApplication().getPackageName() });

    // The tag must be a String package name; any other tag type fails the cast.
    if (((String)paramView.getTag()).equals("com.google.android.apps.plus"))
    {
      Intent gPlusIntent = new PlusShare.Builder(this.activity).setType("text/plain").setText(getString(StringResourceIds.i_am_watching, new Object[] { this.callback.getShowName(), channelName, appLink })).setContentUrl(Uri.parse(appLink)).getIntent();


      // Google+ bypasses both createShareIntent and the callback: the intent is started from this
      // fragment, and the dialog closes right away.
      startActivityForResult(gPlusIntent, 0);
      TrackingFacade.trackEvent61();
      dismiss();
      return;
    }

    Intent shareIntent = new Intent("android.intent.action.SEND");
    shareIntent.setType("text/plain");
    String shareSubject = getString(StringResourceIds.company_name) + " : " + channelName;
    shareIntent.putExtra("android.intent.extra.TEXT", getString(StringResourceIds.i_am_watching, new Object[] { this.callback.getShowName(), channelName, appLink }));
    shareIntent.putExtra("android.intent.extra.SUBJECT", shareSubject);



    if (((String)paramView.getTag()).equals("com.twitter.android"))
      TrackingFacade.trackEvent60();
    else if (((String)paramView.getTag()).equals("com.facebook.katana"))
      TrackingFacade.trackEvent59();
    else {
      TrackingFacade.trackEvent61();
    }
    // Tracking fires before the intent is resolved, so it records the tap even when the store page
    // or the Facebook dialog is used instead.
    shareIntent = createShareIntent(shareIntent, (String)paramView.getTag());

    if (shareIntent != null)
      this.callback.launchIntent(shareIntent);
    dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(LayoutIds.share_chooser_dialog, paramViewGroup);
    this.facebookButton = ((TextView)localView.findViewById(ViewIds.share_facebook));
    this.twitterButton = ((TextView)localView.findViewById(ViewIds.share_twitter));

    this.gplusButton = ((TextView)localView.findViewById(ViewIds.share_gplus));
    this.gmailButton = ((TextView)localView.findViewById(ViewIds.share_gmail));

    this.facebookButton.setOnClickListener(this);
    this.twitterButton.setOnClickListener(this);

    this.gplusButton.setOnClickListener(this);
    this.gmailButton.setOnClickListener(this);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return localView;
  }
}
