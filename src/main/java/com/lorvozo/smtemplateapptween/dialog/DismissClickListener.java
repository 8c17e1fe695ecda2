/*
 * Click listener that only dismisses the given DetailDialog and runs no action of its own.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DetailDialog dialog;

    DismissClickListener(DetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
