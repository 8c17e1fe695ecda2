/*
 * Shows a feedback form page in the inherited web view, with native submit and cancel buttons. The
 * public submitted flag is shared by two helpers. SubmitClickListener reads it to choose between
 * submitting the page's form and closing the activity. FeedbackChromeClient sets it when the page
 * writes "formSubmit" to its console, and at that point it also hides the cancel button and its
 * border and relabels submit as OK.
 */
package com.lorvozo.templateapp.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.templateapp.webview.WebViewActivity;

public class FeedbackActivity extends WebViewActivity
{
    protected Button submitButton = null;
    protected Button cancelButton = null;
    protected View buttonBorder = null;
    
    /**
     * Stays false until the page reports a submission, and is reset to false each time the content
     * layout is built.
     */
    public boolean submitted = false;

    @Override
    protected void onCreateOriented(Bundle savedInstanceState) {
        super.onCreateOriented(savedInstanceState);
        OmnitureTrackingHelper.onResume();
        
        // This uses isTablet for the title, while setContentLayout uses the separate
        // isTabletLayout check to choose the theme.
        if(SmApplication.getInstance().isTablet())
            setTitle(StringResources.feedback_title);
        else 
            setTitle(StringResources.feedback_title_short);

        webView.setWebChromeClient(new FeedbackChromeClient(this));
        // set transparent background
        webView.setBackgroundColor(0x00000000);
        // A fully transparent color (alpha 0) lets the layout behind the page show through; it is
        // used together with software layer rendering.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // =========================================================================
    // override
    // =========================================================================
    @Override
    protected void setContentLayout()
    {
        // The theme has to be set before setContentView, because Android only applies it to views
        // inflated afterwards. Tablet layouts get the dialog theme and do not close when the user
        // touches outside them.
        if (SmApplication.getInstance().isTabletLayout()) {
            setTheme(StyleResources.ResizableDialog);
            setFinishOnTouchOutside(false);
        } else {
            setTheme(StyleResources.AppTheme);
        }

        setContentView(LayoutIds.activity_feedback);

        submitted = false;

        cancelButton  = (Button)findViewById(ViewIds.feedback_cancel_button);
        cancelButton.setOnClickListener(new FeedbackCancelClickListener(this));
        submitButton = (Button)findViewById(ViewIds.feedback_submit_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        buttonBorder = findViewById(ViewIds.button_border);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        // setup the action bar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        return true;
    }
}
