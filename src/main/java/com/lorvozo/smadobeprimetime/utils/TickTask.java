/*
 * TimerTask that passes each timer firing on to its owner's notifyListeners.
 */
package com.lorvozo.smadobeprimetime.utils;

import java.util.TimerTask;

class TickTask extends TimerTask {
  final PeriodicTicker owner;

  TickTask(PeriodicTicker owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.notifyListeners();
  }
}
