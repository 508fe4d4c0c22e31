/*
 * Holds process-wide device and client settings that other classes read through _get, and drives
 * startup. Create stores the activity, client callback, testing flag and token and forwards the
 * auth token, video volume and content rating; Init then initializes the channels, creates a
 * folder and, on the UI thread, builds display info and sets up the banner and game-top views.
 * GetClientID and GetInstallRefferer start asynchronous lookups that report back to the client.
 */
package com.prinera.yovoplugin.core;

import android.app.Activity;
import android.graphics.Color;

import com.prinera.yovoplugin.IOnClient;
import com.prinera.yovoplugin.channels.AChannel;
import com.prinera.yovoplugin.channels.AChannelBase;
import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.tracingInstall.OnInstallGoogle;
import com.prinera.yovoplugin.core.tracingInstall.OnInstallHuawei;
import com.prinera.yovoplugin.enums.EContentRating;
import com.prinera.yovoplugin.yovoImplementations.view.YActivity;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerBackgroundView;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerView;
import com.prinera.yovoplugin.yovoImplementations.view.YGameTopView;
import com.prinera.yovoplugin.yovoImplementations.view.YRewardView;

/**
 * Singleton created by Create(); only the first call stores its arguments, and later calls are
 * ignored.
 */
public class DevInfo
{
	private static DevInfo mc_this = null;
	public static DevInfo _get()
	{
		return mc_this;
	}
	public Activity m_activity = null;
	public IOnClient mi_onClient = null;
	public boolean m_isTesting = false;
	public String m_prineRaToken = "";
	/**
	 * This default holds until Create maps the caller's rating.
	 */
	public EContentRating me_contentRating = EContentRating._CHILDREN;
	public DisplayInfo mc_displayInfo = null;
	/**
	 * Value of AChannel.GetTime() when the instance was constructed.
	 */
	private long m_time = 0L;
	/**
	 * Elapsed AChannel.GetTime() units since construction, multiplied by 1000; for example, an
	 * advance of 3 gives 3000.
	 */
	public long GetTime()
	{
		return (AChannel.GetTime() - m_time) * 1000L;
	}
	private DevInfo()
	{
		m_time = AChannel.GetTime();
	}
	public static void Create(
		Activity _activity,
		IOnClient _onClient,
		boolean _isTesting,
		String _prineRaToken,
		String _authToken,
		int _videoVolume,
		int _contentRating
	)
	{
		if (mc_this == null)
		{
			mc_this = new DevInfo();
			mc_this.InitLocal(_activity, _onClient, _isTesting, _prineRaToken, _authToken, _videoVolume, _contentRating);
		}
	}
	private void InitLocal(
		Activity _activity,
		IOnClient _onClient,
		boolean _isTesting,
		String _prineRaToken,
		String _authToken,
		int _videoVolume,
		int _contentRating
	)
	{
		m_activity = _activity;
		mi_onClient = _onClient;
		m_isTesting = _isTesting;
		m_prineRaToken = _prineRaToken;
		
		AChannelBase.SetAuthToken(_authToken);
		YRewardView.SetVideoVolume(_videoVolume);
		// The int rating from the caller is converted by EContentRating.GetName.
		me_contentRating = EContentRating.GetName(_contentRating);
	}
	public void Init(
		Activity _activity,
		final boolean _isBackground,
		final String _backgroundColor,
		final int _gravityBanner,
		final int _gravityGameTop,
		final int _unityOrientation
	)
	{
		// An activity passed here is used only when Create left none; each missing activity is
		// reported as an error, 4001 for the stored one and then 4002 when the argument is also
		// null.
		if (m_activity == null)
		{
			Stat.CrashError(getClass().getName(), "Init", "4001", "m_activity = null");
			if (_activity == null)
			{
				Stat.CrashError(getClass().getName(), "Init", "4002", "_activity = null");
			}
			else
			{
				m_activity = _activity;
			}
		}
		Channels.Init();
		
		// Uses the activity argument, not the stored one.
		AChannel.CreateFolder(_activity);
		
		m_activity.runOnUiThread(
			new Runnable()
			{
				@Override
				public void run()
				{
					// Display info is rebuilt before the views are set up in the same UI-thread
					// task. _backgroundColor must be a string Color.parseColor accepts, such as
					// "#RRGGBB", or parsing throws.
					ChangeOrientationDevice(_unityOrientation);
					YBannerBackgroundView.Init(_isBackground, Color.parseColor(_backgroundColor), _gravityBanner);
					YBannerView.Init(_gravityBanner);
					YGameTopView.Init(_gravityGameTop);
				}
			}
		);
	}
	/**
	 * Replaces mc_displayInfo and hands YActivity the result of clone(); if clone throws,
	 * YActivity keeps its previous value.
	 */
	public void ChangeOrientationDevice(int _unityOrientation)
	{
		mc_displayInfo = new DisplayInfo(m_activity, _unityOrientation);
		
		try
		{
			YActivity.mc_displayInfo = (DisplayInfo)mc_displayInfo.clone();
		}
		catch (Exception ex)
		{
			
		}
	}
	public void GetClientID()
	{
		ClientID _clientId = new ClientID();
		_clientId.GetClientID(m_activity);
	}
	/**
	 * Adopts the argument only when no activity is stored, reporting code 4003. Type 0 starts the
	 * Google install referrer and 1 the Huawei one; other values do nothing.
	 */
	public void GetInstallRefferer(Activity _activity, int _type)
	{
		if (m_activity == null)
		{
			m_activity = _activity;
			Stat.CrashError(getClass().getName(), "Init", "4003", "_activity = null");
		}
		if (m_activity != null)
		{
			switch (_type)
			{
				case 0: new OnInstallGoogle(m_activity); break;
				case 1: new OnInstallHuawei(m_activity); break;
			}
		}
	}
}
