/*
 * Defines four named int constants whose values run from 2131558400 to 2131558403 with no gaps.
 */
package com.lorvozo.templateapp.activity;

public final class ActionBarIds {
	public static final int activity_simple_video_test = 2131558402;
	public static final int activity_video_play_back_test = 2131558403;
	public static final int actionbar = 2131558400;
	public static final int actionbar_player = 2131558401;
}
