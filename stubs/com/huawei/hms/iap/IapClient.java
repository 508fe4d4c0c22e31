/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class IapClient {
    static boolean ms_payNext = false;
    // owned purchases: the JSON of each, by price type
    private static final List<List<String>> ms_owned = new ArrayList<List<String>>();

    static {
        for (int i = 0; i < 3; i++) ms_owned.add(new ArrayList<String>());
    }

    /** Records an owned purchase and returns its JSON. */
    static synchronized String Own(int priceType, String productId) {
        try {
            String json = new JSONObject()
                    .put("productId", productId)
                    .put("orderId", "order-" + UUID.randomUUID())
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseState", 0)
                    .put("purchaseTime", System.currentTimeMillis())
                    .toString();
            ms_owned.get(priceType).add(json);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchase screen's outcome: cancelled, or paid after PayNextPurchase. */
    public static synchronized Intent Checkout(int priceType, String productId) {
        Intent data = new Intent();
        if (ms_payNext) {
            ms_payNext = false;
            data.putExtra("returnCode", OrderStatusCode.ORDER_STATE_SUCCESS);
            data.putExtra("inAppPurchaseData", Own(priceType, productId));
        } else {
            data.putExtra("returnCode", OrderStatusCode.ORDER_STATE_CANCEL);
            data.putExtra("errMsg", "Purchase cancelled");
        }
        return data;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.Done(new IsEnvReadyResult());
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<ProductInfo>();
        for (String productId : req.getProductIds()) {
            products.add(new ProductInfo(productId, 990000L));
        }
        return Task.Done(new ProductInfoResult(products));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.Done(new PurchaseIntentResult(new Status(req.getPriceType(), req.getProductId())));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, null, "no result");
        }
        return new PurchaseResultInfo(data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("errMsg"));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        synchronized (IapClient.class) {
            for (List<String> owned : ms_owned) {
                for (String json : owned) {
                    if (json.contains("\"" + req.getPurchaseToken() + "\"")) {
                        owned.remove(json);
                        return Task.Done(new ConsumeOwnedPurchaseResult());
                    }
                }
            }
        }
        return Task.Failed(new IapApiException(OrderStatusCode.ORDER_STATE_FAILED, "not owned"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        synchronized (IapClient.class) {
            return Task.Done(new OwnedPurchasesResult(new ArrayList<String>(ms_owned.get(req.getPriceType()))));
        }
    }
}
