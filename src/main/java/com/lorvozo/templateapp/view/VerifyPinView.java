package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.templateapp.activity.ColorResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * View for verifying the user's pin.
 */
public class VerifyPinView extends LinearLayout implements PinEntryStateListener {
    // region Fields

    PinEntryView pinView;
    private TextView incorrectText;
    private TextView clearButton;
    private TextView okButton;
    private PinCompleteListener callback;
    /**
     * Must be set before checkPin runs, which calls equals on it without a null check.
     */
    String expectedPin = null;

    // endregion

    // region Constructor

    public VerifyPinView(Context context) {
        super(context);
        init(context);
    }

    public VerifyPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerifyPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // endregion

    // region Methods

    /**
     * Check the pin and either notify the callback if correct or
     * give an error if the pin is wrong.
     */
    final void checkPin() {
        // Exact string match of expectedPin against the pin UserManager holds.
        String pinCode = UserManager.getInstance().getPin();
        if (expectedPin.equals(pinCode)) {
            // The callback runs before the verification is tracked.
            callback.onComplete();

            OmnitureTrackingHelper.trackPinVerified();
        } else {
            // On a mismatch the entered digits stay; only the error text and clear button are
            // shown.
            incorrectText.setVisibility(VISIBLE);
            clearButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Initialize the pin verification view.
     *
     * @param context The current context
     */
    private void init(Context context) {
        inflate(context, LayoutIds.verify_pin_view, this);

        incorrectText = (TextView) findViewById(ViewIds.verify_incorrect);
        clearButton = (TextView) findViewById(ViewIds.verify_clear);
        okButton = (TextView) findViewById(ViewIds.verify_ok);

        // OK starts grey and switches to the active color only while the pin is full.
        okButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));

        pinView = (PinEntryView) findViewById(ViewIds.verify_pin);
        pinView.setCallback(this);

        clearButton.setOnClickListener(new VerifyPinClickListener(this));
        okButton.setOnClickListener(new VerifyPinSubmitListener(this));
    }

    @Override
    public void onPinFull() {
        okButton.setTextColor(getContext().getResources().getColor(ColorResources.settings_pin_button_active));
    }

    @Override
    public void onPinReset() {
        okButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));
    }

    // endregion

    // region Getter / Setter

    /**
     * Set the callback after a pin is verified.
     *
     * @param callback The callback
     */
    public void setCallback(PinCompleteListener callback) {
        // Must be set before a pin can be verified; checkPin calls it without a null check.
        this.callback = callback;
    }

    // endregion
}
