/*
 * View in which the user enters a new four-digit pin through an embedded PinEntryView and confirms
 * it with an ok button. It listens to the pin view's full and reset events only to colour the ok
 * button. The button is grey while the pin is incomplete and takes the completed colour once the
 * pin is full. The ok click is handled by ResetPinOkListener, which reads pinView and callback.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvozo.templateapp.activity.ColorResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * View for resetting the pin so the user can store their preferred one.
 */
public class ResetPinView extends LinearLayout implements PinEntryStateListener {
    PinEntryView pinView;
    ResetPinCallback callback;
    private TextView okButton;

    public ResetPinView(Context context) {
        super(context);
        init(context);
    }

    public ResetPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResetPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, LayoutIds.reset_pin_view, this);

        okButton = (TextView) findViewById(ViewIds.reset_ok);

        // Starts grey because the embedded pin view starts empty.
        okButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));

        pinView = (PinEntryView) findViewById(ViewIds.reset_pin);
        // PinEntryView calls this listener when its fourth digit is entered, on each backspace
        // after a digit, and on every reset.
        pinView.setCallback(this);

        okButton.setOnClickListener(new ResetPinOkListener(this));
    }

    @Override
    public void onPinFull() {
        okButton.setTextColor(getContext().getResources().getColor(ColorResources.reset_pin_view_ok_completed));
    }

    @Override
    public void onPinReset() {
        okButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));
    }

    /**
     * Set the callback.
     *
     * @param callback The callback
     */
    public void setCallback(ResetPinCallback callback) {
        this.callback = callback;
    }
}
