/*
 * Computes a banner size in density-independent pixels. The screen width is first converted to dp.
 * A height is then picked by width bands, and it is clamped to at least 50 and at most the smaller
 * of 90 and 15% of one display dimension. When the orientation matches the current one, that
 * dimension is the display height in dp; otherwise it is the width. A zero orientation means the
 * current one. If the context, resources, metrics or configuration are missing, the result is
 * Point(0, 0).
 */
package com.prinera.yovoplugin.yovoImplementations;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import com.prinera.yovoplugin.core.DevInfo;

public class GoogleAdmobBannerHeight
{
	public static Point GetAdSize()
	{
		Display display = DevInfo._get().m_activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density  =  outMetrics.density;
		float adWidthPixels = outMetrics.widthPixels;

		// A screen 1080 px wide at density 3 gives 360 dp.
		int iWidth = (int)(adWidthPixels / density);

		return GoogleAdmobBannerHeight.getAdSize(DevInfo._get().m_activity, iWidth, 50, 0);
	}

	private static Point getAdSize(Context _context, int _originalWidth, int _maxHeight, int _orientation)
	{
		final int MAX_AD_HEIGHT = 90;

		int dimension = GoogleAdmobBannerHeight.getDisplayDimension(_context, _orientation);
		if (dimension == -1)
		{
			return new Point(0, 0);
		}

		// at most 15% of the display dimension
		int maxHeight = Math.min(MAX_AD_HEIGHT,
				Math.round(dimension * 0.15F));

		int height;

		// Each band either scales a standard banner size or uses a fixed height: 360 dp gives
		// round(360/320*50) = 56, and 700 dp gives round(700/728*90) = 87.
		if (_originalWidth > 655)
			height =  Math.round(_originalWidth / 728.0F * 90.0F);
		else if (_originalWidth > 632)
			height = 81;
		else if (_originalWidth > 526)
			height = Math.round(_originalWidth / 468.0F * 60.0F);
		else if (_originalWidth > 432)
			height = 68;
		else
			height =  Math.round(_originalWidth / 320.0F * 50.0F);

		// Display height 640 dp gives a cap of min(90, 96) = 90, so 56 stays 56. A 300 dp
		// dimension gives a cap of 45, which is below the floor, so the result becomes 50.
		height = Math.max(Math.min(height, maxHeight), 50);
		return new Point(_originalWidth, height);
	}
	private static int getDisplayDimension(Context _context, int _orientation)
	{
		if (_context == null)
		{
			return -1;
		}

		// The application context's resources are used when available.
		if (_context.getApplicationContext() != null)
		{
			_context = _context.getApplicationContext();
		}

		Resources resources = _context.getResources();
		if (resources == null)
		{
			return -1;
		}

		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		if (displayMetrics == null)
		{
			return -1;
		}

		Configuration configuration = resources.getConfiguration();
		if (configuration == null)
		{
			return -1;
		}

		if (_orientation == 0)
		{
			_orientation = configuration.orientation;
		}

		// Because a zero orientation is first replaced by the current one, the comparison matches
		// and the height is chosen in that case.
		int displayDimension = (_orientation == configuration.orientation
				? displayMetrics.heightPixels
				: displayMetrics.widthPixels);

		// The chosen dimension is converted from pixels to dp.
		return Math.round(displayDimension / displayMetrics.density);
	}
}
