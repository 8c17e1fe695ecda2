package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * View for entering a pin number.
 */
public class PinEntryView extends LinearLayout implements PinEntryListener {
    // region Fields

    private PinEntryNumpad numpad;
    private PinEntryCell[] cells;
    /**
     * Index of the crossed (current) cell, 0 to 3. After the fourth digit it stays at 3 and full
     * becomes true instead of moving past the end.
     */
    private int cursor = 0;
    /**
     * Always four chars. Slots not yet entered hold '\0' after init or reset and ' ' after an
     * erase, so only a digit in slot 3 means the pin is complete.
     */
    private char[] pinChars;
    private boolean full = false;
    private PinEntryStateListener callback;

    // endregion

    // region Constructor

    public PinEntryView(Context context) {
        super(context);
        init(context);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // endregion

    // region Methods

    /**
     * Initialize the Pin Entry view.
     *
     * @param context The current context
     */
    private void init(Context context) {
        inflate(context, LayoutIds.pin_entry_view, this);

        cells = new PinEntryCell[4];

        pinChars = new char[4];

        cells[0] = (PinEntryCell) findViewById(ViewIds.pin1);
        cells[1] = (PinEntryCell) findViewById(ViewIds.pin2);
        cells[2] = (PinEntryCell) findViewById(ViewIds.pin3);
        cells[3] = (PinEntryCell) findViewById(ViewIds.pin4);

        numpad = (PinEntryNumpad) findViewById(ViewIds.pin_enter_numpad);
        numpad.setListener(this);
    }

    /**
     * Erase the character to the left of the cursor on
     * a pin number, if there are any characters entered.
     *
     */
    @Override
    public void onBackspace() {
        // Nothing to erase at the first cell. When not full, the cursor sits on the empty slot
        // after the last digit, so it steps back and blanks that digit. When full, it already sits
        // on the last digit, which is blanked in place.
        if (cursor != 0) {
            if (!full) {
                cells[cursor].crossed = false;
                cells[cursor].filled = false;
                cells[cursor].invalidate();

                cursor--;

                pinChars[cursor] = ' ';
                cells[cursor].crossed = true;
                cells[cursor].filled = false;
                cells[cursor].invalidate();
            } else {
                cells[cursor].crossed = true;
                cells[cursor].filled = false;
                pinChars[cursor] = ' ';
                cells[cursor].invalidate();
            }

            full = false;

            // Fires on every erase so the owner dims its OK button.
            callback.onPinReset();
        }
    }

    /**
     * Add digit to the pin if room is left.
     *
     * @param digitStr The digit to add
     */
    @Override
    public void onDigit(String digitStr) {
        if (!full) {
            // Only the first char of digitStr is stored; an empty string throws.
            pinChars[cursor] = digitStr.charAt(0);

            cells[cursor].crossed = false;
            cells[cursor].filled = true;
            cells[cursor].invalidate();

            // Typing 1, 2, 3, 4 leaves cursor 3 and full true; one backspace then gives "123 "
            // with cursor still 3.
            if (cursor != 3) {
                cursor++;
                cells[cursor].crossed = true;
                cells[cursor].invalidate();
            } else {
                full = true;

                callback.onPinFull();
            }
        }
    }

    /**
     * Reset the pin.
     */
    public void reset() {
        for (PinEntryCell cell : cells) {
            cell.filled = false;
            cell.crossed = false;
            cell.invalidate();
        }

        cursor = 0;

        full = false;

        callback.onPinReset();

        // A fresh array resets every slot to '\0'.
        pinChars = new char[4];
    }

    // endregion

    // region Getter / Setter

    /**
     * Get the entered pin.
     *
     * @return The pin
     */
    public String getPin() {
        return String.valueOf(pinChars);
    }

    /**
     * Set the callback.
     *
     * @param callback The callback
     */
    public void setCallback(PinEntryStateListener callback) {
        this.callback = callback;
    }

    // endregion
}
