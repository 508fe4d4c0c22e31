/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status m_status;

    public PurchaseIntentResult(Status status) {
        m_status = status;
    }

    public Status getStatus() {
        return m_status;
    }
}
