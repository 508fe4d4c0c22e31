/*
 * Shows a banner from the com.facebook.ads library inside a FrameLayout that sits on top of the
 * activity's content. The constructor picks a 50 or 90 high ad size from the display's banner
 * height and then calls Create. Create builds the hidden container and one AdListener that every
 * load shares. Load, Show, Hide, SetGravity and Destroy each post their work to the UI thread.
 * Load replaces the AdView inside the container, while Show and Hide only change the container's
 * visibility. Load results and clicks go back through mi_onExampleAdUnit, with error codes
 * converted by EAdUnitLoadFailed.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EContentRating;
import com.prinera.yovoplugin.enums.EGravity;

public class ExampleBanner_FACEBOOK extends ExampleBanner
{

	////////////////////////////////////////////////////////////////////////////////////////
	//										Data			
	////////////////////////////////////////////////////////////////////////////////////////
	
	FrameLayout 					m_adViewContainer = null;												// the ad container
	/**
	 * This is destroyed and replaced on every Load and set to null by Destroy.
	 */
	private AdView 					m_adView = null; 														// banner instance
	////////////////////////////
	private AdListener 				m_adListener  = null;													// listener
	/**
	 * Made in Create and kept for the life of the object, so SetGravity can change its gravity in
	 * place and set it on the container again.
	 */
	private FrameLayout.LayoutParams m_params = null; 														// layout params
	private EGravity                me_gravity;
	////////////////////////////
	private AdSize 					m_adSize = AdSize.BANNER_HEIGHT_50;
	/**
	 * This is set once in the constructor. Load ignores its own _adUnitId argument and always uses
	 * this value.
	 */
	private String 					m_adUnitId = "";
	////////////////////////////////////////////////////////////////////////////////////////
	//										Functions			
	////////////////////////////////////////////////////////////////////////////////////////

	public ExampleBanner_FACEBOOK(final IOnExampleAdUnit  _onExampleAdUnit, final String _adUnitId, final int _gravity)
	{
		super(_onExampleAdUnit);
		////////////////////////
		m_adUnitId = _adUnitId;
		// Only a banner height of exactly 50 gives the 50 size; any other value picks the 90 size,
		// so a height of 60 gives BANNER_HEIGHT_90.
		m_adSize   = DevInfo._get().mc_displayInfo._BANNER_HEIGHT == 50 ? AdSize.BANNER_HEIGHT_50 : AdSize.BANNER_HEIGHT_90;
		////////////////////////
		Create(_gravity);
		////////////////////////
	}


	/**
	 * Runs on the caller's thread, not through runOnUiThread, and adds the container straight
	 * away. The container starts GONE, so nothing appears until Show. The listener made here is
	 * reused by every later Load, because Load builds a new AdView each time but keeps this
	 * listener.
	 */
	@Override
	public void Create(int _gravity)
	{

		//******************************************************************************************************************************************

		// prepare
		m_adViewContainer = new FrameLayout(DevInfo._get().m_activity);
		// Full width with content height; only the gravity set below decides where the banner
		// sits.
		m_params 		  = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		///////////////////
		m_params.gravity = GetConvertionGravity(_gravity);
		///////////////////
		m_adViewContainer.setVisibility(FrameLayout.GONE);
		///////////////////
		DevInfo._get().m_activity.addContentView(m_adViewContainer, m_params);

		//******************************************************************************************************************************************

		m_adListener  = new AdListener()
		{
			// The library's error code is converted in OnAdFailedToLoad before it reaches the
			// callback.
			@Override public void onError(com.facebook.ads.Ad _ad, AdError _AdError) { OnAdFailedToLoad(_AdError.getErrorCode()); }
			@Override public void onAdLoaded(com.facebook.ads.Ad _ad)  { mi_onExampleAdUnit.OnLoaded(); }
			@Override public void onAdClicked(com.facebook.ads.Ad _ad) { mi_onExampleAdUnit.OnClicked(); }
			// Impressions are not passed on to mi_onExampleAdUnit.
			@Override public void onLoggingImpression(com.facebook.ads.Ad _ad) {}
		};
		//////////////////////////////////////////////////
	}




	@Override
	protected void OnAdFailedToLoad(int _errorCode)
	{
		// Maps the library's error code to the plugin's own code, then sends that code together
		// with its text.
		int _failed = EAdUnitLoadFailed.ConvertionFB(_errorCode);
		mi_onExampleAdUnit.OnFailedToLoad(_failed, EAdUnitLoadFailed.GetString(_failed));
	}




	/**
	 * Turns the int into an EGravity and then into Gravity flags; for example _TOP_RIGHT gives
	 * RIGHT | TOP. Any EGravity value not listed falls to plain BOTTOM.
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
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			if (m_adViewContainer != null)
			{
				// Rewrites the gravity on the shared params object and sets it again, so the
				// container is laid out in its new place.
				m_params.gravity = GetConvertionGravity(_gravity);
				m_adViewContainer.setLayoutParams(m_params);
			}
		}});
	}



	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Load(String _adUnitId, int _indexPriority)
	{
		// Posted to the UI thread, so several Load calls run one after another in the order they
		// were made.
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {

			// The previous banner is destroyed and taken out of the container before the new one.
			if (m_adView != null) { m_adView.destroy(); m_adViewContainer.removeView(m_adView); }

			// The unit id and the size both come from the constructor.
			m_adView = new AdView(DevInfo._get().m_activity,m_adUnitId, m_adSize);

			// Only the _CHILDREN content rating makes this extra call; every other rating adds the
			// view unchanged.
			if(DevInfo._get().me_contentRating == EContentRating._CHILDREN) m_adView.addStatesFromChildren();
			// The AdView goes into the container before loadAd, so a loaded banner appears as soon
			// as Show makes the container visible.
			m_adViewContainer.addView(m_adView);
			///////////////////////
			m_adView.loadAd(m_adView.buildLoadAdConfig().withAdListener(m_adListener).build());
		}});
	}



	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Show(int _indexPriority)
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			// Only the container's visibility changes here; Show does not wait for a load to
			// finish, and it reports OnShowing right away.
			if (m_adViewContainer != null)
			{
				m_adViewContainer.setVisibility(FrameLayout.VISIBLE);
				///////////////
				mi_onExampleAdUnit.OnShowing();
				/////////// 
			}
		}});
	}


	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Hide()
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			// Hide only sets GONE, so the AdView stays in the container with its loaded ad ready
			// for the next Show.
			if (m_adViewContainer != null) m_adViewContainer.setVisibility(FrameLayout.GONE);
		}});
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Destroy()
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
			// The AdView is destroyed and dropped, but the container stays in the layout, so a
			// later Load can build a new AdView inside it.
			if (m_adView != null)
			{
				m_adView.destroy();
				m_adView = null;
			}
		}});
	}


}
