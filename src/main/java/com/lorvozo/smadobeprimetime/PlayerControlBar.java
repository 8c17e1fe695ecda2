package com.lorvozo.smadobeprimetime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.adobe.mediacore.timeline.Timeline;
import com.adobe.mediacore.timeline.TimelineMarker;
import com.adobe.mediacore.utils.TimeRange;
import com.lorvozo.smadobeprimetime.utils.MarkableSeekBar;
import com.lorvozo.smadobeprimetime.utils.MarkerSpan;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.templateapp.activity.AnimationResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * Playback control bar fragment.
 */
public class PlayerControlBar extends Fragment {

    private final String logTag = "[PMPDemoApp]::PlayerControlBar";

    /** Time in ms before the Controls fade automatically. */
    private final long fadeOutDelay = 5000;

    /** The max progress of the seek bar. */
    private final int progressMax = 1000;

    /** Ratio between the real duration of playback and the max progress. */
    float progressScale;

    /** The time range of the Playable, including the offset, this is the overall boundaries of the timeline. */
    protected TimeRange timeRange;

    /** The current playback position. */
    protected long position;

    /** The root view of the control bar. */
    public View controlBarView;

    /** The play button. */
    protected ImageButton playButton;

    /** The current time label. */
    protected TextView currentTimeText;

    /** The total time label. */
    protected TextView totalTimeText;

    /** The seek bar. */
    private MarkableSeekBar seekBar;

    /** The volume seek bar. */
    protected SeekBar volumeSeekBar = null;

    /** The global audio manager object. */
    public AudioManager audioManager;

    /** Handler used to refresh the volume slider after volume key presses. */
    private Handler volumeHandler;

    /** The index of the first timeline marker to append to the seek bar, or -1 if none is pending. */
    private int pendingMarkerIndex = -1;

    /** Indicates whether the seek bar follows the playback or not. */
    boolean followPlayback = true;

    /** Indicates whether the control bar is visible or not. */
    private boolean visible = false;

    /** The timer instance to control fading effect. */
    private Timer fadeOutTimer;

    /** Indicates whether ad playback mode is active. */
    private boolean adMode;

    /** Indicates whether the current state is it's playing or not.*/
    protected boolean playing = true;
    /** Handler to force function calls on to the main thread of the app. */
    Handler mainHandler = new Handler();

