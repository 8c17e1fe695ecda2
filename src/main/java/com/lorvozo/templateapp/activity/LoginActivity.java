/*
 * Sign-in screen with three login modes chosen from a segmented radio group: email, customer
 * center ID and a dashed account number. A mode change goes through onCheckedChanged to
 * selectLoginMode, which clears both fields and restores the username remembered for that mode. It
 * also swaps the hint, the input type, the register-now text and the find-account link. Only the
 * account-number mode attaches AccountNumberWatcher, which rewrites userNameField directly. Small
 * listener classes in this package hold the activity and call its package-private members. The
 * authorization result arrives in onAuthorized.
 */
package com.lorvozo.templateapp.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.smlib.model.AuthorizeListener;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.PreferenceStore;
import com.lorvozo.templateapp.view.ImageViewEx;
import com.lorvozo.templateapp.view.SegmentedRadioGroup;

public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AuthorizeListener
{
    // =========================================================================
    // Declaration
    // =========================================================================
    EditText userNameField;
    EditText passwordField;

    TextView userNameLabel;
    TextView errorLabel;
    RadioGroup loginModeGroup;
    SegmentedRadioGroup loginModeSegment;
    Button loginButton;
    ProgressDialog progressDialog;

    /**
     * Holds one of three literal mode keys, set by selectLoginMode. saveLoginCredentials uses it
     * to pick the preference key and reportLoginMode uses it to pick the tracking call.
     */
    String loginMode = "shawemail";
    /**
     * Last username for each mode, loaded from PreferenceStore in onCreateOriented and refreshed
     * by saveLoginCredentials. selectLoginMode puts the matching value back into the field.
     */
    private String savedEmailUser;
    private String savedCustomerCenterUser;
    /**
     * Falls back to "200-" when nothing is stored. selectLoginMode places the cursor after its
     * last character, so it has to be non-null whenever the account-number mode is selected.
     */
    private String savedDirectUser;
    /**
     * Created once per activity and attached to userNameField only while the account-number mode
     * is selected.
     */
    TextWatcher accountNumberWatcher = new AccountNumberWatcher(this);

    /**
     * Episode passed by the caller under the "Title" extra; here it is only logged.
     */
    protected SMEpisode title = null;

    protected boolean keepAlive = false;
    /** login question expand status */
    protected boolean loginExpanded = false;
    boolean finishRequested = false;

    private TextView loginQuestionsIcon;
    /**
     * Shown or hidden together with the plus/minus icon, always through setLoginQuestionExpanded.
     */
    private RelativeLayout loginQuestionArea;
    

    
    /**
     * Applies a login mode by radio button id. The field is cleared and the watcher removed first,
     * so clearing the field and setting another mode's text are not reformatted as an account
     * number. An id that matches none of the three buttons leaves both fields empty, keeps
     * loginMode unchanged, and shows the default hint with an empty register-now text.
     */
    private void selectLoginMode(int loginModeIndex)
    {
        int hintResId = StringResources.shaw_email;

        userNameField.setText("");
        userNameField.removeTextChangedListener(accountNumberWatcher);
        passwordField.setText("");

        TextView findaccountnumber = (TextView) findViewById(ViewIds.findaccountnumber);
        TextView registerNow = (TextView) findViewById(ViewIds.registernow);
        
        String registerNowText = "";
        
        if(loginModeIndex == ViewIds.radioButtonEmail)
        {
            if(SmApplication.getInstance().isTablet())
                hintResId = StringResources.email_address;
            else
                hintResId = StringResources.email_address_phone_hint;

            loginMode = "shawemail";

            userNameField.setText(savedEmailUser);
            userNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            findaccountnumber.setVisibility(View.GONE);
            
            registerNowText = getResources().getString(StringResources.Regsiter_now_email);
        }
        else if(loginModeIndex == ViewIds.radioButtonCustomerCenter)
        {
            if(SmApplication.getInstance().isTablet())
                hintResId = StringResources.customer_centre_ID;
            else
                hintResId = StringResources.customer_centre_ID_phone_hint;

            loginMode = "shawocc";

            userNameField.setText(savedCustomerCenterUser);
            userNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            findaccountnumber.setVisibility(View.GONE);
            
            registerNowText = getResources().getString(StringResources.Regsiter_now_customer_center);
        }
        else if(loginModeIndex == ViewIds.radioButtonShawDirect)
        {
            if(SmApplication.getInstance().isTablet())
                hintResId = StringResources.account_number;
            else
                hintResId = StringResources.account_number_phone_hint;

            loginMode = "shawdirect";

            // The input type is set before the text. The watcher is added only after the saved
            // value and cursor are in place, so the restored number appears as stored rather than
            // going through the formatter.
            userNameField.setInputType(InputType.TYPE_CLASS_NUMBER);
            userNameField.setText(savedDirectUser);
            userNameField.setSelection(savedDirectUser.length());
            userNameField.addTextChangedListener(accountNumberWatcher);
            findaccountnumber.setVisibility(View.VISIBLE);
            
            registerNowText = getResources().getString(StringResources.Regsiter_now_shaw_direct);
        }

        registerNow.setText(new SpannableString(registerNowText));
        
        String username = getString(hintResId);

        // When the label is present it shows the mode name. Tablets blank both hints; other
        // devices put the mode name into the username hint and the password string into the
        // password hint.
        if(userNameLabel != null) {
            userNameLabel.setText(hintResId);
        }
        if(SmApplication.getInstance().isTablet()) {
            userNameField.setHint("");
            passwordField.setHint("");            
        } else {
            userNameField.setHint(String.format("%s", username));
            passwordField.setHint(StringResources.password);
        }
    }

    // =====================================================================
    // Others
    // =====================================================================
    void showErrorDialog(String errorMsg)
    {
        // The message is set both on the builder and on the created dialog. The positive button
        // gets a DismissDialogClickListener bound to this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setPositiveButton(StringResources.OK, new DismissDialogClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setMessage(errorMsg);
        dialog.show();
    }

    /**
     * Hides the soft keyboard for the window of whichever view currently has focus.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * The one place that keeps loginExpanded, the plus/minus icon and the question area's
     * visibility in step; expanding also hides the soft keyboard. Callers include
     * toggleLoginQuestions, hideLoginHints and LoginFocusChangeListener.
     */
    final void setLoginQuestionExpanded(boolean expanded)
    {
        if(expanded) {
            loginExpanded = true;
            loginQuestionsIcon.setText(StringResources.Login_Question_Minus);
            loginQuestionArea.setVisibility(View.VISIBLE);
            hideKeyboard();
        } else {
            loginExpanded = false;
            loginQuestionsIcon.setText(StringResources.Login_Question_Plus);
            loginQuestionArea.setVisibility(View.GONE);
        }
    }
    
    // =========================================================================
    // life cycle of activity
    // =========================================================================
    @Override
    protected void onCreateOriented(Bundle savedInstanceState)
    {
        super.onCreateOriented(savedInstanceState);
        
        // Omniture
        OmnitureTrackingHelper.endSession();
        
        // check if caller sets the title
        final Intent intent = getIntent();
        if (intent != null)
        {
            Bundle extras = intent.getExtras();
            if (extras != null)
            {
                // If the extra is absent, title stays null and only the log message differs.
                title = (SMEpisode) extras.getParcelable("Title");
                if (title != null)
                {
                    AppLog.debug("SMLoginActivity", "get title from bundle: " + title.getTitle());
                }
                else
                {
                    AppLog.debug("SMLoginActivity", "get null title from bundle");
                }
            }
        }
        
        setContentView(LayoutIds.activity_login);

        getActionBar().setDisplayUseLogoEnabled(true);
        getActionBar().setTitle(StringResources.login);
        
        // login question area
        loginQuestionArea = (RelativeLayout)findViewById(ViewIds.login_question_area);
        loginQuestionsIcon = (TextView) findViewById(ViewIds.login_questions_icon);
        
        // loginModeGroup and loginModeSegment are the same view, found by one id and cast to two
        // types. getLoginModeIndex reads the first, and the checked-change listener is registered
        // on the second.
        loginModeGroup = (RadioGroup) findViewById(ViewIds.loginModeSegment);
        userNameField  = (EditText) findViewById(ViewIds.userNameField);
        passwordField  = (EditText) findViewById(ViewIds.passwordField);
        userNameLabel  = (TextView) findViewById(ViewIds.userNameLabel);
        errorLabel     = (TextView) findViewById(ViewIds.errorLoginPwdField);

        loginModeSegment = (SegmentedRadioGroup) findViewById(ViewIds.loginModeSegment);
        loginModeSegment.setOnCheckedChangeListener(this);

        // browse content button
        Button registerButton = (Button) findViewById(ViewIds.browseContent);
        registerButton.setOnClickListener(new ActionClickListener(this));

        //login button
        loginButton = (Button) findViewById(ViewIds.buttonLogin);
        if (loginButton != null)
        {
            loginButton.setOnClickListener(new LoginClickListener(this));
        }

        selectLoginMode(ViewIds.radioButtonEmail);

        //read saved email, customer center and direct values from preferences
        savedEmailUser = PreferenceStore.getString("SMEMAIL_USER");
        savedCustomerCenterUser = PreferenceStore.getString("SMCUSTOMER_CENTER_USER");
        savedDirectUser = PreferenceStore.getString("SMDIRECT_USER");

        // Missing or empty preferences become "" for email and customer center and "200-" for the
        // account number, so later mode switches restore a non-null value.
        if (savedEmailUser == null || savedEmailUser.isEmpty())
        {
            savedEmailUser = "";
        }
        if (savedCustomerCenterUser == null || savedCustomerCenterUser.isEmpty())
        {
            savedCustomerCenterUser = "";
        }
        if (savedDirectUser == null || savedDirectUser.isEmpty())
        {
            savedDirectUser = "200-";
        }

        errorLabel.setText("");

        // Checking the email button goes through onCheckedChanged when the checked id changes,
        // which applies the email mode with the values just loaded.
        loginModeSegment.check(ViewIds.radioButtonEmail);

        TextView forgotPassword = (TextView) findViewById(ViewIds.forgotpassword);
        if (forgotPassword != null)
        {
            String forgotPasswordText = getResources().getString(StringResources.Forgot_Password);
            forgotPassword.setText(new SpannableString(forgotPasswordText));
            forgotPassword.setOnClickListener(new OpenUrlClickListener(this));
        }

        TextView registerNow = (TextView) findViewById(ViewIds.registernow);
        if (registerNow != null)
        {
            String registerNowText = "";
            
            // set text according to the current login mode
            switch(getLoginModeIndex())  {
            case 0:
                registerNowText = getResources().getString(StringResources.Regsiter_now_email);
                break;
            case 1:
                registerNowText = getResources().getString(StringResources.Regsiter_now_customer_center);
                break;
            case 2:
                registerNowText = getResources().getString(StringResources.Regsiter_now_shaw_direct);
                break;
            }
            registerNow.setText(new SpannableString(registerNowText));
            registerNow.setOnClickListener(new OpenSecondUrlClickListener(this));
        }

        TextView findAccountNumber = (TextView) findViewById(ViewIds.findaccountnumber);
        if (findAccountNumber != null)
        {
            // The find-account link is visible only for index 2, the account-number mode.
            if(getLoginModeIndex() != 2)
                findAccountNumber.setVisibility(View.GONE);
            else            
                findAccountNumber.setVisibility(View.VISIBLE);
            String findAccountNumberText = getResources().getString(StringResources.Find_account_number);
            findAccountNumber.setText(new SpannableString(findAccountNumberText));
            findAccountNumber.setOnClickListener(new OpenLinkClickListener(this));
        }

        // The username cursor starts hidden. Afterwards, showLoginHints and hideLoginHints switch
        // the cursor on both fields.
        if (userNameField != null)
        {
            userNameField.setOnFocusChangeListener(new FocusChangeListener(this));
            userNameField.setCursorVisible(false);
            userNameField.setOnClickListener(new UsernameClickListener(this));
        }

        if (passwordField != null)
        {
            passwordField.setOnEditorActionListener(new EditorActionListener(this));
            passwordField.setOnFocusChangeListener(new LoginFocusChangeListener(this));
            passwordField.setOnClickListener(new PasswordClickListener(this));
        }
        
        RelativeLayout loginQuestionButton = (RelativeLayout) findViewById(ViewIds.login_question_button);
        if (loginQuestionButton != null) {
            loginQuestionButton.setOnClickListener(new ToggleKeyboardClickListener(this));
        }
        ImageViewEx background = (ImageViewEx) findViewById(ViewIds.backgroundImageView);
        background.setOnClickListener(new KeyboardDismissClickListener(this));
        
        
        // watch layout changes of the root view
        View mainView = findViewById(ViewIds.myrootview);
        // Called on every layout pass of the root view; the listener receives both the activity
        // and that view.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, mainView));
    }

    /**
     * The opposite of hideLoginHints: shows the hint and bottom views and hides both cursors. Each
     * view is null-checked, so layouts without it are skipped.
     */
    protected void showLoginHints() {
        // show keyboard hints
        View hint = findViewById(ViewIds.hint);
        if(hint != null) {
            hint.setVisibility(View.VISIBLE);
        }
        // show keyboard hints
        View loginBottom = findViewById(ViewIds.login_bottom);
        if(loginBottom != null) {
            loginBottom.setVisibility(View.VISIBLE);
        }
        if(userNameField != null)
            userNameField.setCursorVisible(false);
        if(passwordField != null)
            passwordField.setCursorVisible(false);
    }
  
    /**
     * Hides the hint and bottom views, collapses the question area if it is expanded, and shows
     * both cursors.
     */
    protected void hideLoginHints() {
        // hide keyboard hints
        View hint = findViewById(ViewIds.hint);
        if(hint != null) {
            hint.setVisibility(View.GONE);
        }
        // hide keyboard hints
        View loginBottom = findViewById(ViewIds.login_bottom);
        if(loginBottom != null) {
            loginBottom.setVisibility(View.GONE);
        }
        if(loginExpanded)
            toggleLoginQuestions();
        if(userNameField != null)
            userNameField.setCursorVisible(true);
        if(passwordField != null)
            passwordField.setCursorVisible(true);
    }
    

    /**
     * Flips the current expansion state through setLoginQuestionExpanded, so the icon and the area
     * stay consistent.
     */
    protected void toggleLoginQuestions() {
        if(loginExpanded) {
            setLoginQuestionExpanded(false);
        } else {
            setLoginQuestionExpanded(true);
        }
    }
    
    /**
     * AuthorizeListener callback. The progress dialog is dismissed in both outcomes. Success sets
     * RESULT_OK and finishes. Failure shows UserManager's status message and clears only the
     * password, keeping the username for a retry.
     */
    @Override
    public void onAuthorized(boolean succeed)
    {
        // track authentication
        OmnitureTrackingHelper.onDownload();
        
        dismissProgress();
        if (succeed == true)
        {
            // track login
            OmnitureTrackingHelper.onLogin();
            
            finishWithSuccess();
        }
        else
        {
            // track login error
            OmnitureTrackingHelper.trackLoginError();
            String statusMessage = UserManager.getInstance().getStatusMessage();
            showErrorDialog(statusMessage);
            passwordField.setText("");
        }
    }

    /**
     * Cancels the progress dialog if one exists. onDestroyOriented also calls this, so the dialog
     * does not outlive the activity.
     */
    public void dismissProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.cancel();
        }
    }

    // ==============================================================
    // Implements OnCheckedChangeListener
    // ==============================================================
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        selectLoginMode(checkedId);
    }

    /**
     * Maps the checked radio button to 0 for email, 1 for customer center and 2 for the account
     * number; a missing group or any other id gives 0.
     */
    int getLoginModeIndex()
    {
        int index = 0;
        
        if(loginModeGroup == null)
            return index;
        
        if (loginModeGroup.getCheckedRadioButtonId() == ViewIds.radioButtonEmail)
        {
            index = 0;
        }
        else if (loginModeGroup.getCheckedRadioButtonId() == ViewIds.radioButtonCustomerCenter)
        {
            index = 1;
        }
        else if (loginModeGroup.getCheckedRadioButtonId() == ViewIds.radioButtonShawDirect)
        {
            index = 2;
        }
        return index;
    }
    
    /**
     * Stores the current username text under the preference key for loginMode and updates the
     * matching in-memory value, so a later mode switch restores it. Nothing is written when the
     * field is missing or when loginMode matches none of the three keys.
     */
    public void saveLoginCredentials()
    {
        String userName;
        
        if (userNameField != null)
        {
            if (loginMode == "shawemail")
            {
                userName = userNameField.getText().toString();
                savedEmailUser = userName;
                PreferenceStore.putString("SMEMAIL_USER", userName);
    
            }
            else if (loginMode == "shawocc")
            {
                userName = userNameField.getText().toString();
                savedCustomerCenterUser = userName;
                PreferenceStore.putString("SMCUSTOMER_CENTER_USER", userName);
    
            }
            else if (loginMode == "shawdirect")
            {
                userName = userNameField.getText().toString();
                savedDirectUser = userName;
                PreferenceStore.putString("SMDIRECT_USER", userName);
    
            }
        }

        // password do not save
    }

    @Override
    protected void onDestroyOriented()
    {
        // Cancels a progress dialog that is still open, after the base teardown.
        super.onDestroyOriented();
        dismissProgress();
    }

    // ===== options menu ===========================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        // inflating layout
        getMenuInflater().inflate(ActionBarIds.actionbar, menu);

        // After the shared action bar menu is inflated, the search, history, settings and login
        // items are hidden. Each lookup is null-checked in case the menu lacks that item.
        MenuItem mItem = menu.findItem(ViewIds.action_search);
        if (mItem != null) {
            mItem.setVisible(false);
        }

        mItem = menu.findItem(ViewIds.action_history);
        if (mItem != null) {
            mItem.setVisible(false);
        }
        
        mItem = menu.findItem(ViewIds.action_settings);
        if (mItem != null) {
            mItem.setVisible(false);
        }

        mItem = menu.findItem(ViewIds.action_login);
        if (mItem != null) {
            mItem.setVisible(false);
        }

        // setup the action bar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = false;
        // Only the home (up) button is handled. It finishes without setResult, so the caller
        // receives the default RESULT_CANCELED. Other items return false and fall through to
        // default handling.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                result = true;
                break;
        }

        return result;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Exceptions from restoring the saved view state are logged and dropped, so the screen
        // keeps the state built in onCreateOriented.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch ( Exception e ) {
            AppLog.logInfo("SMLoginActivity","Exception on onRestoreInstanceState");
        }
    }
    
    /**
     * Sends one tracking event per login mode: customer center calls onShare, the account number
     * calls onRate and email calls onPlayerOpen. Any other value sends nothing.
     */
    protected void reportLoginMode() {
        if(loginMode.equals("shawocc")) {
            OmnitureTrackingHelper.onShare();
        }
        else if(loginMode.equals("shawdirect")) {
            OmnitureTrackingHelper.onRate();
        }
        else if(loginMode.equals("shawemail")) {
            OmnitureTrackingHelper.onPlayerOpen();
        }
    }
    
    /**
     * Success path used by onAuthorized. RESULT_OK is set before finishing, so the caller can tell
     * a completed login from an up-button exit, which returns the default result.
     */
    public void finishWithSuccess()
    {
        setResult(RESULT_OK);
        super.finish();
    }
    

}
