/* Stand-in for the Huawei Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdFailed(int errorCode) {}
    public void onAdLeave() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdImpression() {}
}
