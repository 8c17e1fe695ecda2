package com.lorvozo.smlib.model.loader;

import android.os.Looper;

import com.lorvozo.smlib.app.SmApplication;

/**
 * Singleton used by the SM SDK to run the startup initialization flow.
 * <p/>
 * The ConfigManager must be used on the UI thread. Its main entry point is the start method.
 */
public class ConfigManager {

	private static ConfigManager instance;

	private UpdateFlags flags;
	SmApplication app;

	private ConfigManager(SmApplication app) {
		this.app = app;
		setFlags(new UpdateFlags(app));
	}

	/**
	 * app is used only when the instance is first created. Later calls return the existing
	 * instance whatever app they pass.
	 */
	public static ConfigManager getInstance(SmApplication app) {
		checkMainThread();
		if (instance == null)
			instance = new ConfigManager(app);
		return instance;
	}

	/**
	 * The next getInstance builds fresh UpdateFlags with state 0 and no step completed.
	 */
	public static void reset() {
		instance = null;
	}

	private static void checkMainThread() {
		if (Looper.getMainLooper().getThread() != Thread.currentThread())
			throw new IllegalStateException("Methods on the Data Controller MUST be called on the UI thead!");
	}

	public int getState() {
		checkMainThread();
		return flags.state;
	}

	/**
	 * In any state other than 3, init starts only when idle. A call made while state is 1 is
	 * ignored.
	 */
	public void start(ConfigCallback caller) {
		checkMainThread();
		// state 3: initialization has already finished, so run it again from the start
		if (getState() == 3)
			flags.restart(caller);
		else
			flags.init(caller);
	}

	// set work flow flags
	public void setFlags(UpdateFlags flags) {
		this.flags = flags;
	}

	/**
	 * Set whether the about, FAQ, feedback and license pages are cached once the
	 * configuration has been loaded. By default, this is true.
	 *
	 * @param enabled
	 */
	public void setSetupEnabled(boolean enabled) {
		flags.setSetupEnabled(enabled);
	}

	/**
	 * Set whether startup stays blocked on location, then check whether it can finish.
	 *
	 * @param enabled
	 */
	public void onLocationServiceChanged(boolean  enabled) {
		// enabled is stored as locationBlocked, so true keeps startup blocked.
		flags.onLocationServiceChanged(enabled);
	}

}
