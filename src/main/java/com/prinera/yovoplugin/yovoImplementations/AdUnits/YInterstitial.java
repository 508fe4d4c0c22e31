/*
 * Interstitial ad unit. It parses ad unit JSON, loads the icon and then the screen image, and
 * treats the screen image as completing the load. Show passes the listener, block and close
 * setting to YInterstitialView through its static SetParent and starts it as a separate activity.
 * Static fields are shared by every instance, so the last Show decides them. Closing arrives
 * through IOnView.Closed, which forwards both close and destroy to the listener; Show also calls
 * Closed directly when parsing had failed.
 */
package com.prinera.yovoplugin.yovoImplementations.AdUnits;

import android.content.Intent;
import android.graphics.Bitmap;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EAdUnitType;
import com.prinera.yovoplugin.enums.EAdUnitTypeMode;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;
import com.prinera.yovoplugin.yovoImplementations.view.IOnView;
import com.prinera.yovoplugin.yovoImplementations.view.YInterstitialView;

public class YInterstitial extends YAdUnitType implements IOnView
{

	public static int m_timeToClose = 0; 
	/**
	 * Set on each Show to the showing unit's network; being static, it holds the most recent
	 * interstitial shown by any instance.
	 */
	public static EAdNetworkType me_adNetworkYovoActive = null;

	public YInterstitial(EAdNetworkType _adNetworkYovo)
	{
		super(_adNetworkYovo, EAdUnitType.GetIndex(EAdUnitType._INTERSTITIAL));
	}

	public void AddListener(IOnExampleAdUnit _onInterstitial)
	{
		mi_onExampleAdUnit = _onInterstitial;
	}

	@Override
	public void OnLoadAdUnitError(String _error) 
	{
		OnCrossData();

		mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), "88887667: " + _error);
	}

	@Override
	public void OnLoadAdUnitDone(String _json)
	{
		// Empty JSON fails with crash code 401 without calling OnCrossData.
		if (_json.isEmpty())
		{
			String error = "YInterstitial-OnIQuratorResult";
			mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), error);
			Channels._get().CrashError(getClass().getName(), "OnLoadAdUnitDone", "401", "_json = null");
			return;
		}
		String error =mc_blockInfo.ParseJson(me_adNetworkYovo, _json);

		if (!error.isEmpty())
		{
			OnCrossData();
			mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), mc_blockInfo + " __88988");
			Channels._get().CrashError(getClass().getName(), "OnLoadAdUnitDone", "402", mc_blockInfo.GetError());
			return;
		}

		// The icon is always requested first; the screen image follows from OnLoadImageDone.
		Channels._get().LoadResourse(this, 501, mc_blockInfo.GetUrlIcon(), EAdUnitTypeMode._ICON, me_adNetworkYovo);
	}

	@Override
	public void OnLoadImageDone(EAdUnitTypeMode _imageType, Bitmap _bitmap) 
	{ 
		// Unlike the banner, there is no _IMAGE_ONLY branch: only _SCREEN completes the load.
		if (_imageType == EAdUnitTypeMode._ICON)
		{
			mc_blockInfo.SetBitmapIcon(_bitmap);
			Channels._get().LoadResourse(this, 501, mc_blockInfo.GetUrlScreen(), EAdUnitTypeMode._SCREEN, me_adNetworkYovo);
		}
		else if (_imageType == EAdUnitTypeMode._SCREEN)
		{
			mc_blockInfo.SetBitmapScreen(_bitmap);
			OnCrossData();
			mi_onExampleAdUnit.OnLoaded();
			m_isLastLoadFailed = false;
		}
	}
	@Override
	public void OnLoadImageError(EAdUnitTypeMode _imageType, String _error, int _retryTime) 
	{ 
		// A budget of 2 lets two consecutive image errors schedule waits before the third reports
		// failure with crash code 403.
		if (m_tryLoaderCount > 0)
		{
			m_tryLoaderCount--;
			CreateTimerWaitLoader();
		}
		else
		{
			m_isLastLoadFailed = true;
			OnCrossData();

			mi_onExampleAdUnit.OnFailedToLoad(_retryTime, "_878744100666: " + _error);
			Channels._get().CrashError(getClass().getName(), "OnLoadImageError _code = " + String.valueOf(_retryTime), "403", _imageType.toString() + ": LAST: error = " +  _error);
		}
	}
	@Override
	protected void CreateTimerWaitLoader()
	{
		super.CreateTimerWaitLoader();
	}

	@Override
	public void Show(int _closeAfterError) 
	{ 
		if ( mc_blockInfo.GetError().isEmpty())
		{
			// View state, the active network and the OnShowing notice are all set before the
			// activity starts.
			YInterstitialView.SetParent( this, mi_onExampleAdUnit, mc_blockInfo, _closeAfterError);

			me_adNetworkYovoActive = me_adNetworkYovo;
			mi_onExampleAdUnit.OnShowing();
			Intent intent = new Intent(DevInfo._get().m_activity, YInterstitialView.class);
			DevInfo._get().m_activity.startActivity(intent);
		}
		else
		{
			Channels._get().CrashError(getClass().getName(), "Show", "404", "");
			// Even when nothing is shown, the listener still receives close and destroy, so it is
			// not left waiting.
			Closed();
		}
	}

	//IOnView
	@Override
	public void Closed() 	
	{		
		// Close is always followed by destroy, so the listener should treat this unit as finished.
		mi_onExampleAdUnit.OnClosed();
		mi_onExampleAdUnit.OnDestroy();
	}

}
