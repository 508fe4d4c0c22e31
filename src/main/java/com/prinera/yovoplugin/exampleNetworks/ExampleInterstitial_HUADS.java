/*
 * Wraps the Huawei Ads interstitial around one ad object, made in the constructor with a single
 * listener that maps its events onto the IOnExampleAdUnit calls. Load and Show both run on the
 * activity's UI thread and rely on the object's own isLoading and isLoaded flags, with no state of
 * their own. The ad unit id is set on the object at each accepted load, so the same object serves
 * whichever id the latest accepted Load gave it. A shown ad reports OnShowing, any clicks, and
 * then OnClosed followed by OnDestroy.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

public class ExampleInterstitial_HUADS extends ExampleInterstitial
{
    private InterstitialAd m_interstitial = null;

    public ExampleInterstitial_HUADS(IOnExampleAdUnit _onExampleAdUnit) {
        super(_onExampleAdUnit);
        Create();
    }
    @Override
    public void Create() {
                m_interstitial = new InterstitialAd(DevInfo._get().m_activity);
                // The listener is set once here and stays in place across loads, because Load
                // reuses this object rather than making a new one.
                m_interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mi_onExampleAdUnit.OnLoaded();
                    }
                    @Override
                    public void onAdFailed(int _errorCode) {
                        OnAdFailedToLoad(_errorCode);
                    }
                    @Override
                    public void onAdOpened() {
                        mi_onExampleAdUnit.OnShowing();
                    }
                    @Override
                    public void onAdClicked() {
                        mi_onExampleAdUnit.OnClicked();
                    }
                    // Leaving the app and impressions are not forwarded; OnShowing comes from
                    // onAdOpened instead.
                    @Override
                    public void onAdLeave() {
                    }
                    @Override
                    public void onAdClosed() {
                        mi_onExampleAdUnit.OnClosed();
                        mi_onExampleAdUnit.OnDestroy();
                    }
                    @Override
                    public void onAdImpression() {
                    }
                });
    }

    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
        mi_onExampleAdUnit.OnFailedToLoad(_errorCode, EAdUnitLoadFailed.GetString(_errorCode));
    }

    @Override
    public void Load(String _adUnitId, int _timeToLoadFail) {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Start a new load only when no ad is loading or loaded
                if(!m_interstitial.isLoading() && !m_interstitial.isLoaded()) {
                    // setAdId runs only for an accepted load; a call made while an ad is loading
                    // or loaded changes nothing, so its id is not applied and no callback follows.
                    m_interstitial.setAdId(_adUnitId);
                    AdParam adParam = new AdParam.Builder().build();
                    m_interstitial.loadAd(adParam);
                }
            }
        });
    }

    @Override
    public void Show(int _timeToClose) {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show only an ad that has finished loading
                if (m_interstitial != null && m_interstitial.isLoaded())
                    m_interstitial.show();
            }
        });
    }
}
