package com.lorvozo.templateapp.about;

/**
 * Results of NetworkStatusChecker; NO is returned when none of its checks fire.
 */
public enum NetworkStatus
{
	NO, NO_CONNECTION, WARNING, ERROR_WIFI, ERROR_MOBILE;
}
