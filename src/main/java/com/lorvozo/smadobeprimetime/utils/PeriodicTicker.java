/*
 * Runs a java.util.Timer that calls every registered TickListener with the ticker's name, once at
 * once and then every intervalMs, on the timer's thread and not the caller's. The listeners are
 * kept in a CopyOnWriteArrayList, so they can be added or removed while a tick iterates over them.
 * start does nothing while running; stop cancels the timer, and a later start builds a new Timer
 * because a cancelled one cannot be scheduled again.
 */
package com.lorvozo.smadobeprimetime.utils;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PeriodicTicker {
  private final List listeners = new CopyOnWriteArrayList();
  private final String name;
  private final long intervalMs;
  private Timer timer;
  private boolean running;

  public PeriodicTicker(String name, long intervalMs) {
    this.name = name;
    this.intervalMs = intervalMs;
  }

  final void notifyListeners() {
    TickListener listener;
    for (Object listener1 : listeners) {
      listener = (TickListener) listener1;
      listener.onTick(name);
    }
  }

  public void start() {
    if (!running) {
      running = true;
      timer = new Timer();
      timer.schedule(new TickTask(this), 0L, intervalMs);
    }
  }

  public void addListener(TickListener listener) {
    listeners.add(listener);
  }

  public void stop() {
    running = false;
    if (timer != null) {
      timer.cancel();
    }
  }

  public void removeListener(TickListener listener) {
    listeners.remove(listener);
  }

  /**
   * Stops the ticks for good: no listener is kept.
   */
  public void release() {
    stop();
    listeners.clear();
  }

}
