/*
 * Named int constants for the two fade animations; no behavior.
 */
package com.lorvozo.templateapp.activity;

public final class AnimationResources
{
    public static final int fade_in = 2130968576;
    public static final int fade_out = 2130968577;
}
