package com.lorvozo.smtemplateapptween.views;

/**
 * Called by SwitchView.toggle after the setting is saved, never by setState.
 */
public interface SwitchStateListener {

    /**
     * Notify the listener that the {@link SwitchView} state has changed.
     * @param isOn <code>true</code> if the switch was turned on, <code>false</code> if it was
     * turned off
     */
    public void onStateChanged(final boolean isOn);
}
