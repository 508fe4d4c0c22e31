/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String m_productId;
    private final long m_originalMicroPrice;

    public ProductInfo(String productId, long originalMicroPrice) {
        m_productId = productId;
        m_originalMicroPrice = originalMicroPrice;
    }

    public String getProductId() {
        return m_productId;
    }

    public long getOriginalMicroPrice() {
        return m_originalMicroPrice;
    }
}
