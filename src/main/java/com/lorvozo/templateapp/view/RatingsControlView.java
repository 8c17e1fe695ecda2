package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.templateapp.activity.ColorResources;
import com.lorvozo.templateapp.activity.DimenResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * Represents a widget holding a number of checkboxes for selecting ratings.
 *
 */
public class RatingsControlView extends LinearLayout {
    // region Fields

    RatingsListener callback;
    /**
     * Package-private so the ratings listeners can read and set the boxes. The boxes nest from
     * strictest to broadest: C, C8, G, PG. Checking one also checks the next broader one.
     */
    CheckBox cCheck;
    CheckBox c8Check;
    CheckBox gCheck;
    CheckBox pgCheck;
    RelativeLayout progressBar;
    private TextView pinStepText;
    private TextView titleText;
    private TextView saveButton;
    private TextView cancelButton;
    private TextView clearButton;

    // endregion

    // region Constructor

    public RatingsControlView(Context context) {
        super(context);
        init(context);
    }

    public RatingsControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatingsControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // endregion

    // region Methods

    /**
     * Initialize the ratings control view.
     *
     * @param context The current context
     */
    private void init(Context context) {
        inflate(context, LayoutIds.ratings_view, this);

        saveButton = (TextView) findViewById(ViewIds.ratings_save);
        cancelButton = (TextView) findViewById(ViewIds.ratings_cancel);
        clearButton = (TextView) findViewById(ViewIds.ratings_clear);
        cCheck = (CheckBox) findViewById(ViewIds.ratings_c_check);
        c8Check = (CheckBox) findViewById(ViewIds.ratings_c8_check);
        gCheck = (CheckBox) findViewById(ViewIds.ratings_g_check);
        pgCheck = (CheckBox) findViewById(ViewIds.ratings_pg_check);
        progressBar = (RelativeLayout) findViewById(ViewIds.rating_progress_bar);

        // change listeners for the checkbox logic of ratings selection
        cCheck.setOnCheckedChangeListener(new RatingsCCheckListener(this));

        // Listeners are attached one at a time, so a box checked by the inflated layout does not
        // yet cascade. Each step checks the next box by hand before that box's listener is
        // attached.
        if (cCheck.isChecked()) {
            c8Check.setChecked(true);
        }

        c8Check.setOnCheckedChangeListener(new RatingsC8CheckListener(this));

        if (c8Check.isChecked()) {
            gCheck.setChecked(true);
        }

        gCheck.setOnCheckedChangeListener(new RatingsGCheckListener(this));

        if (gCheck.isChecked()) {
            pgCheck.setChecked(true);
        }

        pgCheck.setOnCheckedChangeListener(new RatingsPgCheckListener(this));
        titleText = (TextView) findViewById(ViewIds.ratings_title);
        saveButton.setOnClickListener(new RatingsSaveListener(this));
        cancelButton.setOnClickListener(new RatingsCancelListener(this));
        clearButton.setOnClickListener(new RatingsClearListener(this));

        // Makes the save button match the initial checkbox state.
        updateSaveColor();
    }

    /**
     * Reset ratings control view to the default title.
     */
    public void resetTitle() {
        titleText.setText(getContext().getString(StringResources.parental_controls));
    }

    /**
     * Update the color for the save button.
     */
    public void updateSaveColor() {
        // Black only when PG is checked, which is also the only state in which save acts.
        if (pgCheck.isChecked()) {
            saveButton.setTextColor(getContext().getResources().getColor(ColorResources.black));
        } else {
            saveButton.setTextColor(getContext().getResources().getColor(ColorResources.grey));
        }
    }

    /**
     * Hide the pin step and place the clear button below the message.
     */
    public void layoutPinStep() {
        // With the pin step gone, clear is placed directly below the message, left aligned with a
        // left margin only, and the message loses its bottom margin.
        pinStepText = (TextView) findViewById(ViewIds.pin_step);
        pinStepText.setVisibility(GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int)(getContext().getResources().getDimension(DimenResources.padding)), 0, 0, 0);
        params.addRule(RelativeLayout.BELOW, ViewIds.ratings_message);
        clearButton.setLayoutParams(params);
        clearButton.setGravity(Gravity.LEFT);

        TextView message = (TextView) findViewById(ViewIds.ratings_message);
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) message.getLayoutParams();
        l.bottomMargin = 0;
        message.setLayoutParams(l);
    }

    // endregion

    // region Getter / Setter

    /**
     * Set the ratings listener. To be called on save.
     *
     * @param callback The callback
     */
    public void setCallback(RatingsListener callback) {
        // Must be set before save or cancel is tapped; the listeners call it without a null check.
        this.callback = callback;
    }

    /**
     * Set the rating by checking the right box.
     *
     * @param ratingText The rating to use
     */
    public void setRatings(String ratingText) {
        // Only the exact labels "PG", "G", "C" and "C8/C8" match; null, empty or other text
        // changes nothing. Boxes are never unchecked here, and checking one cascades, so "C" ends
        // with all four checked.
        if (ratingText != null && ratingText.length() != 0) {
            if (ratingText.equals("PG")) {
                pgCheck.setChecked(true);
            } else if (ratingText.equals("G")) {
                gCheck.setChecked(true);
            } else if (ratingText.equals("C")) {
                cCheck.setChecked(true);
            } else if (ratingText.equals("C8/C8")) {
                c8Check.setChecked(true);
            }
        }
    }

    /**
     * Set the ratings title.
     *
     * @param text The title to set
     */
    public void setTitle(String text) {
        titleText.setText(text);
    }

    // endregion
}
