/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** A load for a zone answers an ad on the main looper; an empty zone id answers no fill. */
public class AppLovinAdService {
    /** The SDK's code for no fill. */
    public static final int NO_FILL = 204;

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (zoneId != null && zoneId.isEmpty()) {
                    listener.failedToReceiveAd(NO_FILL);
                } else {
                    listener.adReceived(new AppLovinAd() {});
                }
            }
        });
    }
}
