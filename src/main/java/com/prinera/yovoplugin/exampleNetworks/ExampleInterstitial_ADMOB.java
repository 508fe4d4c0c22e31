/*
 * Loads and shows one Google Mobile Ads interstitial at a time. Load starts a request on the UI
 * thread only while no ad is held, and sends an npa extra taken from AdNetworkInit. The loaded ad
 * is stored in m_interstitial and OnLoaded is sent. Show attaches a full-screen callback and shows
 * the held ad. m_interstitial is cleared once the ad is shown, dismissed or fails to show, so the
 * next Load can fetch a new one.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prinera.yovoplugin.core.AdNetworkInit;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

public class ExampleInterstitial_ADMOB extends ExampleInterstitial
{
	////////////////////
	//       members 
	////////////////////
	private InterstitialAd m_interstitial = null;
	////////////////////////////////////

	public ExampleInterstitial_ADMOB(final IOnExampleAdUnit _onExampleAdUnit)
	{
		super(_onExampleAdUnit);
	}

	/**
	 * The Google error code is passed on unchanged, together with its text from EAdUnitLoadFailed.
	 */
	@Override protected void OnAdFailedToLoad(int _errorCode) {  mi_onExampleAdUnit.OnFailedToLoad(_errorCode, EAdUnitLoadFailed.GetString(_errorCode)); }
	@Override
	public void Load(final String _adUnitId, int _timeToLoadFail)
	{
		// While an ad is held, Load does nothing and sends no callback. This check runs on the
		// caller's thread, before the request is posted.
		if(m_interstitial == null)
		{
			DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
				Bundle extras = new Bundle();
				// The value from GetPersonalized is sent as the npa extra through AdMobAdapter.
				extras.putString("npa", AdNetworkInit._get().GetPersonalized());

				// _timeToLoadFail is not used; the request has no time limit of its own here.
				InterstitialAd.load(DevInfo._get().m_activity, _adUnitId,
						new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build(),
						new InterstitialAdLoadCallback() {
							@Override
							public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
							{
								m_interstitial = interstitialAd;
								mi_onExampleAdUnit.OnLoaded();
							}

							@Override
							public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
							{
								// Cleared so that a later Load passes the null check and tries
								// again.
								m_interstitial = null;
								OnAdFailedToLoad(loadAdError.getCode());
							}
						});
			}});
		}
	}

	@Override
	public void Show(int _timeToClose)
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {

			// Show with no loaded ad does nothing and sends no callback.
			if(m_interstitial != null)
			{
				m_interstitial.setFullScreenContentCallback(new FullScreenContentCallback()
				{
					@Override
					public void onAdDismissedFullScreenContent() {
						// Dismissal sends OnClosed and then OnDestroy, in that order.
						m_interstitial = null;
						mi_onExampleAdUnit.OnClosed();
						mi_onExampleAdUnit.OnDestroy();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// A failure to show reports the same way as a dismissal, OnClosed and then
						// OnDestroy, without any error code.
						m_interstitial = null;
						mi_onExampleAdUnit.OnClosed();
						mi_onExampleAdUnit.OnDestroy();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Cleared as soon as the ad is on screen, so a Load made while it is
						// showing can already fetch the next ad.
						m_interstitial = null;
						mi_onExampleAdUnit.OnShowing();
					}
				});
				m_interstitial.show(DevInfo._get().m_activity);
			}
		}});
	}


}
