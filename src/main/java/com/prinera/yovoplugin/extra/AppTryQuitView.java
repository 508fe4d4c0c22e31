/*
 * Asks, on the UI thread, whether to quit. A yes notifies the channels, stops the timer thread and
 * then kills the process.
 */
package com.prinera.yovoplugin.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.core.TimerThread;

/**
 * Asks whether to quit; yes quits as PrineRa.AppQuit does, no only closes the dialog.
 */
public class AppTryQuitView
{
	public void Show(int _onBackKey)
	{
		final Activity activity = DevInfo._get().m_activity;
		// Built inside runOnUiThread, so Show can be called from a thread other than the UI
		// thread.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(activity)
					.setMessage("Quit the game?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							Channels.AppQuit();
							TimerThread.Quit();
							// Killing the process ends the app at once, so the two calls above
							// must run first.
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					})
					.setNegativeButton("No", null)
					.show();
			}
		});
	}
}
