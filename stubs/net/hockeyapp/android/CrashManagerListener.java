/*
 * Stand-in for HockeyApp's CrashManagerListener: lets the app decide how saved crash reports are
 * handled.
 */
package net.hockeyapp.android;

public abstract class CrashManagerListener {
    public boolean shouldAutoUploadCrashes() {
        return false;
    }
}
