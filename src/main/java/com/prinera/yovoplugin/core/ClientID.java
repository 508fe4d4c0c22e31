/*
 * Fetches the app set ID asynchronously and, on success, reports it with its scope, the OS API
 * level and the app's version code. The two version values also go to Channels.SetDevInfo before
 * the client callback is posted to the UI thread. Only a success listener is attached, so a failed
 * lookup produces no callback at all.
 */
package com.prinera.yovoplugin.core;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.prinera.yovoplugin.channels.Channels;

public class ClientID
{
	public void GetClientID(Activity _activity)
	{
		Task<AppSetIdInfo> appSetIdInfoTask = AppSet.getClient(_activity.getApplicationContext()).getAppSetIdInfo();
		appSetIdInfoTask.addOnSuccessListener(
			new OnSuccessListener<AppSetIdInfo>()
			{
			   @Override
			   public void onSuccess(AppSetIdInfo appSetIdInfo)
			   {
				   String _OPERATING_SYSTEM_VERSION = String.valueOf(Build.VERSION.SDK_INT);
				   String __BUNDLE_CODE;
				   
				   try
				   {
					   // Below API 28 (P) the int versionCode is read; from P on,
					   // getLongVersionCode is used. If the lookup throws, a warning with code 401
					   // is sent and the version code is reported as an empty string.
					   __BUNDLE_CODE = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ?
						   String.valueOf(_activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0).versionCode) :
						   String.valueOf(_activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0).getLongVersionCode());
				   }
				   catch (Exception ex)
				   {
					   Channels._get().CrashWarn(getClass().getName(), "onSuccess", "401", ex.getMessage());
					   __BUNDLE_CODE = "";
				   }
				   
				   int _clientType = appSetIdInfo.getScope();
				   String _clientId = appSetIdInfo.getId();
				   Channels.SetDevInfo(_OPERATING_SYSTEM_VERSION, __BUNDLE_CODE);
				   
				   // The anonymous Runnable can capture only effectively final locals, and
				   // __BUNDLE_CODE is assigned in both the try and the catch, so a final copy is
				   // taken.
				   final String __BUNDLE_CODE1 = __BUNDLE_CODE;
				   _activity.runOnUiThread(
					   new Runnable()
					   {
						   @Override
						   public void run()
						   {
							   DevInfo._get().mi_onClient.OnGetClientID(_clientType, _clientId, _OPERATING_SYSTEM_VERSION, __BUNDLE_CODE1);
						   }
					   }
				   );
			   }
			}
		);
	}
}
