/*
 * Application class that plugs this app's pieces into TweenApp. Most dialog factories return a
 * subclass from this package that removes the window title and uses a transparent background,
 * passing this app instance in. The PIN-create factory returns the base class unchanged. The
 * search factory builds a SuggestionAdapter and gives its drop-down the app's bevel background
 * only in the tablet layout.
 */
package com.lorvozo.ytv;

import android.app.SearchableInfo;
import android.content.Context;
import android.widget.SearchView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.adapters.SearchResultsAdapter;
import com.lorvozo.smtemplateapptween.dialog.AlertDialogFragment;
import com.lorvozo.smtemplateapptween.dialog.DetailDialog;
import com.lorvozo.smtemplateapptween.dialog.ShareChooserDialog;
import com.lorvozo.templateapp.about.AboutDialogFragment;
import com.lorvozo.templateapp.dialog.PinCreateDialog;
import com.lorvozo.templateapp.dialog.PinEntryDialog;
import com.lorvozo.templateapp.dialog.PinResetDialog;
import com.lorvozo.templateapp.dialog.RatingsDialog;
import com.lorvozo.templateapp.dialog.VerifyPinDialog;
import com.lorvozo.ytv.adapters.SuggestionAdapter;

public class YTVShawGo extends TweenApp {

    @Override
    public AboutDialogFragment createAboutDialogFragment() {
        // The about dialog is supplied by SearchDialog, the AboutDialogFragment subclass in this
        // package.
        return new SearchDialog(this);
    }

    @Override
    public PinCreateDialog createPinCreateDialogFragment() {
        // No app subclass is used here, so this dialog keeps the base class's own window title and
        // background handling.
        return new PinCreateDialog();
    }

    @Override
    public PinResetDialog createPinResetDialogFragment() {
        // PIN reset goes to PlainDialog, the PinResetDialog subclass that removes the title bar
        // and clears the window background.
        return new PlainDialog(this);
    }

    @Override
    public PinEntryDialog createPinEntryDialogFragment() {
        // PIN entry goes to TemplateDialog, the PinEntryDialog subclass in this package.
        return new TemplateDialog(this);
    }

    @Override
    public RatingsDialog createRatingsDialogFragment() {
    
        return new YtvRatingsDialog(this);
    }

    @Override
    public VerifyPinDialog newVerifyPinDialog() {
        return new YtvPassCodeChallengeDialog(this);
    }

    @Override
    public DetailDialog createDetailDialogFragment() {
    	return new YtvDetailDialog(this);
    }

	@Override
	public AlertDialogFragment createAlertDialogFragment() {
		
		// Alert dialogs are LoadingDialog instances, styled the same way as the other dialogs
		// here.
		return new LoadingDialog(this);
	}

	@Override
	public ShareChooserDialog createShareChooserDialogFragment() {
		// The share chooser is supplied by ErrorDialog, the ShareChooserDialog subclass in this
		// package.
		return new ErrorDialog(this);
	}

    @Override
    public SearchResultsAdapter createSearchSuggestionsAdapter(final Context context, final SearchView suggestionsView, final ImageLoader imageLoader,
            final SearchableInfo searchableInfo)
    {

        // The adapter is built the same way on every layout; only the drop-down background below
        // depends on the tablet check.
        SuggestionAdapter suggestA = new SuggestionAdapter(context, suggestionsView, imageLoader, searchableInfo);

        if (isTabletLayout()) {
            suggestA.applyDropDownBackground();
        }

        return suggestA;
    }

}
