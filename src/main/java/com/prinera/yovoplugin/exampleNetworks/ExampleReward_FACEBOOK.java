/*
 * Shows an Audience Network rewarded video for the placement fixed at construction, with the class
 * itself registered as the ad's listener so SDK callbacks map straight onto IOnExampleAdUnit
 * calls. Load replaces m_reward with a new RewardedVideoAd whenever none is usable, then starts a
 * load configured with this listener and reward data. Show presents the ad on the UI thread only
 * once it is loaded and not invalidated. Closing destroys the current ad object before OnClosed
 * and OnDestroy are sent.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;

public class ExampleReward_FACEBOOK extends ExampleReward implements S2SRewardedVideoAdListener {
    private RewardedVideoAd m_reward = null;
    /**
     * Set only by the constructor, and Load builds each ad from this id.
     */
    private String m_adUnitId = "";
    public ExampleReward_FACEBOOK(IOnExampleAdUnit _onExampleAdUnit, String _adUnitId) {
        super(_onExampleAdUnit);
        m_adUnitId = _adUnitId;
    }
    @Override
    public void Create(String _adUnitId) {
    }
    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
        // Map the Facebook error code to the plugin's own code
        int err = EAdUnitLoadFailed.ConvertionFB(_errorCode);
        mi_onExampleAdUnit.OnFailedToLoad(err, EAdUnitLoadFailed.GetString(err));
    }
    @Override
    public void Load(String _adUnitId, int _timeToLoadFail){
                // Load runs on the caller's thread. A loaded ad is kept until it is invalidated,
                // and any other ad object is destroyed and replaced before a new request.
                if(m_reward != null) {
                    if (m_reward.isAdLoaded() && !m_reward.isAdInvalidated())
                        return;
                    m_reward.destroy();
                    m_reward = null;
                }
                m_reward = new RewardedVideoAd(DevInfo._get().m_activity, m_adUnitId);
                // Each request names this object as its listener, so every callback method below
                // receives the events of the ad built here.
                RewardedVideoAd.RewardedVideoLoadAdConfig config = m_reward.buildLoadAdConfig()
                        .withAdListener(this)
                        .withFailOnCacheFailureEnabled(true)
                        .withRewardData(new RewardData(
                                "YOUR_USER_ID",
                                "YOUR_REWARD",
                                10))
                        .build();
                m_reward.loadAd(config);
    }

    @Override
    public void Show(int _timeToClose){
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    // Check if ad is already expired or invalidated, and do not show ad if that is the case.
                    if(m_reward != null && m_reward.isAdLoaded()) {
                        if (m_reward.isAdInvalidated())
                            return;

                        m_reward.show();
                    }
            }
        });
    }

    @Override
    public void onRewardServerFailed() {

    }

    @Override
    public void onRewardServerSuccess() {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any SDK error, whether during loading or later, reaches the game as a load failure, with
        // the code converted by OnAdFailedToLoad.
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

    @Override
    public void onRewardedVideoCompleted() {
        // OnRewarded follows completion of the video; the server reward callbacks above send
        // nothing.
        mi_onExampleAdUnit.OnRewarded();
    }

    @Override
    public void onRewardedVideoClosed() {
        // The ad is destroyed before OnClosed and OnDestroy are sent, so it cannot be shown again,
        // and m_reward still holds the destroyed reference.
        m_reward.destroy();
        mi_onExampleAdUnit.OnClosed();
        mi_onExampleAdUnit.OnDestroy();
    }

}
