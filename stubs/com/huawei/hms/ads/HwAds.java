/* Stand-in for the Huawei Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    private static Context ms_context = null;

    public static void init(Context context) {
        ms_context = context;
    }
}
