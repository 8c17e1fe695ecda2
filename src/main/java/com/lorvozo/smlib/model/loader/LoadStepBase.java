/*
 * Shared base of startup step callbacks: a completion flag and the owning flow.
 */
package com.lorvozo.smlib.model.loader;

abstract class LoadStepBase {
	protected boolean completed = false;
	UpdateFlags flags;

	public LoadStepBase(UpdateFlags flags) {
		this.flags = flags;
	}
}
