/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** A blank banner of the default zone. */
public class AppLovinAdView extends View {
    private AppLovinAdLoadListener m_loadListener = null;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        m_loadListener = listener;
    }

    /**
     * Ignores the listener here, so clicks are never reported; the AppLovin SDK calls it when the
     * banner is clicked.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAdForZoneId(null, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (m_loadListener != null) m_loadListener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (m_loadListener != null) m_loadListener.failedToReceiveAd(errorCode);
            }
        });
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {}
}