    /**
     * Listeners are called in insertion order on the thread that calls dispatchEvent. A listener
     * must not add or remove listeners from inside onPlayerEvent, or the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    private ArrayList listeners = new ArrayList();

    /**
     * Updates the volume seek bar from the current stream volume.
     */
    public void updateVolumeProgress() {
        if (audioManager != null && volumeSeekBar != null) {
            // Maps the stream volume onto the 0..100 slider. The division is integer division,
            // e.g. volume 7 of max 15 gives 700 / 15 = 46.
            int progress = (int)(100.0F * (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setProgress(progress);
        }
    }

    public void setAvailableRange(int begin, int remainingTime) {
        // Ranges are applied only while the seek bar is shown. A range the seek bar rejects is
        // logged and dropped, not thrown.
        if(seekBar.getVisibility() == View.VISIBLE) {
            try {
                seekBar.setAvailableRange(begin, remainingTime);
            } catch (IllegalArgumentException e) {
                AppLog.logError(logTag + "::setAvailable()", e.getMessage());
            }

        }
    }

    /**
     * Passes the desired playback position. Triggers a request event to handle seeks.
     *
     * @param position The new playback position.
     */
    public void seekTo(long position) {
        // The play button is hidden before listeners see the SEEK request.
        setPlayButtonVisible(false);
        this.dispatchEvent(PlaybackAction.SEEK, new SeekEvent(this, position));
    }

    /**
     * Inflates the visual elements to be used in the control bar.
     *
     * @param inflater The inflater to be used to render the visuals.
     * @param container The object holding the newly created views.
     */
    protected void inflateControlBar(LayoutInflater inflater, ViewGroup container) {
        this.controlBarView = inflater.inflate(LayoutIds.fragment_player_control_bar, container, false);
    }

    /**
     * Binds the play button and attaches its click listener.
     *
     * @param source The play button view.
     */
    public void bindPlayButton(View source) {
        if(source != null)  {
            this.playButton = (ImageButton)source;
            this.playButton.setOnClickListener(new PlayClickListener(this));
        }

    }

    /**
     * Replaces the seek bar markers with the markers of the given timeline.
     *
     * @param timeline The object holding data about the Playable's sections.
     */
    public void setTimeline2(Timeline timeline) {
        // Markers are cleared first, so a null timeline or ad mode leaves the bar with no markers.
        this.seekBar.clearMarkers();
        if(timeline != null && !this.adMode) {
            Iterator markerIt = timeline.timelineMarkers();

            while(markerIt.hasNext()) {
                TimelineMarker marker = (TimelineMarker)markerIt.next();

                try {
                    // Places markers relative to timeRange begin. A marker that fails to convert
                    // is logged and the rest are still added.
                    this.seekBar.addMarker(MarkerSpan.fromMarker(marker, this.timeRange.getBegin(), this.timeRange.getDuration(), this.progressMax));
                } catch (IllegalArgumentException e) {
                    AppLog.logError(this.logTag + "::setTimeline()", "Failed to add ad marker on the seek bar.");
                }
            }

        }
    }

    /**
     * Set the current time range. This is a mandatory operation that must be called at least once before
     * the seekbar can function properly.
     *
     * @param timeRange The <code>TimeRange</code> object describing the boundaries of playback.
     */
    public synchronized void setTimeRange(TimeRange timeRange) {
        // A zero duration is rejected because progressScale would be 0 and every progress
        // conversion divides by the duration.
        if(timeRange.getDuration() == 0L) {
            throw new IllegalArgumentException("Playback duration cannot be 0.");
        } else {
            this.timeRange = timeRange;
            // Milliseconds per progress unit, e.g. 3,600,000 ms / 1000 = 3600.
            this.progressScale = (float)this.timeRange.getDuration() / (float)this.progressMax;
        }
    }

    /**
     * Adds an object to the notification list.
     *
     * @param l The object implementing the notification event to be added.
     */
    public void addListener(PlayerEventListener l) {
        this.listeners.add(l);
    }

    /**
     * Hook for subclasses, called when the control bar is requested to be shown or when ad mode is entered.
     *
     * @param isVisible The requested visibility state of the controls.
     */
    protected void onControlsVisibilityChanged(boolean isVisible) {
    }

    /**
     * Requests the control bar to be shown.
     *
     * @param show Whether the controls and the play button should be shown.
     * @param forceShow Shows the controls regardless of the current mode.
     */
    public void requestShow(boolean show, boolean forceShow) {
        // When forced, or during ad playback, the hook is told false while the bar itself is still
        // displayed.
        if(forceShow || adMode && playing) {
            this.onControlsVisibilityChanged(false);
            this.displayControls(true);
        } else {
            if(!adMode) {
                this.onControlsVisibilityChanged(true);
            }

            // Requires the play button to be bound; it is only shown again when it is enabled.
            if(this.playButton.isEnabled() && show) {
                this.playButton.setVisibility(View.VISIBLE);
            }

            this.displayControls(show);
        }

    }

    /**
     * Refreshes the volume slider after a volume key press if a volume seek bar is set.
     *
     * @param keyCode The numerical value of the pressed key.
     * @param event The captured key pressed event on the volume control buttons.
     * @return <code>True</code> if a volume seek bar is set.
     */
    public boolean handleVolumeKey(int keyCode, KeyEvent event) {
        boolean result = false;
        if(this.volumeSeekBar != null) {
            if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                // The slider is re-read 10 ms later through volumeHandler, not during the key
                // event itself.
                this.volumeHandler.postDelayed(new VolumeSyncRunnable(this), 10L);
            }

            // Returns true for any key once a volume slider exists, not only the volume keys.
            result = true;
        }

        return result;
    }

    /**
     * Binds the current time label.
     */
    protected void bindCurrentTimeText() {
        this.currentTimeText = (TextView)this.controlBarView.findViewById(ViewIds.txtCurrentTime);
    }

    /**
     * Updates the time labels and the position indicator on the seek bar.
     *
     * @param position The position value to update the seek bar slider object to.
     */
    public synchronized void updatePosition(long position) {
        // Nothing is stored while the seek bar is not visible, so position keeps its last value.
        if(this.seekBar.getVisibility() == View.VISIBLE) {
            this.position = position;
            this.updateTimeLabels();
            if(this.followPlayback) {
                if(this.progressScale != 0.0F) {
                    // E.g. position 900,000 ms with progressScale 3600 gives progress 250.
                    // progressScale stays 0 until setTimeRange is called, hence the 0 branch.
                    this.seekBar.setProgress((int)((float)position / this.progressScale));
                } else {
                    this.seekBar.setProgress(0);
                }
            }
        }

    }

    /**
     * Repositions the seek bar markers relative to the current position and appends pending ones.
     *
     * @param timeline The reference timeline to re-position the markers on.
     */
    public void rebuildMarkers(Timeline timeline) {
        if(timeline != null && this.seekBar.getVisibility() != View.GONE) {
            // Existing markers are re-anchored to the current position before pending ones are
            // appended.
            this.refreshMarkers();
            this.appendMarkers(timeline);
        }

    }

    /**
     * Updates the seek bar with the new availability range.
     *
     * @param range The retrieved range object to be translated to the seek bar's internal range value.
     */
    public void updateAvailableRange(TimeRange range) {
        // Skips the division while timeRange still holds the empty range from onCreateView.
        if(range != null && this.timeRange.getDuration() != 0L) {
            float remainingTime = range.getEnd();
            if(!this.followPlayback) {
                // When following playback the range end is used as is; otherwise the available
                // span starts at the range begin.
                remainingTime -= (float)range.getBegin();
            }

            // E.g. end 600,000 ms with a 1,200,000 ms duration gives 500 of 1000.
            this.setAvailableRange(0, (int) ( remainingTime / (float) this.timeRange.getDuration() * (float)this.progressMax ));
        } else {
            this.setAvailableRange(0, 0);
        }

    }

    /**
     * Detaches the object from the notification list.
     *
     * @param l The object implementing the notification event to be removed.
     */
    public void removeListener(PlayerEventListener l) {
        this.listeners.remove(l);
    }

    /**
     * Switches ad mode on or off.
     *
     * @param isAd <code>True</code> if the current playback's assigned to an ad.
     */
    public void setAdMode(boolean isAd) {
        this.adMode = isAd;
        if(this.adMode) {
            this.onControlsVisibilityChanged(false);
        }

    }

    /**
     * Hides the PlayerControlBar View.
     */
    public void hideControls() {
        Activity activity = this.getActivity();
        // No-op when the bar is already hidden or the fragment has no activity.
        if(this.visible && activity != null && this.canHide()) {
            AppLog.logInfo(this.logTag + "#hide", "Hiding the control bar.");
            this.controlBarView.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), AnimationResources.fade_out);
            this.controlBarView.startAnimation(anim);
            this.controlBarView.setVisibility(View.INVISIBLE);
            this.hideActionBar(activity);
            this.visible = false;
        }

    }

    /**
     * Sets the seek bar to follow playback or not.
     *
     * @param followPlayback The new state of the flag represents that if the seek bar should follow the playback or not.
     */
    public void setFollowPlayback(boolean followPlayback) {
        this.followPlayback = followPlayback;
    }

    /**
     * Displays the play control bar.
     */
    public void showControls() {
        this.displayControls(true);
    }

    /**
     * Displays the play control bar if <code>enabled</code> is set and restarts the fade-out timer.
     */
    public void displayControls(boolean enabled) {
        Activity activity = this.getActivity();
        // In ad mode the view is not faded in here; only the action bar and the visible flag
        // change.
        if(!this.visible && enabled) {
            AppLog.logInfo(this.logTag + "#show", "Showing the control bar.");
            if(!this.adMode) {
                this.controlBarView.clearAnimation();
                Animation e = AnimationUtils.loadAnimation(activity.getApplicationContext(), AnimationResources.fade_in);
                this.controlBarView.startAnimation(e);
                this.controlBarView.setVisibility(View.VISIBLE);
                if(Build.VERSION.SDK_INT < 16) {
                    this.controlBarView.getParent().requestLayout();
                }
            }

            this.showActionBar(activity);
            this.visible = true;
        }

        // With enabled true, stopFadeOutTimer makes the view visible even in ad mode. The 5 s
        // fade-out is restarted in every case.
        this.stopFadeOutTimer(enabled);
        this.scheduleFadeOut();
    }

    /**
     * Enables the Player's controls.
     */
    public void enableControls() {
        AppLog.logInfo(this.logTag + "#enable", "Enabling play control bar.");
        if(!this.adMode) {
            this.seekBar.setEnabled(true);
            this.playButton.setEnabled(true);
        }

    }

    /**
     * Set if the play button is enabled or not.
     */
    public void setPlayEnabled(boolean isPlayEnabled) {
        this.playButton.setEnabled(isPlayEnabled);
        if(!isPlayEnabled) {
            this.hideControls();
        }

        // The button comes back only while the bar is on screen.
        if(isPlayEnabled && this.controlBarView.getVisibility() == View.VISIBLE) {
            this.setPlayButtonVisible(true);
        }

    }

    /**
     * Disables the control bar.
     */
    public void disableControls() {
        AppLog.logInfo(this.logTag + "#disable", "Disabling play control bar.");
        this.hideControls();
        this.seekBar.setEnabled(false);
        this.playButton.setEnabled(false);
    }

    /**
     * Display or hide the play button.
     */
    public void setPlayButtonVisible(boolean isVisible) {
        if(this.playButton != null) {
            // Stays invisible during ad playback even when asked to show.
            this.playButton.setVisibility(!isVisible || this.adMode && this.playing?View.INVISIBLE:View.VISIBLE);
        }

    }

    /**
     * Pauses the current playback without marking it as a key event.
     *
     * @param showPlayButton Indicates whether the play icon and button are shown after the pause.
     */
    protected void pauseSilently(boolean showPlayButton) {
        this.pauseWithFlags(false, showPlayButton);
    }

    /**
     * Checks whether the play button is enabled or not.
     *
     * @return <code>True</code> if the play button is enabled.
     */
    public boolean isPlayEnabled() {
        return this.playButton.isEnabled();
    }

    /**
     * Sets the currently displayed icon on the playback control bar to a play.
     */
    public void showPlayIcon() {
        this.playButton.setImageResource(DrawableResources.play_ctrl_play);
    }

    /**
     * Stop playback. Triggers a notification event.
     *
     * @param atEndOfErrorState Indicates whether the control bar will be set to a position when the video can only be replayed.
     */
    protected void stopPlayback(boolean atEndOfErrorState) {
        this.playing = false;
        if(!this.adMode) {
            if(atEndOfErrorState) {
                this.showReplayIcon();
            } else {
                this.showPlayIcon();
            }

            this.setPlayButtonVisible(true);
        }

        // STOP carries no event object; listeners receive null.
        this.dispatchEvent(PlaybackAction.STOP, null);
    }

    /**
     * Sets the currently displayed icon on the playback control bar to a pause button.
     */
    public void showPauseIcon() {
        this.playButton.setImageResource(DrawableResources.play_ctrl_pause);
    }

    /**
     * Set the currently displayed icon on the playback control bar to replay.
     */
    public void showReplayIcon() {
        this.playButton.setImageResource(DrawableResources.play_ctrl_replay);
    }

    /**
     * Updates the current time label and the remaining time label.
     */
    protected void updateTimeLabels() {
        if(this.currentTimeText != null) {
            this.currentTimeText.setText(formatTime(this.position));
        }

        // Shows remaining time, timeRange end minus position. totalTimeText is required;
        // currentTimeText may be null.
        this.totalTimeText.setText(formatTime(this.timeRange.getEnd() - this.position));
    }

    /**
     * Toggles between play and pause states.
     */
    public void togglePlayback() {
        if(!this.playing) {
            this.startPlayback(true);
        } else if(this.playButton.isEnabled()) {
            this.pauseWithFlags(true, true);
        }

        if(!this.adMode) {
            this.resetFadeOutTimer();
        } else {
            this.setPlayButtonVisible(false);
        }

    }

    /**
     * Pauses playback and shows the play button.
     */
    protected void onPauseRequested() {
        this.pauseWithFlags(false, true);
    }

    /**
     * Starts playback.
     */
    protected void onPlayRequested() {
        this.startPlayback(false);
    }

    /**
     * The player is preparing the media: the controls stay disabled until onMediaPrepared.
     */
    public void onPreparing() {
        this.disableControls();
    }

    /**
     * The media is prepared: the controls are enabled and playback starts.
     */
    public void onMediaPrepared() {
        this.enableControls();
        this.startPlayback(false);
    }

    /**
     * A stream that cannot be sought, such as a live one, hides the seek bar; updatePosition and
     * rebuildMarkers then do nothing.
     */
    public void setSeekable(boolean seekable) {
        this.seekBar.setVisibility(seekable ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty range is assigned directly, since setTimeRange rejects zero duration. The
        // labels and available range need a non-null range before playback starts.
        this.timeRange = TimeRange.createRange(0L, 0L);
        this.volumeHandler = new Handler();
        this.inflateControlBar(inflater, container);
        this.controlBarView.setVisibility(View.INVISIBLE);
        this.volumeSeekBar = (SeekBar)this.controlBarView.findViewById(ViewIds.volumeSeekBar);
        this.hideActionBar(this.getActivity());
        this.bindCurrentTimeText();
        this.totalTimeText = (TextView)this.controlBarView.findViewById(ViewIds.txtTotalTime);
        // The seek bar must be bound before updatePosition, and setMax before it so progress uses
        // the 0..1000 scale.
        this.seekBar = (MarkableSeekBar)this.controlBarView.findViewById(ViewIds.sbPlayerControlSeekBar);
        // If created in ad mode, the seek bar gets no max and no change listener.
        if(!this.adMode) {
            this.updateTimeLabels();
            this.seekBar.setMax(this.progressMax);
            this.updatePosition(0L);
            this.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        }
        this.audioManager = (AudioManager)this.getActivity().getSystemService(Context.AUDIO_SERVICE);
        if(this.volumeSeekBar != null) {
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
            this.volumeSeekBar.setMax(100);
            this.updateVolumeProgress();
        }
        return controlBarView;
    }

    @Override
    public void onDestroyView() {
        if(this.fadeOutTimer != null) {
            this.fadeOutTimer.cancel();
        }
        super.onDestroyView();
    }


    /**
     * Starts the fade-out timer to hide the controls after a given delay time.
     */
    final void scheduleFadeOut() {
        // A new Timer every time, because a cancelled Timer cannot schedule again.
        this.fadeOutTimer = new Timer();
        this.fadeOutTimer.schedule(new FadeOutTimerTask(this), this.fadeOutDelay);
    }

    private void resetFadeOutTimer() {
        AppLog.logInfo(this.logTag + "#resetFadeOutTimer", "Restarting the fade-out timer.");
        this.stopFadeOutTimer(true);
        this.scheduleFadeOut();
    }

    /**
     * Cancels the fade-out timer and, if requested, makes the controls visible again.
     */
    final void stopFadeOutTimer(boolean timerCanceled) {
        AppLog.logInfo(this.logTag + "#stopFadeOutTimer", "Stopping the fade-out timer.");
        if(this.fadeOutTimer != null) {
            this.fadeOutTimer.cancel();
        }

        // True also forces the bar visible and shows the action bar, whether or not a timer was
        // running.
        if(timerCanceled) {
            this.controlBarView.clearAnimation();
            this.controlBarView.setVisibility(View.VISIBLE);
            this.visible = true;
            this.showActionBar(this.getActivity());
        }

    }

    private static String padTwoDigits(long timeValue) {
        // Values under 10 get a leading zero; 100 hours or more prints three digits.
        return 10L > timeValue?"0" + timeValue:"" + timeValue;
    }

    /** Repositions the markers relative to the current position and removes those that already ended. */
    private void refreshMarkers() {
        List markers = this.seekBar.getMarkers();
        if(markers != null && markers.size() != 0) {
            // Walks from the end so that, if removeMarker shrinks this list, the indexes not yet
            // visited stay valid.
            for(int i = markers.size() - 1; i >= 0; --i) {
                MarkerSpan m = (MarkerSpan)markers.get(i);
                // Progress relative to the current position. E.g. duration 1,000,000, marker at
                // 300,000 lasting 50,000, position 100,000 gives 200..250.
                int startProgressValue = (int) ( (float) (m.getTime() - this.position) / (float) this.timeRange.getDuration() * (float)this.progressMax );
                int endProgressValue = (int) ( startProgressValue + (float) m.getDuration() / (float) this.timeRange.getDuration() * (float)this.progressMax );
                // Only one bound is clamped per marker: a start before 0 is raised when the end
                // lies inside the bar, otherwise an end past progressMax is lowered.
                if(startProgressValue < 0 && endProgressValue < this.progressMax) {
                    startProgressValue = 0;
                } else if(endProgressValue > this.progressMax) {
                    endProgressValue = this.progressMax;
                }

                // A marker that ends at or before the current position is removed.
                if(endProgressValue <= 0) {
                    this.seekBar.removeMarker(m);
                } else {
                    m.setRange(startProgressValue, endProgressValue);
                }
            }

            this.seekBar.invalidate();
        }

    }

    /**
     * Appends the timeline markers from the pending index onward to the seek bar.
     *
     * @param timeline The reference timeline to re-position the markers on.
     */
    private void appendMarkers(Timeline timeline) {
        if(this.pendingMarkerIndex != -1) {
            Iterator markerIt = timeline.timelineMarkers();
            int i = 0;

            while(markerIt.hasNext()) {
                TimelineMarker marker = (TimelineMarker)markerIt.next();
                // Markers before pendingMarkerIndex are skipped. Markers here are placed relative
                // to the current position, not timeRange begin.
                if(i >= this.pendingMarkerIndex) {
                    try {
                        this.seekBar.addMarker(MarkerSpan.fromMarker(marker, this.position, this.timeRange.getDuration(), this.progressMax));
                    } catch (IllegalArgumentException e) {
                        AppLog.logError(this.logTag + "::appendToTimeline()", "Failed to add ad marker on the seek bar.");
                    }
                }

                ++i;
            }

            // Reset so the same markers are not appended twice.
            this.pendingMarkerIndex = -1;
        }

    }

    /**
     * Force the playback to be able to start. Triggers a notification event.
     *
     * @param fromKeyEvent Indicates whether the change is triggered by a user key event.
     */
    final void startPlayback(boolean fromKeyEvent) {
        this.playing = true;
        if(!this.adMode) {
            this.showPauseIcon();
        }

        this.dispatchEvent(PlaybackAction.PLAY, new PlaybackRequest(this, fromKeyEvent));
    }

    /**
     * Pauses playback and notifies the listeners.
     *
     * @param fromKeyEvent Indicates whether the change is triggered by a user key event.
     * @param showPlayButton Indicates whether the play icon and button are shown after the pause.
     */
    private void pauseWithFlags(boolean fromKeyEvent, boolean showPlayButton) {
        this.pauseInternal(false, fromKeyEvent, showPlayButton);
    }

    private void hideActionBar(Activity activity) {
        if(activity != null) {
            ActionBar actionBar = ((FragmentActivity)activity).getActionBar();
            if(actionBar != null) {
                actionBar.hide();
            }
        }

    }

    /**
     * Pauses playback, updates the play button and sends the pause event.
     *
     * @param fromSeekBar Indicates whether the pause was triggered by the seek bar.
     * @param fromKeyEvent Indicates whether the change is triggered by a user key event.
     * @param showPlayButton Indicates whether the play icon and button are shown after the pause.
     */
    final void pauseInternal(boolean fromSeekBar, boolean fromKeyEvent, boolean showPlayButton) {
        this.playing = false;
        // Without showPlayButton the icon is left as is and the button is hidden, as during a seek
        // drag.
        if(showPlayButton) {
            this.showPlayIcon();
        }

        this.setPlayButtonVisible(showPlayButton);
        this.dispatchEvent(PlaybackAction.PAUSE, new PlaybackRequest(this, fromKeyEvent, fromSeekBar));
    }

    private void showActionBar(Activity activity) {
        if(activity != null) {
            ActionBar actionBar = ((FragmentActivity)activity).getActionBar();
            if(actionBar != null) {
                actionBar.show();
            }
        }

    }

    /**
     * Delivers change events to its listeners.
     *
     * @param action The playback action.
     * @param args The event details, may be <code>null</code>.
     */
    private void dispatchEvent(PlaybackAction action, PlayerEvent args) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            PlayerEventListener l = (PlayerEventListener)iterator.next();
            l.onPlayerEvent(action, args);
        }

    }

    /**
     * Returns whether the current control can be hidden at this stage of playback or not.
     *
     * @return An indicator that shows if the controller can be hidden or not.
     */
    private boolean canHide() {
        return true;
    }

    protected static String formatTime(long timeMS) {
        // Rounds to the nearest second, e.g. 1,499 gives "00:01" and 1,500 gives "00:02".
        if(timeMS % 1000L >= 500L) {
            timeMS += 500L;
        }

        long hours = timeMS / 3600000L;
        timeMS -= hours * 3600000L;
        long minutes = timeMS / 60000L;
        timeMS -= minutes * 60000L;
        long seconds = timeMS / 1000L;
        String time = "";
        // Hours appear only when non-zero, e.g. 3,725,000 gives "01:02:05" and 61,500 gives
        // "01:02".
        if(hours > 0L) {
            time = time + padTwoDigits(hours) + ":";
        }

        time = time + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        return time;
    }
}
