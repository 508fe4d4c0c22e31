/*
 * Loads and shows a Google Mobile Ads rewarded ad and reports load results, display, reward, close
 * and destroy to the IOnExampleAdUnit listener. Load builds a request that carries a consent value
 * from AdNetworkInit and, on the UI thread, loads the ad into m_reward. Show attaches the
 * full-screen callbacks and the reward listener to that ad and presents it. m_reward is the state
 * both calls share: non-null means an ad is ready, and it is cleared when a load fails or when the
 * ad is dismissed or fails to show, which lets the next Load request again.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.prinera.yovoplugin.core.AdNetworkInit;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

public class ExampleReward_ADMOB extends ExampleReward {
    private RewardedAd m_reward = null;
    /**
     * Written by Load before it posts, so the Runnable reads the latest id even when several Loads
     * are queued.
     */
    private String m_adUnitId = "";
    public ExampleReward_ADMOB (IOnExampleAdUnit _onExampleAdUnit){
        super(_onExampleAdUnit);
    }
    @Override
    public void Create(String _adUnitId){
    }
    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
        mi_onExampleAdUnit.OnFailedToLoad(_errorCode, EAdUnitLoadFailed.GetString(_errorCode));
    }
    @Override
    public void Load(String _adUnitId, int _timeToLoadFail){
        m_adUnitId = _adUnitId;
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While an ad is held, Load does nothing and sends no callback; a new request is
                // made only after m_reward has been cleared.
                if(m_reward == null) {
                    Bundle extras = new Bundle();

                    // The AdMob adapter reads the npa extra to choose non-personalized ads; its
                    // string value comes from AdNetworkInit.
                    extras.putString("npa", AdNetworkInit._get().GetPersonalized());
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    RewardedAd.load(DevInfo._get().m_activity, m_adUnitId,
                            adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                    m_reward = rewardedAd;
                                    mi_onExampleAdUnit.OnLoaded();
                                }
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    m_reward = null;
                                    OnAdFailedToLoad(loadAdError.getCode());
                                }
                            });
                }
            }
        });
    }
    @Override
    public void Show(int _timeToClose){
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(m_reward != null) {
                    // The callback is set on each Show, just before show is called, so it covers
                    // this presentation of the held ad.
                    m_reward.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            mi_onExampleAdUnit.OnShowing();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show is reported as a close, so the caller sees the same
                            // OnClosed then OnDestroy pair as after a normal dismissal, and the
                            // next Load can request a new ad.
                            m_reward = null;
                            mi_onExampleAdUnit.OnClosed();
                            mi_onExampleAdUnit.OnDestroy();
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            m_reward = null;
                            mi_onExampleAdUnit.OnClosed();
                            mi_onExampleAdUnit.OnDestroy();
                        }
                    });
                    m_reward.show(DevInfo._get().m_activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            mi_onExampleAdUnit.OnRewarded();
                        }
                    });
                }
            }
        });
    }
}
