/*
 * Shows a banner from the HMS ads library as a BannerView added straight onto the activity's
 * content. Create is posted to the UI thread from the constructor. It picks the smart size in
 * portrait and a fixed 320x50 size otherwise, places the view by gravity, hides it and attaches
 * one listener. Load sets the id it is given and loads into the same view each time. Show and Hide
 * pair visibility with resume and pause. Every view call runs on the UI thread. Listener events go
 * to mi_onExampleAdUnit, and load error codes are passed on unchanged.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EGravity;

public class ExampleBanner_HUADS extends ExampleBanner
{
	////////////////////////////////////////////////////////////////////////////////////////
	//										Data			
	////////////////////////////////////////////////////////////////////////////////////////
	private BannerView 				m_bannerView;
	/**
	 * Set in Create. SetGravity changes its gravity in place and sets it on the view again.
	 */
	private FrameLayout.LayoutParams m_bannerViewLayoutParams = null;										// layout params

	int m_value = 0;


	////////////////////////////////////////////////////////////////////////////////////////
	//										Functions		
	////////////////////////////////////////////////////////////////////////////////////////

	public ExampleBanner_HUADS(final IOnExampleAdUnit _onExampleAdUnit, int _gravity)
	{
		super(_onExampleAdUnit);
		////////////////////////
		Create(_gravity);
		////////////////////////
	}



	/**
	 * When the constructor runs off the UI thread, m_bannerView stays null until this posted block
	 * runs. Calls posted later run after it, and each one checks for null first.
	 */
	@Override
	public void Create(final int _gravity)
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			m_bannerView = new BannerView(DevInfo._get().m_activity);

			// smart banner in portrait, fixed 320x50 otherwise
			if(DevInfo._get().mc_displayInfo._ORIENTATION == Configuration.ORIENTATION_PORTRAIT)
			{
				// The smart size with wrap-content height is used in portrait.
				m_bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_SMART);
				// In portrait the view is full width and as tall as its content.
				m_bannerViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			}
			else
			{
				m_bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
				// The height is the display's float banner height cast to int, so 50.7 becomes 50.
				m_bannerViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int)DevInfo._get().mc_displayInfo.GetBannerHeight_float());
			}
			m_bannerView.setLayoutParams(m_bannerViewLayoutParams);

			// The same params object is kept in m_bannerViewLayoutParams, so SetGravity can change
			// it later.
			DevInfo._get().m_activity.addContentView(m_bannerView,m_bannerViewLayoutParams);
			///////////////////////////////////////////
			SetGravity(_gravity);
			// This already runs on the UI thread, so SetGravity and Hide run at once. The banner
			// is placed, paused and GONE before the listener is set and before any Load.
			Hide();
			////////////////////
			m_bannerView.setAdListener(new AdListener()
			{
				@Override public void onAdLoaded()  { mi_onExampleAdUnit.OnLoaded();  }
				// Opening an ad and leaving the app are not reported.
				@Override public void onAdOpened()  { }
				@Override public void onAdFailed(int _errorCode)  { OnAdFailedToLoad(_errorCode); }
				@Override public void onAdLeave()   { }
				@Override public void onAdClicked() { mi_onExampleAdUnit.OnClicked(); }
				// A closed ad is reported as OnClosed.
				@Override public void onAdClosed()  { mi_onExampleAdUnit.OnClosed();  }
			});
			////////////////////
		}});
	}



	/**
	 * The HMS error code is passed on unchanged, and the same number is used to look up its text
	 * through EAdUnitLoadFailed.GetString.
	 */
	@Override protected void OnAdFailedToLoad(int _errorCode) { mi_onExampleAdUnit.OnFailedToLoad(_errorCode, EAdUnitLoadFailed.GetString(_errorCode)); }




	/**
	 * Same mapping as in the other banner: for example _TOP gives CENTER_HORIZONTAL | TOP, and any
	 * value not listed gives plain BOTTOM.
	 */
	private int GetConvertionGravity(int _gravity)
	{
		EGravity _name = EGravity.GetName(_gravity);
		switch (_name)
		{
			case _BOTTON:       return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			case _TOP_LEFT:     return Gravity.LEFT   | Gravity.TOP;
			case _TOP:          return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			case _TOP_RIGHT:    return Gravity.RIGHT  | Gravity.TOP;
			case _BOTTON_LEFT:  return Gravity.BOTTOM | Gravity.LEFT;
			case _BOTTON_RIGHT: return Gravity.BOTTOM | Gravity.RIGHT;
			default:            return Gravity.BOTTOM;
		}
	}



	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override public void OnAdDestroy() { mi_onExampleAdUnit.OnDestroy(); }





	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// set gravity example
	@Override
	public void SetGravity(final int _gravity)
	{
		DevInfo._get().m_activity.runOnUiThread(
				new Runnable() { @Override public void run() {
					// While the posted Create block has not run yet the field is null, and the
					// call does nothing.
					if (m_bannerView != null)
					{
						// The shared params object is changed and set again, so the banner moves.
						m_bannerViewLayoutParams.gravity = GetConvertionGravity(_gravity);
						m_bannerView.setLayoutParams(m_bannerViewLayoutParams);
					}
				}});
	}



	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Load(final String _adUnitId, int _indexPriority)
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			if (m_bannerView != null) {
				// Unlike the fixed id used by the other banner, this Load uses the id it is given,
				// and sets it again on every call.
				m_bannerView.setAdId(_adUnitId);
				// An AdParam with no options set.
				AdParam adParam = new AdParam.Builder().build();
				m_bannerView.loadAd(adParam);
			}
		}});
	}



	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Show(int _indexPriority)
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			if (m_bannerView != null)
			{
				m_bannerView.setVisibility(FrameLayout.VISIBLE);
				// Resumes the view, undoing the pause that Hide did.
				m_bannerView.resume();
				////////////////
				mi_onExampleAdUnit.OnShowing();
			}
		}});
	}


	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Hide()
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			if (m_bannerView != null)
			{
				// Paused before it is hidden, so a hidden banner does not stay active.
				m_bannerView.pause();
				m_bannerView.setVisibility(FrameLayout.GONE);
			}
		}});
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Destroy()
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			if (m_bannerView != null)
			{
				m_bannerView.destroy();
			}
		}});
	}


}
