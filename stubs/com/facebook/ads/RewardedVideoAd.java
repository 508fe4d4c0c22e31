/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.content.Context;

/** A show answers impression, completed, then closed; a show of nothing loaded answers an error. */
public class RewardedVideoAd implements Ad {
    private final String m_placementId;
    private RewardedVideoAdListener m_listener = null;
    private boolean m_isLoaded = false;

    public RewardedVideoAd(Context context, String placementId) {
        m_placementId = placementId;
    }

    public class RewardedVideoLoadAdConfig {
        private RewardedVideoLoadAdConfig() {
        }
    }

    public class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            m_listener = listener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean failOnCacheFailure) {
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withRewardData(RewardData rewardData) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig();
        }
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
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
        m_listener.onLoggingImpression(this);
        m_listener.onRewardedVideoCompleted();
        m_listener.onRewardedVideoClosed();
        return true;
    }

    public void destroy() {
        m_isLoaded = false;
    }
}
