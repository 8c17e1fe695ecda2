/*
 * An image-based on/off switch that flips on each click of itself. A toggle swaps the drawable
 * and, if both a preference key and a SettingsCallback are set, saves the new state under that
 * key. It then notifies the SwitchStateListener. setState only changes the state and image, so
 * restoring a saved value neither saves nor notifies.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.fragments.SettingsCallback;

public class SwitchView extends ImageView implements View.OnClickListener{
	private boolean switchedOn = false;
	private String preference = null;
	private SettingsCallback callback = null;
	private SwitchStateListener listener = null;

	public SwitchView(Context context) {
		super(context);

		// init
		initView();
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		setImageResource(DrawableResources.switch_off);
		// The view is its own click listener; setting another listener replaces it and stops
		// clicks from toggling.
		setOnClickListener(this);
	}

	public void toggle(){

		if(switchedOn){
			switchedOn = false;
			setImageResource(DrawableResources.switch_off);
		}else{
			switchedOn = true;
			setImageResource(DrawableResources.switch_on);
		}
		invalidate();
		//Save the state
		if(preference != null && callback != null){
			callback.saveSetting(preference, switchedOn);
		}

		//Alert the listener
		if (listener != null) {
		    listener.onStateChanged(switchedOn);
		}
	}

	public boolean isOn() {
		return switchedOn;
	}

	@Override
	public void onClick(View v) {
		toggle();
	}

    public void setCallback(final SettingsCallback callback) {
        this.callback = callback;
    }

    public void setListener(final SwitchStateListener listener) {
        this.listener = listener;
    }

    public void setPreference(final String preference) {
        this.preference = preference;
    }

	public void setState(boolean state) {
		if (state) {
			switchedOn = true;
			setImageResource(DrawableResources.switch_on);
		}
		else {
			switchedOn = false;
			setImageResource(DrawableResources.switch_off);
		}
		invalidate();
	}
}
