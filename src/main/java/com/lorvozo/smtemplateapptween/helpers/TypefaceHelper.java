/*
 * Applies the title typeface to plain TextViews, loading it from the app's assets once and caching
 * it in a static field.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.templateapp.view.TextViewEx;

public class TypefaceHelper {

	private static Typeface typeface;

	private static void loadTypeface(Context context)
	{
		if (typeface == null)
		{
			// The asset path is the title_font string. The first context passed in decides where
			// the font is loaded from, and later calls reuse the cached typeface.
			typeface = Typeface.createFromAsset(context.getAssets(), context.getString(StringResourceIds.title_font));
		}
	}

	public static void applyTitleFont(Context context, TextView textView)
	{
		// TextViewEx instances keep their own typeface
		if (!(textView instanceof TextViewEx))
		{
			loadTypeface(context);
			// Style 0 is Typeface.NORMAL.
			textView.setTypeface(typeface, 0);
		}
	}
}
