/* Stand-in for the Huawei Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.huawei.hms.ads;

import android.content.Context;

/** A show answers opened, then closed. */
public class InterstitialAd {
    private AdListener m_listener = new AdListener();
    private String m_adId = "";
    private boolean m_isLoading = false;
    private boolean m_isLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public void setAdId(String adId) {
        m_adId = adId;
    }

    public boolean isLoading() {
        return m_isLoading;
    }

    public boolean isLoaded() {
        return m_isLoaded;
    }

    public void loadAd(AdParam param) {
        m_isLoading = true;
        AdParam.Load(m_adId, new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                m_isLoading = false;
                m_listener.onAdFailed(errorCode);
            }

            @Override
            public void onAdLoaded() {
                m_isLoading = false;
                m_isLoaded = true;
                m_listener.onAdLoaded();
            }
        });
    }

    public void show() {
        m_isLoaded = false;
        m_listener.onAdOpened();
        m_listener.onAdClosed();
    }
}
