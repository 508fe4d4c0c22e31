/* Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static Context ms_context = null;

    public static void initialize(Context context) {
        ms_context = context;
    }
}
