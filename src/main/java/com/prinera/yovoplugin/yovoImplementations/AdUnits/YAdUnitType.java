/*
 * Base for the plugin's own ad units. Load stores the rule JSON and id and sets a retry budget
 * that subclasses spend in their image error callbacks. After a failed last load it waits on a
 * timer with a budget of 1; otherwise it reloads at once with a budget of 2. ReLoad routes by
 * network: game offers and cross promotion use the rule JSON directly as ad unit data, while
 * exchange and advertising fetch it through Channels. Channels then calls back through the
 * IChannelLoader methods that subclasses implement.
 */
package com.prinera.yovoplugin.yovoImplementations.AdUnits;

import android.graphics.Bitmap;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.channels.IChannelLoader;
import com.prinera.yovoplugin.core.BlockInfo;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.enums.EAdUnitTypeMode;
import com.prinera.yovoplugin.enums.EWwwCommand;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;

import java.util.Timer;

public abstract class YAdUnitType implements IChannelLoader
{
	protected IOnExampleAdUnit mi_onExampleAdUnit = null;

	protected BlockInfo mc_blockInfo = null;

	protected EAdNetworkType me_adNetworkYovo = null;
	private int m_adUnitType = -1;
	private String m_ruleJson = "";
	protected int m_ruleID = -1;

	/**
	 * Image retries left for the current load; decremented by each subclass's OnLoadImageError
	 * before it schedules a wait.
	 */
	protected int m_tryLoaderCount = 0;
	/**
	 * Set true by subclasses when retries run out and false after a full image load; it decides
	 * the branch taken by the next Load.
	 */
	protected boolean m_isLastLoadFailed = false;

	public YAdUnitType(EAdNetworkType _adNetworkYovo, final int _adUnitType)
	{
		me_adNetworkYovo = _adNetworkYovo;
		m_adUnitType = _adUnitType;

		mc_blockInfo = new BlockInfo();
	}

	public void Load(String _jsonRule, int _ruleId)
	{
		m_ruleJson = _jsonRule;
		m_ruleID = _ruleId;

		// A unit whose last load failed gets one retry and starts after the timer delay; a fresh
		// unit gets two retries and starts now.
		if (m_isLastLoadFailed)
		{
			m_tryLoaderCount = 1;
			CreateTimerWaitLoader();
		}
		else
		{
			m_tryLoaderCount = 2;
			ReLoad();
		}
	}

	protected void ReLoad()
	{
		// Any other network type falls to default, which does nothing, so no load callback
		// follows.
		switch (me_adNetworkYovo)
		{
		case _GAME_OFFERS:
		case _CROSS_PROMOTION:
			OnLoadAdUnitDone(m_ruleJson);
			break;
		case _EXCHANGE:
			Channels._get().LoadAdUnitData(this, 601, "https://exch.adnet.example/", m_ruleID, m_adUnitType, false, EWwwCommand._GET);
			break;
		case _YOVO_ADVERTISING:
			Channels._get().LoadAdUnitData(this, 601, "https://ads.adnet.example/", m_ruleID, m_adUnitType, false, EWwwCommand._GET);
			break;
		default:
			break;
		}
	}

	/**
	 * Reports the rule id and the parsed ad id to the listener; a subclass's AddListener must run
	 * first, or the null listener throws NullPointerException.
	 */
	public void OnCrossData() 
	{ 
		mi_onExampleAdUnit.OnCrossData(m_ruleID, mc_blockInfo.GetYovoAdId()); 
	}
	protected void CreateTimerWaitLoader()
	{
		Task task = new Task(this);

		// Each call makes a new Timer and schedules the task once after Task.m_waiting
		// milliseconds.
		Timer timer = new Timer();
		timer.schedule(task, Task.m_waiting);
	}


	@Override
	public abstract void OnLoadAdUnitError(String _error);
	@Override
	public abstract void OnLoadAdUnitDone(String _json);

	@Override
	public abstract void OnLoadImageError(EAdUnitTypeMode _imageType, String _error, int _retryTime);
	@Override
	public abstract void OnLoadImageDone(EAdUnitTypeMode _imageType, Bitmap _bitmap);

	public abstract void Show(int _closeAfterError);
	public void Hide() {}

}
