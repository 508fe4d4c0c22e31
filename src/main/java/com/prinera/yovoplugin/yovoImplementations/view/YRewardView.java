package com.prinera.yovoplugin.yovoImplementations.view;

/**
 * Holds the volume, 0 to 100, that the game gives for rewarded videos.
 */
public class YRewardView
{
	private static int m_videoVolume = 100;

	public static void SetVideoVolume(int _volume)
	{
		m_videoVolume = _volume;
	}
}
