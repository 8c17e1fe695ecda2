package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.templateapp.activity.ColorResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * Two-step PIN entry: enter, then confirm, and a matching PIN goes to ResetPinCallback. After
 * startPinReset, step texts go to pinStep, and pinTitle shows the parental controls heading
 * instead.
 */
public class ParentalControlPinView extends LinearLayout implements PinEntryStateListener {

  private TextView            noMatchWarning;
  private TextView            startOverButton;
  private TextView            nextButton;
  private TextView            pinTitle;
  private TextView            pinStep;
  private String              step1Text;
  private String              step2Text;
  private Context             context;
  private boolean             isConfirmStep = false;
  private ResetPinCallback    callback;
  private boolean             isPinReset;
  RelativeLayout              progressBar;

  String                      enteredPin   = null;
  String                      confirmedPin = null;

  PinEntryView pinEntryView;

  public ParentalControlPinView(Context context) {
    super(context);
    initViews(context);
  }//ParentalControlPinView

  public ParentalControlPinView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  } //ParentalControlPinView

  public ParentalControlPinView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }//ParentalControlPinView


  /** This method is used to reset currently displayed PIN, so the user can repeat the step */
  final void resetEntry() {
    // Clears the first entry and puts the step 1 text back on whichever label holds step text in
    // the current mode.
    enteredPin = null;
    if (!isConfirmStep)
      pinTitle.setText(step1Text);
    else
      pinStep.setText(step1Text);
    
    nextButton.setText(getResources().getString(StringResources.next));
    noMatchWarning.setVisibility(View.INVISIBLE);
    startOverButton.setVisibility(View.INVISIBLE);

    pinEntryView.reset();
  }//resetEntry

  /** This method performs switch to second step */
  final void showSecondStep() {
    if (!isConfirmStep)
      pinTitle.setText(step2Text);
    else
      pinStep.setText(step2Text);
    // In reset mode the second step is the last one, so the button reads done instead of next.
    if (isPinReset)
      nextButton.setText(getResources().getString(StringResources.done));
    else {
      nextButton.setText(getResources().getString(StringResources.next));
    }
    pinEntryView.reset();

  }//showSecondStep

  /** This method compares the entered PIN with its confirmation */
  final void checkPin() {
    
    // enteredPin must be set before this runs. A match requires callback to be set. A mismatch
    // hides the progress bar and shows the warning and the start-over button.
    if (enteredPin.equals(confirmedPin)) {
      callback.onNewPin(confirmedPin);
    } else {
      progressBar.setVisibility(View.GONE);
      noMatchWarning.setVisibility(View.VISIBLE);
      startOverButton.setVisibility(View.VISIBLE);
    }//else
  }//checkPin

  /** This method starts reset step */
  public void startPinReset() {
    isConfirmStep = true;
    // pinStep is looked up only here, so it is non-null exactly when isConfirmStep is true. This
    // is why the other methods touch it only in that mode.
    pinStep = (TextView) findViewById(ViewIds.pin_step);
    pinStep.setText(step1Text);
    pinTitle.setText(context.getString(StringResources.parental_controls));
  }//startPinReset

  /** Here we inflate layout file */
  protected void inflateLayout(Context context) {
    // Overriding this swaps the layout. A replacement must still contain every id that initViews
    // looks up.
    inflate(context, LayoutIds.parental_pin_view, this);
  }//inflateLayout

  /** Sets respective text for certain step, so we can reuse this view */
  public void setStepTexts(String step1, String step2) {
    step1Text = step1;
    step2Text = step2;

    if (isConfirmStep)
      pinStep.setText(step1Text);
    else
      pinTitle.setText(step1Text);
  }//setStepTexts

  /** Used to indicate that user entered full PIN sequence */
  @Override
  public void onPinFull() {
    nextButton.setTextColor(getContext().getResources().getColor(ColorResources.settings_pin_button_active));
  }//onPinFull

  /** This method is used to initialize the view */
  protected void initViews(Context context) {
    this.context=context;
    // initViews runs from the constructors, so an overriding inflateLayout executes before a
    // subclass's own fields are initialized.
    inflateLayout(context);
    step1Text = this.context.getString(StringResources.step1of3);
    step2Text = this.context.getString(StringResources.step2of3);
    isPinReset = false;

    noMatchWarning = (TextView) findViewById(ViewIds.parental_no_match_warning);
    startOverButton = (TextView) findViewById(ViewIds.parental_start_over);
 
    nextButton = (TextView) findViewById(ViewIds.parental_next);
    nextButton.setText(getResources().getString(StringResources.next));
    // Next starts grey as inactive, until onPinFull switches its colour.
    nextButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));
    progressBar = (RelativeLayout) findViewById(ViewIds.rating_progress_bar);
    
    pinEntryView = (PinEntryView) findViewById(ViewIds.parental_pin);
    // This view receives onPinFull and onPinReset from the entry view.
    pinEntryView.setCallback(this);
    pinTitle = (TextView) findViewById(ViewIds.pin_title);
    pinTitle.setText(step1Text);
    
    startOverButton.setOnClickListener(new ParentalControlPinClickListener(this));
    nextButton.setOnClickListener(new ParentalControlPinEntryListener(this));
    
    
  }//initViews

  /** When the PIN is no longer full, we switch back to the inactive colour. */
  @Override
  public void onPinReset() {
    nextButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));
  }//onPinReset

  /** This method is used to set the corresponding parent view to complete action */
  public void setCallback(ResetPinCallback callback) {
    this.callback = callback;
  }//setCallback

  /**
   * Must be set before showSecondStep for the button label to change.
   */
  public void setIsPinReset(boolean isPinReset) {
    this.isPinReset = isPinReset;
  }
}//ParentalControlPinView
