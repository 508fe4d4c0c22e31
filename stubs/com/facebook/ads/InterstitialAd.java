/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.content.Context;

/** A show answers displayed, impression, then dismissed. */
public class InterstitialAd extends FullScreenAd {
    private InterstitialAdListener m_listener = null;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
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
        Load();
    }

    @Override
    AdListener Listener() {
        return m_listener;
    }

    /**
     * Fires displayed, impression and dismissed at once here; the real SDK opens a full-screen ad
     * and reports dismissed when the user closes it.
     */
    @Override
    void OnShow() {
        m_listener.onInterstitialDisplayed(this);
        m_listener.onLoggingImpression(this);
        m_listener.onInterstitialDismissed(this);
    }
}
