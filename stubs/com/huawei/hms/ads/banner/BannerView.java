/* Stand-in for the Huawei Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;

/** A blank banner. */
public class BannerView extends View {
    private final InterstitialAd m_ad;

    public BannerView(Context context) {
        super(context);
        m_ad = new InterstitialAd(context);
    }

    public void setBannerAdSize(BannerAdSize size) {}

    public void setAdListener(AdListener listener) {
        m_ad.setAdListener(listener);
    }

    public void setAdId(String adId) {
        m_ad.setAdId(adId);
    }

    public void loadAd(AdParam param) {
        m_ad.loadAd(param);
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {}
}
