package com.prinera.yovoplugin.yovoImplementations.view;

import android.app.Activity;

import com.prinera.yovoplugin.core.DisplayInfo;

/**
 * Base of the plug-in's own activities; DevInfo keeps its screen info up to date.
 */
public class YActivity extends Activity
{
	public static DisplayInfo mc_displayInfo = null;
}
