/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * A rewarded ad of one zone: a show answers displayed, playback began and ended (watched whole
 * unless a test's UserClosesAt says otherwise), then hidden.
 */
public class AppLovinIncentivizedInterstitial {
    private static double ms_percentViewed = 100;
    private final String m_zoneId;
    private final AppLovinSdk m_sdk;
    private AppLovinAd m_ad = null;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        m_zoneId = zoneId;
        m_sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        m_sdk.getAdService().loadNextAdForZoneId(m_zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                m_ad = ad;
                listener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    /** The user closes the next video shown once this much of it has played. */
    public static void UserClosesAt(double percentViewed) {
        ms_percentViewed = percentViewed;
    }

    public boolean isAdReadyToDisplay() {
        return m_ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd ad = m_ad;
        m_ad = null;
        displayListener.adDisplayed(ad);
        playbackListener.videoPlaybackBegan(ad);
        double percentViewed = ms_percentViewed;
        ms_percentViewed = 100;
        playbackListener.videoPlaybackEnded(ad, percentViewed, percentViewed >= 100);
        displayListener.adHidden(ad);
    }
}
