/*
 * Callbacks a host activity provides to the share chooser: the show name, intent launching and
 * link sharing.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.content.Intent;

public abstract interface ShareCallback
{
  public abstract String getShowName();

  public abstract void launchIntent(Intent paramIntent);

  public abstract void shareLink(String paramString1, String paramString2);
}
