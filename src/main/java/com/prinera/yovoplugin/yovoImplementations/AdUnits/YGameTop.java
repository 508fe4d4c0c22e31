/*
 * Game-top ad unit. It parses ad unit JSON with the game-top parser and then loads one image, the
 * icon. Any successful image callback completes the load and notifies the listener. Image errors
 * use the same retry budget and failure flag as the other units. Show passes the listener, the
 * parsed block and the rule id to the YGameTopView singleton.
 */
package com.prinera.yovoplugin.yovoImplementations.AdUnits;

import android.graphics.Bitmap;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EAdUnitType;
import com.prinera.yovoplugin.enums.EAdUnitTypeMode;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;
import com.prinera.yovoplugin.yovoImplementations.view.YGameTopView;

public class YGameTop extends YAdUnitType
{

	public YGameTop(EAdNetworkType _adNetworkYovo)
	{
		super(_adNetworkYovo, EAdUnitType.GetIndex(EAdUnitType._GAME_TOP));
	}

	public void AddListener(IOnExampleAdUnit _onGameTop)
	{
		mi_onExampleAdUnit = _onGameTop;
	}

	@Override
	public void OnLoadAdUnitError(String _error)
	{
		OnCrossData();
		mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), "88885555544: " + _error);
	}

	@Override
	public void OnLoadAdUnitDone(String _json)
	{
		// Empty JSON fails with crash code 401 without calling OnCrossData.
		if (_json.isEmpty())
		{
			mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), "34672346824: YGameTOP-OnIQuratorResult");
			Channels._get().CrashError(getClass().getName(), "OnLoadAdUnitDone", "401", "_json = null");
			return;
		}
		// Uses the game-top parser rather than the network-aware ParseJson; an empty result means
		// success.
		String error =mc_blockInfo.ParseJsonGameTop(_json);

		if (!error.isEmpty())
		{
			OnCrossData();
			mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), mc_blockInfo + " __882277");
			Channels._get().CrashError(getClass().getName(), "OnLoadAdUnitDone", "402", mc_blockInfo.GetError());
			return;
		}

		// Only the icon is requested; its URL is not checked for emptiness first.
		Channels._get().LoadResourse(this, 501, mc_blockInfo.GetUrlIcon(), EAdUnitTypeMode._ICON, me_adNetworkYovo);
	}
	//one image only loads. 
	@Override
	public void OnLoadImageDone(EAdUnitTypeMode _imageType, Bitmap _bitmap) 
	{ 
		// Whatever mode is reported, the bitmap is stored as the icon, since only the icon was
		// requested.
		mc_blockInfo.SetBitmapIcon(_bitmap);
		OnCrossData();
		mi_onExampleAdUnit.OnLoaded();
		m_isLastLoadFailed = false;
	}
	@Override
	public void OnLoadImageError(EAdUnitTypeMode _imageType, String _error, int _retryTime)
	{
		// Each error while the budget is above zero spends one retry and schedules a wait; at
		// zero, the load is marked failed and reported with crash code 403.
		if ( m_tryLoaderCount > 0)
		{
			m_tryLoaderCount--;
			CreateTimerWaitLoader();
		}
		else
		{
			m_isLastLoadFailed = true;
			OnCrossData();
			mi_onExampleAdUnit.OnFailedToLoad(_retryTime, "_878744100555: " + _error);
			Channels._get().CrashError(getClass().getName(), "OnLoadImageError _code = " + String.valueOf(_retryTime), "403", _imageType.toString() + ": LAST: error = " +  _error);
		}
	}
	@Override
	protected void CreateTimerWaitLoader()
	{
		super.CreateTimerWaitLoader();
	}

	@Override
	public void Show(int _gravity) 
	{ 
		// A parse error recorded in the block prevents showing and logs crash code 404.
		if ( mc_blockInfo.GetError().isEmpty())
			YGameTopView._get().Show(mi_onExampleAdUnit, mc_blockInfo, m_ruleID);
		else
			Channels._get().CrashError(getClass().getName(), "Show", "404", "");
	}

	@Override
	public void Hide() 	{ YGameTopView._get().Hide();	}

	public void SetGravity() {	}
}
