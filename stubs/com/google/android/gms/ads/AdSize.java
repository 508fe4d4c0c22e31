/* Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int m_width;
    private final int m_height;

    private AdSize(int width, int height) {
        m_width = width;
        m_height = height;
    }

    /** A plain banner height: 50 dp on phones, 90 dp from 728 dp wide. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
