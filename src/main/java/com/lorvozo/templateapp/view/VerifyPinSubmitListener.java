/*
 * Submit handler that copies the PIN typed into the view's pinView into expectedPin, then runs
 * checkPin only when the fourth character of that PIN is a digit.
 */
package com.lorvozo.templateapp.view;

import android.view.View;

class VerifyPinSubmitListener
  implements View.OnClickListener
{
  final VerifyPinView view;

  VerifyPinSubmitListener(VerifyPinView verifyPinView)
  {
    this.view = verifyPinView;
  }

  @Override
  public void onClick(View clicked)
  {
    this.view.expectedPin = this.view.pinView.getPin();
    if (Character.isDigit(this.view.pinView.getPin().charAt(3)))
      this.view.checkPin();
  }
}
