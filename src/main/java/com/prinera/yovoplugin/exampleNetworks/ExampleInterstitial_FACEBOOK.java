package com.prinera.yovoplugin.exampleNetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

/**
 * Audience Network interstitial. One listener is built in the constructor and reused for every
 * load; each load makes the ad object for the placement the game gives it.
 */
public class ExampleInterstitial_FACEBOOK extends  ExampleInterstitial
{
    private InterstitialAd m_interstitial = null;
    private InterstitialAdListener m_interstitialAdListener = null;

    public ExampleInterstitial_FACEBOOK(IOnExampleAdUnit _onExampleAdUnit)
    {
        super(_onExampleAdUnit);
        Create();
    }
    @Override
    public void Create() {
                m_interstitial = new InterstitialAd(DevInfo._get().m_activity, "");
                m_interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        mi_onExampleAdUnit.OnClosed();
                        mi_onExampleAdUnit.OnDestroy();
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Every error from this listener goes through OnAdFailedToLoad, whether it
                        // happens during load or during display.
                        OnAdFailedToLoad(adError.getErrorCode());
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        mi_onExampleAdUnit.OnLoaded();
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        mi_onExampleAdUnit.OnClicked();
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        mi_onExampleAdUnit.OnShowing();
                    }
                };
    }

    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
        // Map the Facebook error code to the plugin's own code
        int err = EAdUnitLoadFailed.ConvertionFB(_errorCode);
        mi_onExampleAdUnit.OnFailedToLoad(err, EAdUnitLoadFailed.GetString(err));
    }

    @Override
    public void Load(String _adUnitId, int _timeToLoadFail) {
        // Load runs on the caller's thread and asks for a new ad, for the placement given here,
        // only while none is loaded or the loaded one is invalidated. The listener is attached to
        // each request.
        if(!m_interstitial.isAdLoaded() || m_interstitial.isAdInvalidated()) {
            m_interstitial = new InterstitialAd(DevInfo._get().m_activity, _adUnitId);
            m_interstitial.loadAd(m_interstitial.buildLoadAdConfig().withAdListener(m_interstitialAdListener).build());
        }
    }

    @Override
    public void Show(int _timeToClose) {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Check if ad is already expired or invalidated, and do not show ad if that is the case.
                if(!m_interstitial.isAdInvalidated())
                    m_interstitial.show();
            }
        });
    }
}
