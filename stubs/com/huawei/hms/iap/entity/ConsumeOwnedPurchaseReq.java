/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String m_purchaseToken = "";

    public void setPurchaseToken(String purchaseToken) {
        m_purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return m_purchaseToken;
    }

    public void setDeveloperChallenge(String developerChallenge) {
    }
}
