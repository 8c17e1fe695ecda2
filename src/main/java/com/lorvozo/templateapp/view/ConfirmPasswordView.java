/*
 * Password confirmation panel: inflates its layout, wires OK, cancel and the keyboard action to
 * listener objects, and in submitPassword asks UserManager to check the typed password with this
 * view as the AuthorizeListener. The reply arrives in onAuthorized, which either calls the
 * ConfirmPasswordCallback or shows an error picked from the network state, then clears the field.
 * setCallback must be called before a successful check, because onAuthorized calls the callback
 * without a null check.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.smlib.cache.NetworkStatus;
import com.lorvozo.smlib.model.AuthorizeListener;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;

public class ConfirmPasswordView extends LinearLayout implements AuthorizeListener {

  private Context           context;
  private TextView          okButton;
  private TextView          cancelButton;
  private EditText          passwordInput;
  private RelativeLayout    progressBar;
  private TextView          errorText;
  private ConnectivityManager connectivityManager;

  /**
   * Receives onConfirm after a successful check; set through setCallback.
   */
  ConfirmPasswordCallback   callback;

  public ConfirmPasswordView(Context context) {
    super(context);
    initViews(context);
  }

  public ConfirmPasswordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public ConfirmPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }


  final void submitPassword() {
    
    // The progress overlay is shown once the request is made and hidden again in onAuthorized only
    // on failure.
    UserManager.getInstance().verifyCredentials(passwordInput.getText().toString(), this);
    progressBar.setVisibility(View.VISIBLE);
  }//submitPassword

  private void initViews(Context context) {
    // Inflation must come first so the findViewById lookups below find this view's children.
    View.inflate(context, LayoutIds.confirm_password_view, this);
    okButton = (TextView) findViewById(ViewIds.password_ok);
    cancelButton = (TextView) findViewById(ViewIds.password_cancel);
    passwordInput = (EditText) findViewById(ViewIds.password_input);
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.context = context;
    
    okButton.setOnClickListener(new ConfirmPasswordClickListener(this));
    cancelButton.setOnClickListener(new ConfirmPasswordCancelListener(this));
    passwordInput.setOnEditorActionListener(new ConfirmPasswordEditorActionListener(this));
    
    errorText = (TextView) findViewById(ViewIds.reset_pin_wrong_password);
    progressBar = (RelativeLayout) findViewById(ViewIds.confirm_password_progress_bar);
  }

  @Override
  public void onAuthorized(final boolean authorized) {
    if (authorized) {
      // Makes the field unfocusable so nothing more is typed once the password is confirmed.
      passwordInput.setFocusable(false);
      
      callback.onConfirm();
    } else{   
      // Error choice: with no connected Wi-Fi and no network operator the failure is shown as
      // missing internet; in every other case it is shown as a wrong password.
      NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      errorText.setVisibility(View.VISIBLE);
      
      if(wifiInfo == null || !wifiInfo.isConnected()) {
        if (!NetworkStatus.getInstance(context).hasNetworkOperator()) 
          errorText.setText(getResources().getString(StringResources.message_internet_required));
        else 
          errorText.setText(getResources().getString(StringResources.incorrect_password));
      
      } else {
        errorText.setText(getResources().getString(StringResources.incorrect_password));
      } 
      
      progressBar.setVisibility(View.GONE);
    } //else
    
      // Runs for both outcomes, so the typed password is cleared from the field after every reply.
      passwordInput.setText("");
  } //onAuthorized

  /** This method is used to set the corresponding parent view to complete action */
  public void setCallback(ConfirmPasswordCallback callback) {
    this.callback = callback;
  }
}
