/*
 * Container holding references to playback controls (play/pause toggle, volume and progress bars,
 * current-time and duration labels) so one call can give them all the same visibility, or force
 * them GONE while controlsHidden is set.
 */
package com.lorvozo.templateapp.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public class SMMediaControllerView extends FrameLayout {

  private ToggleButton      playPauseToggle;
  private SeekBar           volumeSeekBar;
  private SeekBar           progressSeekBar;
  private TextView          durationText;
  private TextView          currentTimeText;
  /**
   * When true, setVisible hides every control with GONE regardless of the visibility argument.
   */
  private boolean           controlsHidden = false;
  private boolean           keepVisible = false;
  
  public SMMediaControllerView(Context context) {
    super(context);
  }

  public SMMediaControllerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SMMediaControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  
  /**
   * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; nothing changes while
   * playPauseToggle is null, and each other control is skipped on its own when it is null.
   */
  public void setVisible(int visibility) {
    if (playPauseToggle != null) {
      if (playPauseToggle != null) {
        
        if (controlsHidden) {
          playPauseToggle.setVisibility(View.GONE);
        }else{
          playPauseToggle.setVisibility(visibility);
        }
      }
      if (progressSeekBar != null) {
        if (controlsHidden) {
          progressSeekBar.setVisibility(View.GONE);
        }else{
          progressSeekBar.setVisibility(visibility);
        }
      }
      if (volumeSeekBar != null) {
        if (controlsHidden) {
          volumeSeekBar.setVisibility(View.GONE);
        } else {
          volumeSeekBar.setVisibility(visibility);
        }
      }
      if (currentTimeText != null) {
        if (controlsHidden) {
          currentTimeText.setVisibility(View.GONE);
        } else {
          currentTimeText.setVisibility(visibility);
        }
      }
      if (durationText != null) {
        if (controlsHidden) {
          durationText.setVisibility(View.GONE);
        } else {
          durationText.setVisibility(visibility);
        }
      }
    }//null check
  }//setVisible

}//SMMediaControllerView
