/*
 * Settings entry that, when tapped, closes the hosting activity and opens LoginActivity; its key
 * and title are fixed in the constructor rather than read from XML.
 */
package com.lorvozo.templateapp.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.templateapp.activity.LoginActivity;
import com.lorvozo.templateapp.activity.StringResources;

public class NeedLoginPreference extends Preference {
		
		/**
		 * Cast to Activity in onClick, so this preference must be created with an Activity context
		 * or a tap throws ClassCastException.
		 */
		private Context context;
		
		public NeedLoginPreference(Context context, AttributeSet attrs) {

			super(context, attrs);    
			
			this.context=context;
	    
			setKey("needLoginString");
	    setTitle(StringResources.settings_network_need_login);
		}//NeedLoginPreference


		@Override
	  public void onClick() { 
			
      AppLog.debug("SMSettingsLoginPreference", "onClick");
      
     ((Activity) context).finish();  
			Intent intent = new Intent(context, LoginActivity.class);   
			context.startActivity(intent);
		}//onClick
		
	 }//NeedLoginPreference
