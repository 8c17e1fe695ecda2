/*
 * Marks every long click as handled, so the view does nothing further with it.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view)
    {
        return true;
    }
}
