/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-in's ads share: a load with a placement id answers loaded on the main looper,
 * one without answers no fill.
 */
class Placement {
    static void Load(final Ad ad, final String placementId, final AdListener listener, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No placement id"));
                } else {
                    onLoaded.run();
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
