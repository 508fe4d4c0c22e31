package com.prinera.yovoplugin.channels;

import android.app.Activity;

import java.io.File;

/**
 * What every channel shares: the clock and the folder that downloaded images go to.
 */
public abstract class AChannel
{
	protected static File ms_folder = null;

	/**
	 * Seconds since the epoch.
	 */
	public static long GetTime()
	{
		return System.currentTimeMillis() / 1000L;
	}

	/**
	 * The plug-in's folder in the app's cache.
	 */
	public static void CreateFolder(Activity _activity)
	{
		ms_folder = new File(_activity.getCacheDir(), "prinera");
		ms_folder.mkdirs();
	}
}
