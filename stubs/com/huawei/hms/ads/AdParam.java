/* Stand-in for the Huawei Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdParam {
    /** The SDK's code for a request without an ad id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }

    /** The stand-in's load: an ad id answers loaded on the main looper, none an invalid request. */
    static void Load(final String adId, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    listener.onAdFailed(ERROR_CODE_INVALID_REQUEST);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
