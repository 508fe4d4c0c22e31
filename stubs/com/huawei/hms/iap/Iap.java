/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap;

import android.app.Activity;

/**
 * The stand-in's store answers unpaid: every purchase ends cancelled and nothing is owned. Only a
 * test's own call to PayNextPurchase or AddOwnedPurchase changes that.
 */
public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    /** For tests alone: the next purchase ends paid. */
    public static void PayNextPurchase() {
        IapClient.ms_payNext = true;
    }

    /** For tests alone: one more owned purchase of that price type. */
    public static void AddOwnedPurchase(int priceType, String productId) {
        IapClient.Own(priceType, productId);
    }
}
