/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int m_priceType = 0;

    public void setPriceType(int priceType) {
        m_priceType = priceType;
    }

    public int getPriceType() {
        return m_priceType;
    }
}
