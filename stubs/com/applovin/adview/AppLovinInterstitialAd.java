/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    /** The dialog answers a show with displayed, then hidden. */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener m_displayListener = null;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                m_displayListener = listener;
            }

            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
                m_displayListener.adDisplayed(ad);
                m_displayListener.adHidden(ad);
            }
        };
    }
}
