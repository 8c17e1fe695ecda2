package com.lorvozo.smlib.cache;

/**
 * shouldAutoUploadCrashes() always returns true.
 */
class AlwaysEnabledCallback extends net.hockeyapp.android.CrashManagerListener
{
    @Override
    public boolean shouldAutoUploadCrashes()
    {
        return true;
    }
}
