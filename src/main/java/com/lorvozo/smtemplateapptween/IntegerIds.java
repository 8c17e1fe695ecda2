/*
 * Holds ten integer resource ids as public static final int constants, numbered one apart from
 * 2131427328 to 2131427337 in declaration order; as compile-time constants, their values are
 * copied into each class that reads them when that class is compiled.
 */
package com.lorvozo.smtemplateapptween;

/**
 * Resource ids of the app's integer values.
 */
public final class IntegerIds 
{

		public static final int google_play_services_version = 2131427328;
		public static final int DefaultControlShowDuration = 2131427329;
		public static final int default_orientation = 2131427330;
		public static final int series_grid_column_num = 2131427331;
		public static final int row_column_num = 2131427332;
		public static final int featured_column_num = 2131427333;
		public static final int featured_episode_weight = 2131427334;
		public static final int progress_dialog_speed = 2131427335;
		public static final int browse_content_series_weight = 2131427336;
		public static final int browse_content_episodes_weight = 2131427337;

}
