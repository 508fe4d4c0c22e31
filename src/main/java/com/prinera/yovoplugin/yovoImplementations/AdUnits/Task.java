package com.prinera.yovoplugin.yovoImplementations.AdUnits;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Reloads one unit once its timer runs out; the reload runs on the main looper.
 */
public class Task extends TimerTask
{
	/**
	 * The wait before a reload, in ms.
	 */
	public static long m_waiting = 10000L;

	private final YAdUnitType mc_adUnit;

	public Task(YAdUnitType _adUnit)
	{
		mc_adUnit = _adUnit;
	}

	@Override
	public void run()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				mc_adUnit.ReLoad();
			}
		});
	}
}
