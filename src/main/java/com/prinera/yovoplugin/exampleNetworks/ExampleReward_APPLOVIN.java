/*
 * Drives an AppLovin incentivized interstitial bound to the zone id given at construction and
 * relays its events to the IOnExampleAdUnit listener. The constructor stores the id and calls
 * Create, which builds the ad object only when the stored id is non-empty. Load and Show then run
 * on the activity's UI thread. Load preloads through that object and reports OnLoaded or
 * OnFailedToLoad; Show presents the ad once the SDK says it is ready, with reward, playback,
 * display and click listeners attached for that showing.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

import java.util.Map;

public class ExampleReward_APPLOVIN extends ExampleReward {
    private AppLovinIncentivizedInterstitial m_reward = null;
    private String m_adUnitId = "";

    public ExampleReward_APPLOVIN(IOnExampleAdUnit _onExampleAdUnit, String _adUnitId){
        super(_onExampleAdUnit);
        m_adUnitId = _adUnitId;
        Create(m_adUnitId);
    }
    @Override
    public void Create(String _adUnitId){
        // With an empty stored id no object is built and m_reward stays null, so each later Load
        // reports a failure instead of preloading.
        if(!m_adUnitId.isEmpty())
            m_reward = AppLovinIncentivizedInterstitial.create(m_adUnitId, AppLovinSdk.getInstance(DevInfo._get().m_activity));
    }
    /**
     * Starts a preload on m_reward and maps its two outcomes to OnLoaded and OnAdFailedToLoad;
     * callers must first check that m_reward is not null.
     */
    private void SetRewardCallback(){
        m_reward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                mi_onExampleAdUnit.OnLoaded();
            }

            @Override
            public void failedToReceiveAd(int _errorCode) {
                OnAdFailedToLoad(_errorCode);
            }
        });
    }
    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
        mi_onExampleAdUnit.OnFailedToLoad(_errorCode, EAdUnitLoadFailed.GetString(_errorCode));
    }
    @Override
    public void Load(String _adUnitId, int _timeToLoadFail){
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the interstitial adapters, Load has no check for an ad that is already
                // loaded, so every call asks the SDK to preload; a missing object is reported with
                // the code 11111.
                if(m_reward != null)
                    SetRewardCallback();
                else
                    OnAdFailedToLoad(11111);
            }
    });
    }
    @Override
    public void Show(int _timeToClose){
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isAdReadyToDisplay keeps Show from acting before a preload has succeeded; when
                // it is false the call does nothing and fires no callback.
                if(m_reward != null && m_reward.isAdReadyToDisplay()) {
                    // The validation, quota, rejection and decline callbacks report nothing, so
                    // the reward signal comes only from the playback listener below.
                    m_reward.show(DevInfo._get().m_activity, new AppLovinAdRewardListener() {
                        @Override
                        public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {

                        }
                        @Override
                        public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

                        }
                        @Override
                        public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

                        }
                        @Override
                        public void validationRequestFailed(AppLovinAd appLovinAd, int error) {

                        }
                        @Override
                        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

                        }
                    }, new AppLovinAdVideoPlaybackListener() {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                        }
                        @Override
                        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                            // The reward is reported only for a video watched to its end.
                            if(fullyWatched)
                                mi_onExampleAdUnit.OnRewarded();
                        }
                    }, new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            mi_onExampleAdUnit.OnShowing();
                        }
                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            // Hiding ends a showing with OnClosed then OnDestroy; m_reward is
                            // kept, so a later Load preloads on the same object.
                            mi_onExampleAdUnit.OnClosed();
                            mi_onExampleAdUnit.OnDestroy();
                        }
                    }, new AppLovinAdClickListener() {
                        @Override
                        public void adClicked(AppLovinAd appLovinAd) {
                            mi_onExampleAdUnit.OnClicked();
                        }
                    });
                }
            }
        });
    }

}
