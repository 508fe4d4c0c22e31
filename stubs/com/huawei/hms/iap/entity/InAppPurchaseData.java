/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject m_json;

    public InAppPurchaseData(String json) throws JSONException {
        m_json = new JSONObject(json);
    }

    public String getProductId() {
        return m_json.optString("productId");
    }

    public String getOrderID() {
        return m_json.optString("orderId");
    }

    public String getPurchaseToken() {
        return m_json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return m_json.optInt("purchaseState", -1);
    }

    public long getPurchaseTime() {
        return m_json.optLong("purchaseTime");
    }
}
