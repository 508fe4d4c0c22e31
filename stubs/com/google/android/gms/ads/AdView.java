/* Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A blank banner: a load with an ad unit id answers loaded, without one invalid request. */
public class AdView extends View {
    private AdListener m_listener = new AdListener() {};
    private String m_adUnitId = "";
    private AdSize m_adSize = null;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        m_adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (m_adUnitId == null || m_adUnitId.isEmpty()) {
                    m_listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "no ad unit id"));
                } else {
                    m_listener.onAdLoaded();
                }
            }
        });
    }

    public void resume() {}

    public void pause() {}
}
