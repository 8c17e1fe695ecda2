/*
 * Stand-in for Crittercism's CrittercismConfig: the options given to Crittercism.initialize
 * (custom version name, delayed app-load report, logcat reporting).
 */
package com.crittercism.app;

public class CrittercismConfig {
    private String customVersionName = "";
    private boolean delaySendingAppLoad = false;
    private boolean logcatReportingEnabled = false;

    public void setCustomVersionName(String customVersionName) {
        this.customVersionName = customVersionName;
    }

    public String getCustomVersionName() {
        return customVersionName;
    }

    public void setDelaySendingAppLoad(boolean delaySendingAppLoad) {
        this.delaySendingAppLoad = delaySendingAppLoad;
    }

    boolean delaySendingAppLoad() {
        return delaySendingAppLoad;
    }

    /**
     * The Crittercism stub never reads this flag; the real library then adds logcat output to
     * crash reports.
     */
    public void setLogcatReportingEnabled(boolean logcatReportingEnabled) {
        this.logcatReportingEnabled = logcatReportingEnabled;
    }

    boolean isLogcatReportingEnabled() {
        return logcatReportingEnabled;
    }
}
