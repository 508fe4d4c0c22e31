package com.dravevo.purchase.common;

import com.huawei.hms.iap.entity.ProductInfo;

/**
 * One product as the store describes it.
 */
public class YProduct {
    private final ProductInfo m_productHuawei;

    public YProduct(ProductInfo productInfo) {
        m_productHuawei = productInfo;
    }

    public ProductInfo GetProductHuawei() {
        return m_productHuawei;
    }
}
