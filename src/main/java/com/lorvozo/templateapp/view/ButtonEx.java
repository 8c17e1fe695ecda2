/*
 * Button that can load its typeface from an asset named by the typeface_asset attribute of the
 * TextViewEx styleable, fetched through TypefaceCache.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.templateapp.activity.StyleableRes;

public class ButtonEx extends Button {

  public ButtonEx(Context context) {
    super(context);
  }

  public ButtonEx(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only attributes actually set in XML are visited through getIndex, so without typeface_asset
    // the default typeface stays.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.TextViewEx);
    final int N = a.getIndexCount();
    for (int i = 0; i < N; ++i) {
      int attr = a.getIndex(i);

      if (attr == StyleableRes.TextViewEx_typeface_asset) {
        String fontName = a.getString(attr);
        Typeface typeface;

        try {
          typeface = TypefaceCache.getTypeface(context, fontName);
        } catch (Exception e) {
          AppLog.logError("ButtonEx", "Invalid asset font:" + fontName);
          // A failed font load is logged and ends the attribute scan, keeping the default
          // typeface.
          break;
        }

        setTypeface(typeface);
      } 
    }//for
 
    // Returns the TypedArray to the framework; it must not be read after this.
    a.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

}//ButtonEx
