package com.lorvozo.templateapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.display.Dimensions;

/**
 * ImageView with optional auto sizing. It applies only with scaleType FIT_XY and exactly one
 * layout dimension equal to 0. Auto sizing derives the zero side from the drawable's aspect ratio
 * and writes both sides into the layout params.
 */
public class ImageViewEx extends HugeImageView {

  public ImageViewEx(Context context) {
    super(context);
  }

  public ImageViewEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Caps a height by the AT_MOST hint and by limitSize, whichever are set. With neither set, the
   * value is returned unchanged.
   */
  private int clampHeight(int height) {
    if (maxHeightHint != null) {
      height = Math.min(height, maxHeightHint);
    } //if
    
    if (limitSize != null)
      height = Math.min(height, limitSize.getHeight());
    return height;
  }//clampHeight

  private int clampWidth(int width) {
    if (maxWidthHint != null) {
      width = Math.min(width, maxWidthHint);
    }//if
    if (limitSize != null)
      width = Math.min(width, limitSize.getWidth());
    return width;
  }//clampWidth
  
 
  /**
   * Restores the layout size captured on the first auto measure and switches auto sizing back on.
   * The old AT_MOST hints are cleared so they cannot cap the next pass. The refresh is posted, so
   * it runs after the current call returns.
   */
  public void resetSize() {

    autoSize = true;
    if (fixedSize != null) {
      ViewGroup.LayoutParams params = getLayoutParams();
      params.width = fixedSize.getWidth();
      params.height = fixedSize.getHeight();
      setLayoutParams(params);
    }//if
    maxHeightHint = null;
    maxWidthHint = null;

    post(new ImageViewRefresher(this));
  }//resetSize

  /**
   * Requires a drawable to be set.
   */
  public Dimensions getIntrinsicSize() {

    final Drawable d = getDrawable();
    int iw = Math.round(d.getIntrinsicWidth());
    int ih = Math.round(d.getIntrinsicHeight());
    return new Dimensions(iw, ih);
  }//getIntrinsicSize

  @Override
  public void invalidate() {
    super.invalidate();
  }//invalidate

  // we use this to set image size automatically
  private Boolean                      autoSize      = true;
 
  private Dimensions fixedSize = null;

  /**
   * Caps taken from AT_MOST measure specs. They persist across passes until resetSize clears them.
   */
  private Integer                      maxHeightHint = null;
  private Integer                      maxWidthHint  = null;
  
