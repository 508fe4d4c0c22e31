/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static Context ms_context = null;

    public static void initialize(Context context) {
        ms_context = context;
    }
}
