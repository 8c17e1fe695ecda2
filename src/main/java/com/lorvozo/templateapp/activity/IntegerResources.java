/*
 * Declares named int constants for integer ids, with no behavior. As compile-time constants, they
 * are inlined into any class that reads them, so changes need those classes recompiled.
 */
package com.lorvozo.templateapp.activity;

public final class IntegerResources
{
    public static final int DisplayTimeHours = 2131492864;
    public static final int ForceVideoInLandscape = 2131492866;
    public static final int ToggleVideoOnTouch = 2131492865;
    public static final int activity_splash_display_text = 2131492868;
    public static final int activity_splash_fetchSeriesInsteadOfMovies = 2131492869;
    public static final int activity_splash_usespinner = 2131492867;
    public static final int sw600 = 2131492870;
    public static final int sw720 = 2131492871;
}
