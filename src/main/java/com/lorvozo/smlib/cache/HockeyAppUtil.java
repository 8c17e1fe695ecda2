package com.lorvozo.smlib.cache;

import android.text.TextUtils;

import com.lorvozo.smlib.app.SmApplication;

/**
 * Initialization runs only with a non-empty HockeyApp ID and when the device check has not passed.
 */
public class HockeyAppUtil
{
    public static void initHockeyApp()
    {
        String account = SmApplication.getInstance().getSharedConfig().getHockeyId();
        if (!TextUtils.isEmpty(account) && !SmApplication.getInstance().isDeviceCheckPassed())
        {
            net.hockeyapp.android.CrashManager.register(SmApplication.getInstance().getApplicationContext(), account, new HockeyAppCrashListener());
        }
    }
}
