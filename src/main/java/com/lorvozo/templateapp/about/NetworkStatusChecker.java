package com.lorvozo.templateapp.about;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.templateapp.settings.SettingsActivity2;

/**
 * Classifies the current connection against the user's network settings.
 */
public class NetworkStatusChecker
{	
	
	/**
	 * The checks run in order and the first match wins. With no mobile and no wifi, the result is
	 * NO_CONNECTION. With mobile connected and wifi-only enabled, it is ERROR_WIFI, even if wifi
	 * is also up. With mobile connected and the cellular alert enabled, it is WARNING. Otherwise,
	 * for example wifi only, it is NO. When both settings are on, wifi-only takes priority.
	 */
	public static NetworkStatus getNetworkStatus()
	{
    		SmApplication application = SmApplication.getInstance();   

    		com.lorvozo.smlib.cache.NetworkStatus smStatus = com.lorvozo.smlib.cache.NetworkStatus.getInstance(application);
    		NetworkStatus status = NetworkStatus.NO;
    		
    		//check network status
    		if(!smStatus.isMobileConnected() && !smStatus.isWifiConnected())
    		{
    		    //no network connection
    		    status = NetworkStatus.NO_CONNECTION;
    		}
    		else if(smStatus.isMobileConnected() && SettingsActivity2.isWifiOnlyEnabled(application))
    		{
    		    //wifi only, mobile connection, prompt user
    		    status = NetworkStatus.ERROR_WIFI;
    		}
    		else if(smStatus.isMobileConnected() && SettingsActivity2.isCellularAlertEnabled(application))
    		{
    		    status = NetworkStatus.WARNING;
    		}
    		
    		return status;
	}	
}
