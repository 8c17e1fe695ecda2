/*
 * Eight int constants rising by one from 0x7f0c0000 in declaration order. Java copies compile-time
 * constants into each class that reads them, so a changed value reaches those classes only after
 * they are recompiled.
 */
package com.lorvozo.smlib;

public final class IntegerIds {
  public static final int DisplayTimeHours = 0x7f0c0000;

  public static final int ToggleVideoOnTouch = 0x7f0c0001;

  public static final int ForceVideoInLandscape = 0x7f0c0002;

  public static final int activity_splash_usespinner = 0x7f0c0003;

  public static final int activity_splash_display_text = 0x7f0c0004;

  public static final int activity_splash_fetchSeriesInsteadOfMovies = 0x7f0c0005;

  public static final int sw600 = 0x7f0c0006;

  public static final int sw720 = 0x7f0c0007;
}
