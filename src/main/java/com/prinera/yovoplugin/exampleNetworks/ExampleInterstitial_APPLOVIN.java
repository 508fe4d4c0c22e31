/*
 * Adapts the AppLovin SDK's zone-based interstitial to the plugin's shared interstitial contract
 * and relays SDK events to the IOnExampleAdUnit listener held by the base class. Load records the
 * zone id and then, on the activity's UI thread, asks the ad service for the next ad of that zone
 * and keeps the received ad in m_loadedAd. Show builds a fresh dialog for that ad on the UI
 * thread, attaches display and click listeners, and then renders it. m_loadedAd is the state the
 * two calls share: it blocks repeat loads while set, and it is cleared when a load fails or the
 * shown ad is hidden.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

public class ExampleInterstitial_APPLOVIN extends ExampleInterstitial
{
    /**
     * Rebuilt on every Show that has an ad, so only the dialog from the latest Show is kept.
     */
    private AppLovinInterstitialAdDialog m_interstitial = null;
    private AppLovinAd m_loadedAd = null;
    private String m_adUnitId = "";

    public ExampleInterstitial_APPLOVIN(IOnExampleAdUnit _onExampleAdUnit) {
        super(_onExampleAdUnit);
    }

    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
        m_loadedAd = null;
        mi_onExampleAdUnit.OnFailedToLoad(_errorCode, EAdUnitLoadFailed.GetString(_errorCode));
    }

    @Override
    public void Load(String _adUnitId, int _timeToLoadFail) {
        // Kept in a field that the posted Runnable reads when it runs, so a queued run uses the id
        // from the most recent Load call.
        m_adUnitId = _adUnitId;
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad that is already held is not replaced, and this early return sends no
                // callback, so a repeat Load gets no second OnLoaded.
                if(m_loadedAd != null)
                    return;

                if(!m_adUnitId.isEmpty()){
                    AppLovinSdk.getInstance(DevInfo._get().m_activity).getAdService().loadNextAdForZoneId(m_adUnitId, new AppLovinAdLoadListener() {
                        @Override
                        public void adReceived(AppLovinAd appLovinAd) {
                            m_loadedAd = appLovinAd;
                            mi_onExampleAdUnit.OnLoaded();
                        }
                        @Override
                        public void failedToReceiveAd(int _errorCode) {
                            OnAdFailedToLoad(_errorCode);
                        }
                    });
                }
                else
                    OnAdFailedToLoad(11111);
            }
        });
    }

    @Override
    public void Show(int _timeToClose) {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(m_loadedAd != null){
                    m_interstitial = null;
                    m_interstitial = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(DevInfo._get().m_activity), DevInfo._get().m_activity);
                    m_interstitial.setAdDisplayListener(new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            mi_onExampleAdUnit.OnShowing();
                        }
                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            // Cleared before the callbacks, so the next Load requests a new ad
                            // instead of stopping at the check for an ad already held.
                            m_loadedAd = null;
                            mi_onExampleAdUnit.OnClosed();
                            mi_onExampleAdUnit.OnDestroy();
                        }
                    });
                    m_interstitial.setAdClickListener(new AppLovinAdClickListener() {
                        @Override
                        public void adClicked(AppLovinAd appLovinAd) {
                            mi_onExampleAdUnit.OnClicked();
                        }
                    });
                    m_interstitial.showAndRender(m_loadedAd);
                }
            }
        });
    }
}
