/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.os.SystemClock;

/**
 * What the stand-in's full-screen ads share: one load, then one show; a show of nothing loaded
 * answers an error. A loaded ad is invalidated an hour after its load.
 */
abstract class FullScreenAd implements Ad {
    private final String m_placementId;
    protected boolean m_isLoaded = false;
    private long m_loadedAt = 0L;

    FullScreenAd(String placementId) {
        m_placementId = placementId;
    }

    abstract AdListener Listener();

    abstract void OnShow();

    void Load() {
        Placement.Load(this, m_placementId, Listener(), new Runnable() {
            @Override
            public void run() {
                m_isLoaded = true;
                m_loadedAt = SystemClock.elapsedRealtime();
            }
        });
    }

    public boolean isAdLoaded() {
        return m_isLoaded;
    }

    public boolean isAdInvalidated() {
        return m_isLoaded && SystemClock.elapsedRealtime() - m_loadedAt >= 60 * 60 * 1000L;
    }

    public boolean show() {
        if (!m_isLoaded) {
            if (Listener() != null) {
                Listener().onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Ad not loaded"));
            }
            return false;
        }
        m_isLoaded = false;
        OnShow();
        return true;
    }
}
