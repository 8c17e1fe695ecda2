/*
 * Error screen without a title bar whose title, optional message title, HTML message and button
 * labels all come from intent extras. While in the foreground it watches connectivity, and on
 * resume, pause, focus change and each reconnect it finishes itself once the shared network check
 * exists and is no longer offline. A button whose label extra is missing or empty is hidden, and
 * any hidden button makes Back send the task to the background instead of closing the screen.
 */
package com.lorvozo.templateapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.ConnectionListener;
import com.lorvozo.smlib.cache.ConnectionState;
import com.lorvozo.smlib.cache.InternetMonitor;
import com.lorvozo.templateapp.about.ErrorDialogs;
import com.lorvozo.templateapp.about.NetworkCheck;

/**
 * This class is used to display error dialogs through out the application.
 * Subclasses can display a different layout by setting layoutId.
 */
public class SMErrorActivity extends Activity implements ConnectionListener {

    /**
     * Read by setContentView in onCreate, so a subclass must assign it before calling
     * super.onCreate.
     */
    protected int layoutId = LayoutIds.activity_error;
    /**
     * Created in onCreate, started in onResume and stopped in onPause.
     */
    private InternetMonitor networkHelper = null;
    /**
     * Set by setupButton when any button is hidden and never cleared; onKeyDown reads it.
     */
    private boolean okButtonHidden = false;

    /**
     * Without a network check the screen stays open; the isFinishing test keeps repeated triggers
     * from calling finish again.
     */
    protected void finishIfSessionInvalid() {
        NetworkCheck networkCheck = ErrorDialogs.getNetworkCheck();
        if (networkCheck != null) {
            if (!networkCheck.isOffline()) {
                if (!SMErrorActivity.this.isFinishing()) {
                    SMErrorActivity.this.finish();
                }
            }
        }
    }

    /**
     * The label comes from the extra named by bundleId; a missing button view is ignored, while a
     * present one without a label is set to GONE so it takes no layout space.
     */
    protected void setupButton(int buttonResId, String bundleId, View.OnClickListener onClickListener) {
        Bundle bundle = getIntent().getExtras();
        Button button = (Button) findViewById(buttonResId);
        String labelText = (bundle != null) ? bundle.getString(bundleId) : null;

        if ((button != null) && (labelText != null) && !labelText.isEmpty()) {
            button.setVisibility(View.VISIBLE);
            button.setText(labelText);
            button.setOnClickListener(onClickListener);
            AppLog.debug("SMErrorActivity", "display ok button with text: " + labelText);
        } else {
            if (button != null) {
                AppLog.debug("SMErrorActivity", "hide button");
                button.setVisibility(View.GONE);
                okButtonHidden = true;
            }
        }
    }

    @Override
    public void onConnectionChanged(ConnectionState connectivityStatus) {
        if (connectivityStatus == ConnectionState.CONNECTED) {
            this.finishIfSessionInvalid();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must run before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not dismiss it.
        this.setFinishOnTouchOutside(false);
        if (this.getActionBar() != null) {
            this.getActionBar().hide();
        }

        setContentView(this.layoutId);

        networkHelper = new InternetMonitor(this, this);

        // get text from bundle
        Bundle bundle = getIntent().getExtras();

        // show title from bundle
        if (bundle != null) {
            String title = bundle.getString("Title");
            TextView textViewTitle = (TextView) findViewById(ViewIds.textViewTitle);
            if ((textViewTitle != null) && (title != null) && !title.isEmpty()) {
                textViewTitle.setText(title);
            }
            // Shown only when non-empty; otherwise the view keeps its layout visibility.
            String messageTitle = bundle.getString("MessageTitle");
            TextView textViewMessageTitle = (TextView) findViewById(ViewIds.textViewMessageTitle);
            if ((textViewMessageTitle != null) && !TextUtils.isEmpty(messageTitle)) {
                textViewMessageTitle.setText(messageTitle);
                textViewMessageTitle.setVisibility(View.VISIBLE);
            }


            // show the error message from the bundle
            String message = bundle.getString("Message");
            TextView textViewMessage = (TextView) findViewById(ViewIds.textViewMessage);
            if ((textViewMessage != null) && (message != null) && !message.isEmpty()) {
                // Only the message is parsed as HTML; both titles are set as plain text.
                textViewMessage.setText(Html.fromHtml(message));
            }
        }
        // Every screen sets up the OK button, including subclasses that add more buttons.
        this.setupButton(ViewIds.buttonOK, "ButtonOK", new ErrorOkClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the screen had no OK label, closing it clears the shared network check.
        NetworkCheck networkCheck = ErrorDialogs.getNetworkCheck();
        if (networkCheck != null) {
            Bundle bundle = this.getIntent().getExtras();
            String ok = (bundle != null) ? bundle.getString("ButtonOK") : null;
            if ((ok == null) || ok.isEmpty()) {
                networkCheck.clearNetworkCheck();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;

        // if this is the back button and a button was hidden
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.okButtonHidden) {
            // With a hidden button, Back cannot close the screen; the whole task is moved behind
            // and the event is consumed.
            moveTaskToBack(true);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // Monitoring stops before the check so no connectivity callback arrives while paused.
        networkHelper.stopMonitoring();
        this.finishIfSessionInvalid();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.finishIfSessionInvalid();
        networkHelper.startMonitoring();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.finishIfSessionInvalid();
    }

}
