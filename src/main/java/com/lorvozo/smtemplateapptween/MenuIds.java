/*
 * Holds int identifiers for the app's menus: the first four are compile-time constants inlined
 * into readers, and the last three are set in static blocks and read at run time.
 */
package com.lorvozo.smtemplateapptween;

public final class MenuIds {
	public static final int actionbar = 0x7f0d0000;
	public static final int actionbar_player = 0x7f0d0001;
	public static final int activity_simple_video_test = 0x7f0d0002;
	public static final int activity_video_play_back_test = 0x7f0d0003;
	public static final int main;
	static {
		main = 0x7f0d0005;
	}
	public static final int episode_activity_menu;
	static {
		episode_activity_menu = 0x7f0d0004;
	}
	public static final int video_menu;
	static {
		video_menu = 0x7f0d0006;
	}
}
