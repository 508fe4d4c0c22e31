/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final int m_returnCode;
    private final String m_inAppPurchaseData;
    private final String m_errMsg;

    public PurchaseResultInfo(int returnCode, String inAppPurchaseData, String errMsg) {
        m_returnCode = returnCode;
        m_inAppPurchaseData = inAppPurchaseData;
        m_errMsg = errMsg;
    }

    public int getReturnCode() {
        return m_returnCode;
    }

    public String getInAppPurchaseData() {
        return m_inAppPurchaseData;
    }

    /** The stand-in signs nothing. */
    public String getInAppDataSignature() {
        return "";
    }

    public String getErrMsg() {
        return m_errMsg;
    }
}
