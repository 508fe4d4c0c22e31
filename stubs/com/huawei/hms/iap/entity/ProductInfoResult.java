/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoResult {
    private final List<ProductInfo> m_productInfoList;

    public ProductInfoResult(List<ProductInfo> productInfoList) {
        m_productInfoList = productInfoList;
    }

    public List<ProductInfo> getProductInfoList() {
        return m_productInfoList;
    }
}