   private Dimensions limitSize = null;
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  
    if (!autoSize) {

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {

      ViewGroup.LayoutParams params = getLayoutParams();
      // The first auto measure saves the layout size so resetSize can restore it after the params
      // are overwritten below.
      if (fixedSize == null)
        fixedSize = new Dimensions(params.width, params.height);
      // Once autoSize is false it stays false until resetSize, so these checks only decide it
      // once.
      if (params.height != 0 && params.width != 0) {
        // both dimensions are fixed, nothing to scale
        autoSize = false;
      }//if
      
      if (getScaleType() != ImageView.ScaleType.FIT_XY) {
        // we only scale if scaletype is FIT_XY
        autoSize = false;
        AppLog.logError("imageViewEx",
            "ImageViewEx is used as regular ImageView as you do not specify android:scaleType=\"fitXY\"");
      }
     
      if (params.height == 0 && params.width == 0) {
        autoSize = false;
        AppLog.logError(
            "imageViewEx",
            "ImageViewEx is used as regular ImageView as both dimension are scalable set android:layout_width or height to something != 0");
      }
      
      if (!autoSize) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else { // we will try to setup image dimension

        Drawable drawable = getDrawable();

        // With no drawable yet, measuring falls back to normal and autoSize stays on for a later
        // pass.
        if (drawable == null) {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {

          int widthSize;
          int heightSize;

          // parameters to scale
          int desiredHeight;
          int desiredWidth;

          int widthMode = MeasureSpec.getMode(widthMeasureSpec);
          int heightMode = MeasureSpec.getMode(heightMeasureSpec);

          widthSize = MeasureSpec.getSize(widthMeasureSpec);
          heightSize = MeasureSpec.getSize(heightMeasureSpec);

          // Getting the natural size of the image
          int iw = Math.round(drawable.getIntrinsicWidth());
          int ih = Math.round(drawable.getIntrinsicHeight());

          // Getting the desired size from struct, if we cant find appropirate
          // value, we just set it up to the
          // max allowed

          if (params.width >= 0)
            desiredWidth = params.width;
          else
            desiredWidth = 0;
          // A desired size of 0 here means the side is still unknown and will be derived from the
          // aspect ratio below.
          if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
            desiredWidth = iw;
          if (params.width == ViewGroup.LayoutParams.MATCH_PARENT)
            desiredWidth = widthSize;
          // Viewport size if you would like to
          // resize ..
          if (params.width == ViewGroup.LayoutParams.FILL_PARENT) {// well FILL_PARENT is
                                                         // deprecated but who
                                                         // knows
            desiredWidth = widthSize;
          }//if

          // we do the same for height

          if (params.height >= 0)
            desiredHeight = params.height;
          else
            desiredHeight = 0;
          if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT)
            desiredHeight = ih;
          if (params.height == ViewGroup.LayoutParams.MATCH_PARENT)
            desiredHeight = heightSize;
          if (params.height == ViewGroup.LayoutParams.FILL_PARENT) {// well FILL_PARENT is
                                                          // deprecated but who
                                                          // knows
            desiredHeight = heightSize;
          }//if

          // No image, we just skip, no dimension parsing required
          if (ih*iw == 0) {
            // A zero intrinsic side would make the aspect division below divide by zero.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
          }//if

          // Both sides are exact and nonzero, so there is nothing to derive.
          if ((heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY)&&heightSize*widthSize!=0) {
            // we calculate dimensions lets dont do it twice

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
          }//if

          // Check the dimesion, resize proprotionally

          if (heightMode == MeasureSpec.AT_MOST)
            maxHeightHint = heightSize;
          // Like the height above, an AT_MOST width is kept as a cap for clampWidth.
          if (widthMode == MeasureSpec.AT_MOST)
            maxWidthHint = widthSize;

          // An exact nonzero spec overrides the size taken from the layout params.
          if (heightMode == MeasureSpec.EXACTLY && heightSize!=0) {
            desiredHeight = heightSize;
          }
          if (widthMode == MeasureSpec.EXACTLY &&widthSize!=0) {
            desiredWidth = widthSize;
          }
          
          // The scale applies only to a side that is already known, and the result is then capped.
          // For example, 200 with scale 1.5 gives 300 before clamping.
          if (customScale!=1&&desiredHeight!=0){ //we use custom scale only if layout ask for it 
            desiredHeight = (int)(desiredHeight*customScale);
            desiredHeight =clampHeight(desiredHeight);
          }//if
          if (customScale!=1&&desiredWidth!=0){
            desiredWidth = (int)(desiredWidth*customScale);
            desiredWidth=clampWidth(desiredWidth);
          }//if
          
          // Height is derived from the width and the image ratio, then clamped, and the width is
          // recomputed to keep the ratio. For example, intrinsic 400x300 and width 200 give height
          // 150. A cap of 100 then gives width 133.
          if (desiredHeight == 0) {  
            desiredHeight = desiredWidth * ih / iw;
            desiredHeight = clampHeight(desiredHeight);
            desiredWidth = desiredHeight * iw / ih;
          }
          if (desiredWidth == 0) {
            desiredWidth = desiredHeight * iw / ih;
            desiredWidth = clampWidth(desiredWidth);
            desiredHeight = desiredWidth * ih / iw;
          } 

          // Writing both sides back makes the next measure see two nonzero sizes and switch
          // autoSize off. The computed size therefore sticks until resetSize.
          params.height = desiredHeight;
          params.width = desiredWidth;
          
          setLayoutParams(params);
          
          setMeasuredDimension(desiredWidth, desiredHeight);
          
        }//else
      }//else
    }//else
  }//onMeasure 
  
  
  //custom scaling factor applied to the layout size
  
  private float customScale = 1;
  
  /**
   * A new scale restarts sizing from the original layout size. Passing the current value does
   * nothing.
   */
  public void setCustomScale(float customscale) {
    if (customScale != customscale) {
      customScale = customscale;
      //called when we have new scale factor, we reset size (using the layout parameters as a base)
      resetSize();
    }//if
  }//setCustomScale
  
}//ImageViewEx
