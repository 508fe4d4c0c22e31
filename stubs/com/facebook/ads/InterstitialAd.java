/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.content.Context;

/** A show answers displayed, impression, then dismissed; a show of nothing loaded answers an error. */
public class InterstitialAd implements Ad {
    private final String m_placementId;
    private InterstitialAdListener m_listener = null;
    private boolean m_isLoaded = false;

    public InterstitialAd(Context context, String placementId) {
        m_placementId = placementId;
    }

    public class InterstitialLoadAdConfig {
        private InterstitialLoadAdConfig() {
        }
    }

    public class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            m_listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        Placement.Load(this, m_placementId, m_listener, new Runnable() {
            @Override
            public void run() {
                m_isLoaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return m_isLoaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        if (!m_isLoaded) {
            if (m_listener != null) {
                m_listener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Ad not loaded"));
            }
            return false;
        }
        m_isLoaded = false;
        m_listener.onInterstitialDisplayed(this);
        m_listener.onLoggingImpression(this);
        m_listener.onInterstitialDismissed(this);
        return true;
    }
}
