/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoReq {
    private int m_priceType = 0;
    private List<String> m_productIds = null;

    public void setPriceType(int priceType) {
        m_priceType = priceType;
    }

    public void setProductIds(List<String> productIds) {
        m_productIds = productIds;
    }

    public List<String> getProductIds() {
        return m_productIds;
    }
}
