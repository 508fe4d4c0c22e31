/*
 * Reports errors and warnings to the client's OnCrashReport callback on the UI thread and writes
 * debug lines to the Android log.
 */
package com.prinera.yovoplugin.core;

import android.util.Log;

public class Stat
{
	/**
	 * Errors are marked "???" and warnings "!!!".
	 */
	public static void CrashError(String _className, String _object, String _code, String _messageError)
	{
		PrintCrash(_className, _object, "???", _code, _messageError);
	}
	public static void CrashWarn(String _className, String _object, String _code, String _messageError)
	{
		PrintCrash(_className, _object, "!!!", _code, _messageError);
	}
	private static void PrintCrash(
		String _className,
		String _object,
		String _mark,
		final String _code,
		final String _messageCodeError
	)
	{
		// For CrashError("X", "Init", "4001", "m") the client gets "AU_SDK: X: Init: ???" and
		// "4001: m". Exceptions thrown while posting, such as when DevInfo does not exist yet, are
		// swallowed.
		final String _crashDetails = "AU_SDK: " + _className + ": " + _object + ": " + _mark;
		
		try
		{
			DevInfo._get().m_activity.runOnUiThread(
				new Runnable()
				{
					@Override
					public void run()
					{
						DevInfo._get().mi_onClient.OnCrashReport(
							_crashDetails,
							_code + (_code != "" ? ": " : "") + _messageCodeError
						);
					}
				}
			);
		}
		catch (Exception ex)
		{
			
		}
	}
	public static void PrintLog(String _className, String _object)
	{
		PrintLog(_className, _object, "", false);
	}
	public static void PrintLog(String _className, String _object, String _data)
	{
		PrintLog(_className, _object, _data, false);
	}
	/**
	 * Both levels go to Log.e and only the tag differs: "A_SDK: ???" for errors and "A_SDK: !!!"
	 * otherwise.
	 */
	public static void PrintLog(String _className, String _object, String _data, boolean _isError)
	{
		_data = _className + ": " + _object + ": " + _data;
		Log.e("A_SDK: " + (_isError ? "???" : "!!!"), _data);
	}
}
