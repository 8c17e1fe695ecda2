package com.lorvozo.templateapp.about;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lorvozo.smlib.cache.AppLog;

/**
 * Broadcast receiver that logs the mobile network state and forwards every broadcast it gets to a
 * ConnectivityListener. Registering it is up to the caller, which decides which broadcasts arrive.
 */
public class ConnectivityReceiver extends BroadcastReceiver
{	
	private ConnectivityListener listener;
	
	public ConnectivityReceiver(ConnectivityListener listener)
	{
		this.listener = listener;
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	} 
	     
	   @Override
	   public void onReceive( Context context, Intent intent )
	   {
	      String reason = intent.getStringExtra( ConnectivityManager.EXTRA_REASON );
	      AppLog.debug("asdf", "OnReceive " + com.lorvozo.smlib.cache.NetworkStatus.getInstance(context).getMobileNetworkState());
	      
	      // Called on every broadcast regardless of its content, so the listener passed to the
	      // constructor must not be null.
	      listener.onConnectivityChanged();
	   } 
}
