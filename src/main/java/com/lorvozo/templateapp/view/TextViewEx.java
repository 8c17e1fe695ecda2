/*
 * Text view that sets a typeface named by its typeface_asset XML attribute, loaded through
 * TypefaceCache, and logs an error instead when loading throws. It overrides onMeasure to make
 * itself square when the square flag is set. Both constructors set that flag to false, so it
 * measures like a plain TextView.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.templateapp.activity.StyleableRes;

/**
 * Extended TextView.
 */
public class TextViewEx extends TextView {
    // region Fields

    private Boolean square;

    // endregion

    // region Constructor

    public TextViewEx(Context context) {
        super(context);
        square = false;
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before any measure pass, because onMeasure unboxes this Boolean.
        square = false;

        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableRes.TextViewEx);

        // read the custom attributes
        final int N = arr.getIndexCount();

        for (int i = 0; i < N; ++i) {
            int attr = arr.getIndex(i);

            if (attr == StyleableRes.TextViewEx_typeface_asset) {
                String face = arr.getString(attr);

                Typeface tf;

                try {
                    tf = TypefaceCache.getTypeface(context, face);
                } catch (Exception ex) {
                    AppLog.logError("TextViewEx", "Invalid asset font:" + face);

                    // break ends the whole attribute loop, so attributes after a failed font are
                    // not read and the typeface set by the base attributes stays.
                    break;
                }

                setTypeface(tf);
            } else if (attr == StyleableRes.TextViewEx_galaxy_s3_font_size_name) {
                // this attribute is not used
            }
        }

        arr.recycle();
    }

    // endregion

    // region Methods

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (square) {
            int measuredHeight = this.getMeasuredHeight();
            int measuredWidth = this.getMeasuredWidth();
            // The larger side is used for both, e.g. a measured 120 x 48 becomes 120 x 120.
            int result = Math.max(measuredHeight, measuredWidth);
            this.setMeasuredDimension(result, result);
        }
    }

    // endregion
}
