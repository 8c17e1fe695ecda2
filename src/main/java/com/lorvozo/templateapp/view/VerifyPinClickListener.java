/*
 * Click handler that clears the PIN entered so far by resetting the pinView of the VerifyPinView
 * it was built with.
 */
package com.lorvozo.templateapp.view;

import android.view.View;

class VerifyPinClickListener
  implements View.OnClickListener
{
  final VerifyPinView view;

  VerifyPinClickListener(VerifyPinView verifyPinView)
  {
    this.view = verifyPinView;
  }

  @Override
  public void onClick(View clicked)
  {
    this.view.pinView.reset();
  }
}
