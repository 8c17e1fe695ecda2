/*
 * Lets a caller learn when an About dialog has been dismissed.
 */
package com.lorvozo.templateapp.about;

public interface DismissListener
{
	void onDismissed(AboutDialogFragment fragment);
}
