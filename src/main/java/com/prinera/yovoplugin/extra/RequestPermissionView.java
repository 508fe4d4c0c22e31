package com.prinera.yovoplugin.extra;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.prinera.yovoplugin.core.DevInfo;

/**
 * Asks for the camera when it is not granted yet.
 */
public class RequestPermissionView
{
	public static void Show()
	{
		Activity activity = DevInfo._get().m_activity;
		if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
		}
	}
}
