/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
