/*
 * Builds the store URI first. On the UI thread it then shows a two-button dialog, and the client's
 * OnRateApp callback receives the answer.
 */
package com.prinera.yovoplugin.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prinera.yovoplugin.core.DevInfo;

/**
 * Asks the player to rate the app. Rating opens the app's page in the store, 0 Google Play or
 * 1 Huawei AppGallery, and reports 1; declining reports 0.
 */
public class RateAppView
{
	public void Show(final int _store)
	{
		final Activity activity = DevInfo._get().m_activity;
		final String page = (_store == 1 ? "appmarket://details?id=" : "market://details?id=") + activity.getPackageName();
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(activity)
					.setMessage("Do you like the game? Please rate it.")
					.setPositiveButton("Rate", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
							// Runs after startActivity, so the game hears 1 only once the store
							// page has been requested.
							DevInfo._get().mi_onClient.OnRateApp(1);
						}
					})
					.setNegativeButton("Not now", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							DevInfo._get().mi_onClient.OnRateApp(0);
						}
					})
					.show();
			}
		});
	}
}
