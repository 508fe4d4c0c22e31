/*
 * Captures screen size, density, banner height and orientation once, from the activity's display
 * metrics and the game's orientation number. It also converts the banner height from dp to pixels.
 */
package com.prinera.yovoplugin.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.prinera.yovoplugin.yovoImplementations.GoogleAdmobBannerHeight;

/**
 * The screen as the plug-in lays out on it. Unity's orientation 1, 2 is portrait and 3, 4
 * landscape; any other value keeps the activity's own.
 */
public class DisplayInfo implements Cloneable
{
	public int _WIDTH = 0;
	public int _HEIGHT = 0;
	public float _DPI = 1f;
	/**
	 * In dp, 50 to 90.
	 */
	public int _BANNER_HEIGHT = 50;
	public int _ORIENTATION = Configuration.ORIENTATION_PORTRAIT;

	public DisplayInfo(Activity _activity, int _unityOrientation)
	{
		DisplayMetrics metrics = _activity.getResources().getDisplayMetrics();
		_WIDTH = metrics.widthPixels;
		_HEIGHT = metrics.heightPixels;
		_DPI = metrics.density;
		_BANNER_HEIGHT = GoogleAdmobBannerHeight.GetAdSize().y;

		switch (_unityOrientation)
		{
			case 1:
			case 2: _ORIENTATION = Configuration.ORIENTATION_PORTRAIT; break;
			case 3:
			case 4: _ORIENTATION = Configuration.ORIENTATION_LANDSCAPE; break;
			default: _ORIENTATION = _activity.getResources().getConfiguration().orientation; break;
		}
	}

	public float GetBannerHeight_float()
	{
		// dp times density; for example, 50 dp at density 2.0 gives 100.0 pixels.
		return _BANNER_HEIGHT * _DPI;
	}

	public int GetBannerHeightPixel()
	{
		// The cast truncates: 50 dp at density 2.625 gives 131.25, so 131.
		return (int)GetBannerHeight_float();
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// A field-by-field copy; every field is a primitive, so the copy changes independently of
		// the original.
		return super.clone();
	}
}
