/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.content.Context;

/** A show answers impression, completed, then closed. */
public class RewardedVideoAd extends FullScreenAd {
    private RewardedVideoAdListener m_listener = null;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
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
        Load();
    }

    @Override
    AdListener Listener() {
        return m_listener;
    }

    @Override
    void OnShow() {
        m_listener.onLoggingImpression(this);
        m_listener.onRewardedVideoCompleted();
        m_listener.onRewardedVideoClosed();
    }

    public void destroy() {
        m_isLoaded = false;
    }
}
