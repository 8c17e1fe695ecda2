/*
 * Combines click and touch handling in one type, adding no methods.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {

}
