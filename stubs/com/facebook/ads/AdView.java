/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A blank banner. */
public class AdView extends FrameLayout implements Ad {
    private final String m_placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        m_placementId = placementId;
    }

    public class AdViewLoadConfig {
        private final AdListener m_listener;

        private AdViewLoadConfig(AdListener listener) {
            m_listener = listener;
        }
    }

    public class AdViewLoadConfigBuilder {
        private AdListener m_listener = null;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            m_listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(m_listener);
        }
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        Placement.Load(this, m_placementId, config.m_listener, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Does nothing in this stub, whereas the Audience Network SDK releases the banner's resources
     * here.
     */
    public void destroy() {
    }
}
