/*
 * HockeyAppUtil passes this to CrashManager.register, so saved crash reports upload automatically.
 */
package com.lorvozo.smlib.cache;

/**
 * shouldAutoUploadCrashes() always returns true.
 */
class HockeyAppCrashListener extends net.hockeyapp.android.CrashManagerListener
{
    @Override
    public boolean shouldAutoUploadCrashes()
    {
        return true;
    }
}
