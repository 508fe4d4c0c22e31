/*
 * Banner ad unit. Ad unit JSON is parsed into the shared BlockInfo, and then images are fetched.
 * When an icon URL exists, the icon comes first and the screen image second; otherwise only the
 * screen image is fetched, as image-only. Finishing the last image notifies the listener and
 * clears the failure flag. Image errors spend the base retry budget, and once it is spent the unit
 * marks the load failed and reports it. Show hands the parsed block to the YBannerView singleton.
 */
package com.prinera.yovoplugin.yovoImplementations.AdUnits;

import android.graphics.Bitmap;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EAdUnitType;
import com.prinera.yovoplugin.enums.EAdUnitTypeMode;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerView;

public class YBanner extends YAdUnitType
{

	public YBanner(EAdNetworkType _adNetworkYovo)
	{
		super(_adNetworkYovo, EAdUnitType.GetIndex(EAdUnitType._BANNER));
	}

	public void AddListener(IOnExampleAdUnit _onBanner)
	{
		mi_onExampleAdUnit = _onBanner;
	}

	@Override
	public void OnLoadAdUnitError(String _error)
	{
		OnCrossData();
		mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), "88882222211: " + _error);
	}

	@Override
	public void OnLoadAdUnitDone(String _json)
	{
		// Empty JSON fails with crash code 401; unlike the other failure paths, this one skips
		// OnCrossData.
		if (_json.isEmpty())
		{
			String error = "YBanner-OnIQuratorResult";
			mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), error);
			Channels._get().CrashError(getClass().getName(), "OnLoadAdUnitDone", "401", "_json = null");
			return;
		}
		// ParseJson signals success with an empty string; any other text is an error and stops the
		// load with code 402.
		String error =mc_blockInfo.ParseJson(me_adNetworkYovo, _json);

		if (!error.isEmpty())
		{
			OnCrossData();
			mi_onExampleAdUnit.OnFailedToLoad(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), mc_blockInfo + " __88977");
			Channels._get().CrashError(getClass().getName(), "OnLoadAdUnitDone", "402", mc_blockInfo.GetError());
			return;
		}

		if (!mc_blockInfo.GetUrlIcon().isEmpty()) //Есть Иконка.
		{
			Channels._get().LoadResourse(this, 501, mc_blockInfo.GetUrlIcon(), EAdUnitTypeMode._ICON, me_adNetworkYovo);
		}
		else
		{
			// Without an icon, the screen image is requested as _IMAGE_ONLY, which OnLoadImageDone
			// treats as the final image.
			Channels._get().LoadResourse(this, 501, mc_blockInfo.GetUrlScreen(), EAdUnitTypeMode._IMAGE_ONLY, me_adNetworkYovo);
		}

	}

	@Override
	public void OnLoadImageDone(EAdUnitTypeMode _imageType, Bitmap _bitmap) 
	{ 
		// Icon success chains the screen request; screen or image-only success ends the load. Any
		// other mode is ignored.
		if (_imageType == EAdUnitTypeMode._ICON)
		{
			mc_blockInfo.SetBitmapIcon(_bitmap);
			Channels._get().LoadResourse(this, 501, mc_blockInfo.GetUrlScreen(), EAdUnitTypeMode._SCREEN, me_adNetworkYovo);
		}
		else if (_imageType == EAdUnitTypeMode._SCREEN || _imageType == EAdUnitTypeMode._IMAGE_ONLY)
		{
			mc_blockInfo.SetBitmapScreen(_bitmap);
			OnCrossData();
			mi_onExampleAdUnit.OnLoaded();
			// Cleared so the next Load skips the timer wait and gets two retries.
			m_isLastLoadFailed = false;
		}

	}
	@Override
	public void OnLoadImageError(EAdUnitTypeMode _imageType, String _error, int _retryTime) 
	{ 
		// With the budget of 2 from a fresh Load, the first two image errors each decrement and
		// schedule a wait, and a third consecutive error reaches the failure branch.
		if (m_tryLoaderCount > 0)
		{
			m_tryLoaderCount--;
			CreateTimerWaitLoader();
		}
		else
		{
			m_isLastLoadFailed = true;
			OnCrossData();
			// The network's retry time is passed on as the failure code.
			mi_onExampleAdUnit.OnFailedToLoad(_retryTime, "_878744100444: " + _error);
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
		// Shows only when parsing recorded no error; otherwise it logs crash code 404 and nothing
		// is displayed.
		if ( mc_blockInfo.GetError().isEmpty())
		{
			YBannerView._get().Show(mi_onExampleAdUnit, mc_blockInfo);
		}
		else
			Channels._get().CrashError(getClass().getName(), "Show", "404", "");
	}

	@Override
	public void Hide() { YBannerView._get().Hide(); }

	public void SetGravity()
	{
	}
}
