package com.prinera.yovoplugin.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread that the channel's requests run on, in turn. Quit ends it and drops
 * what is still queued; the next Run starts a new one.
 */
public class TimerThread
{
	private static ExecutorService ms_executor = null;

	public static synchronized void Run(Runnable _work)
	{
		if (ms_executor == null)
		{
			ms_executor = Executors.newSingleThreadExecutor();
		}
		ms_executor.execute(_work);
	}

	public static synchronized void Quit()
	{
		if (ms_executor != null)
		{
			ms_executor.shutdownNow();
			ms_executor = null;
		}
	}
}
