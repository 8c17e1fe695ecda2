/*
 * Handles expansion of the search menu item: every expansion is tracked, and on a phone layout a
 * separate search activity is launched instead of expanding the item inline.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.activities.SMTweenSearchActivity;

class SearchExpandListener implements MenuItem.OnActionExpandListener {

    private final Activity activity;

    SearchExpandListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem)
    {
        boolean valRet = true;
        TrackingFacade.trackSearchExpanded();
        if (!SmApplication.getInstance().isTabletLayout()) {
            Intent searchIntent = new Intent(activity, SMTweenSearchActivity.class);
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Returning false blocks the inline expansion on phones; request code 1 lets the
            // activity recognise the result when it comes back.
            activity.startActivityForResult(searchIntent, 1);
            valRet = false;
        }
        return valRet;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem)
    {
        return true;
    }
}
