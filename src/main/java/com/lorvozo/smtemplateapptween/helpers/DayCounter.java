/*
 * Counts the days from t1 to t2, both in milliseconds, rounding any partial day up.
 */
package com.lorvozo.smtemplateapptween.helpers;

public class DayCounter
{
	public static int daysBetween( long t1, long t2 )
	{
		long diff = t2 - t1;

		double dayCount = (double) diff / (double) 86400000;

		// For example, 1.5 days gives 2, exactly 1 day gives 1, and -1.5 days gives -1.
		return (int) Math.ceil( dayCount );
	}
}
