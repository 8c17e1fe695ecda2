/*
 * EditText that applies an asset typeface named by the typeface_asset attribute of the TextViewEx
 * styleable, loaded through TypefaceCache, following the same steps as ButtonEx.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.templateapp.activity.StyleableRes;

public class EditTextEx extends EditText {
 
  public EditTextEx(Context context) {
    super(context);
  }
 
  public EditTextEx(Context context, AttributeSet attrs) {
    super(context, attrs);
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
          // On a load failure the error is logged and the loop ends, keeping the default typeface
          // and skipping any attributes not yet visited.
          AppLog.logError("EditTextEx", "Invalid asset font:" + fontName);
          break;
        }
 
        setTypeface(typeface);
      } else if(attr == StyleableRes.TextViewEx_galaxy_s3_font_size_name) {
      
      }//else
     
    }//for
 
    // Runs after the loop even when it ended early, so the TypedArray is always released.
    a.recycle();
  }
 
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
 
}//EditTextEx
