package com.lorvozo.templateapp.view;

/**
 * Listener notified once the PIN is completely entered.
 * 
 */
public abstract interface PinCompleteListener
{
  /**
   * Called once the PIN is completely entered.
   */
  public abstract void onComplete();
}
