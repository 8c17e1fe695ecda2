/*
 * Numpad that inflates ten digit keys and a backspace area into itself and reports each tap to one
 * PinEntryListener. Every key shares this view as its click listener, and onClick tells digits
 * from backspace by the type of the tapped view, passing a digit key's displayed text as the
 * digit. The listener must be set with setListener before the first tap, because onClick calls it
 * directly.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * Numpad interface for entering a pin number.
 */
public class PinEntryNumpad extends RelativeLayout implements View.OnClickListener {
    // region Fields

    private TextView numpad0;
    private TextView numpad1;
    private TextView numpad2;
    private TextView numpad3;
    private TextView numpad4;
    private TextView numpad5;
    private TextView numpad6;
    private TextView numpad7;
    private TextView numpad8;
    private TextView numpad9;
    private RelativeLayout backspaceButton;
    private PinEntryListener listener;

    // endregion

    // region Constructor

    public PinEntryNumpad(Context context) {
        super(context);
        init(context);
    }

    public PinEntryNumpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinEntryNumpad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // endregion

    // region Methods

    /**
     * Initialize the Pin Entry Numpad interface.
     *
     * @param context The current context
     */
    public void init(Context context) {
        // Passing this as the root attaches the pin_entry_numpad layout's children to this view,
        // so the findViewById lookups below find them. Each constructor calls init once; another
        // call would inflate a second copy of the layout.
        inflate(context, LayoutIds.pin_entry_numpad, this);

        numpad0 = (TextView) findViewById(ViewIds.numpad_0);
        numpad1 = (TextView) findViewById(ViewIds.numpad_1);
        numpad2 = (TextView) findViewById(ViewIds.numpad_2);
        numpad3 = (TextView) findViewById(ViewIds.numpad_3);
        numpad4 = (TextView) findViewById(ViewIds.numpad_4);
        numpad5 = (TextView) findViewById(ViewIds.numpad_5);
        numpad6 = (TextView) findViewById(ViewIds.numpad_6);
        numpad7 = (TextView) findViewById(ViewIds.numpad_7);
        numpad8 = (TextView) findViewById(ViewIds.numpad_8);
        numpad9 = (TextView) findViewById(ViewIds.numpad_9);
        // Backspace is a RelativeLayout, not a TextView; onClick depends on this difference to
        // route its taps.
        backspaceButton = (RelativeLayout) findViewById(ViewIds.numpad_backspace);

        numpad0.setOnClickListener(this);
        numpad1.setOnClickListener(this);
        numpad2.setOnClickListener(this);
        numpad3.setOnClickListener(this);
        numpad4.setOnClickListener(this);
        numpad5.setOnClickListener(this);
        numpad6.setOnClickListener(this);
        numpad7.setOnClickListener(this);
        numpad8.setOnClickListener(this);
        numpad9.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Digit keys are TextViews, so the label becomes the digit string, e.g. tapping the key
        // showing 7 sends "7". The only other view registered in init is the backspace layout, so
        // every other tap counts as backspace.
        if (v instanceof TextView) {
            listener.onDigit(((TextView) v).getText().toString());
        } else {
            listener.onBackspace();
        }
    }

    // endregion

    // region Getter / Setter

    /**
     * Set the pin entry listener.
     *
     * @param listener The pin entry listener
     */
    public void setListener(PinEntryListener listener) {
        // Replaces any earlier listener, so only one receiver gets the taps.
        this.listener = listener;
    }

    // endregion
}
