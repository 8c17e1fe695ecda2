package com.lorvozo.templateapp.activity;

import android.os.Bundle;

/**
 * Extends SMErrorActivity to put a validate and a cancel
 * button on the Error Activity.
 */
public class SMTwoButtonsErrorActivity extends SMErrorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because that call inflates layoutId and sets up the
        // OK button.
        layoutId = LayoutIds.activity_two_buttons_error;
        super.onCreate(savedInstanceState);

        this.setupButton(ViewIds.buttonValidate, "buttonValidate", new OkClickListener(this));
        this.setupButton(ViewIds.buttonCancel, "buttonCancel", new CancelClickListener(this));
    }
}
