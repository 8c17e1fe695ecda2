package com.lorvozo.templateapp.activity;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener
{
    final FeedbackActivity activity;

    CancelClickListener2(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Closes the screen without submitting anything.
        activity.finish();
    }
}
