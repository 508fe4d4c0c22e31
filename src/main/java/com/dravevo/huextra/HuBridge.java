/*
 * Wraps the Huawei IAP client and runs one purchase at a time across two activities. Init makes
 * the single instance and asks IAP whether the environment is ready, reporting to the caller's
 * listeners. StartActivity asks for a purchase intent. On success it keeps the intent's status and
 * the product id, then starts HuPurchaseActivity, whose onCreate calls ShowPurchase to open the
 * store screen and whose onActivityResult calls OnPurchaseResult. Each outcome goes to the
 * IPurchaseResponse given to Init. A second StartActivity before the first result overwrites the
 * kept status and product id.
 */
package com.dravevo.huextra;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

/**
 * The one bridge to Huawei IAP: its client and the purchase flow, whose screen HuPurchaseActivity
 * starts for a result.
 */
public class HuBridge {
    /**
     * Replaced on every Init. get returns null until Init has run, so HuPurchaseActivity depends
     * on Init being called first.
     */
    private static HuBridge mc_this = null;

    public static HuBridge get() {
        return mc_this;
    }

    private final Activity m_activity;
    private final IPurchaseResponse mi_purchaseResponse;
    private final IapClient m_iapClient;
    /**
     * Set by a successful StartActivity and read by ShowPurchase and OnPurchaseResult; null until
     * then.
     */
    private Status m_purchaseStatus = null;
    private String m_purchaseProductId = "";

    private HuBridge(Activity activity, IPurchaseResponse purchaseResponse) {
        m_activity = activity;
        mi_purchaseResponse = purchaseResponse;
        m_iapClient = Iap.getIapClient(activity);
    }

    public static void Init(Activity activity, IPurchaseResponse purchaseResponse,
                            OnSuccessListener<IsEnvReadyResult> onReady, OnFailureListener onFailure) {
        mc_this = new HuBridge(activity, purchaseResponse);
        // The instance is assigned before the readiness check starts, so get already returns it
        // inside onReady and onFailure.
        mc_this.m_iapClient.isEnvReady().addOnSuccessListener(onReady).addOnFailureListener(onFailure);
    }

    public IapClient GetBillingClient() {
        return m_iapClient;
    }

    /**
     * priceType: 0 consumable, 1 non-consumable, 2 subscription.
     */
    public void StartActivity(int priceType, final String productId, long microPrice) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setPriceType(priceType);
        req.setProductId(productId);
        m_iapClient.createPurchaseIntent(req)
                .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        // Kept for ShowPurchase, which runs later on the new activity; the
                        // activity is started only after this is set.
                        m_purchaseStatus = result.getStatus();
                        m_purchaseProductId = productId;
                        m_activity.startActivity(new Intent(m_activity, HuPurchaseActivity.class));
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only IapApiException carries a status code; any other failure is
                        // reported with -1.
                        int code = e instanceof IapApiException ? ((IapApiException) e).getStatusCode() : -1;
                        mi_purchaseResponse.OnBuyShowError(productId, code, e.getMessage());
                    }
                });
    }

    // HuPurchaseActivity, once created, shows the store's purchase screen
    void ShowPurchase(Activity activity, int requestCode) {
        try {
            // Opens the store screen; its result arrives in the given activity's onActivityResult
            // under requestCode.
            m_purchaseStatus.startResolutionForResult(activity, requestCode);
            mi_purchaseResponse.OnBuyShowDone(0, m_purchaseProductId);
        } catch (Exception e) {
            // If the screen can't be opened, the holder activity is closed at once, since no
            // result will come to finish it.
            mi_purchaseResponse.OnBuyShowError(m_purchaseProductId, -1, e.getMessage());
            activity.finish();
        }
    }

    // the purchase screen's result, as IAP parses it
    void OnPurchaseResult(int resultCode, Intent data) {
        PurchaseResultInfo info = m_iapClient.parsePurchaseResultInfoFromIntent(data);
        // Any code but success is reported with both the activity's resultCode and IAP's own
        // return code and message.
        if (info.getReturnCode() != OrderStatusCode.ORDER_STATE_SUCCESS) {
            mi_purchaseResponse.OnBuyStatusError(m_purchaseProductId, resultCode, info.getReturnCode(), info.getErrMsg());
            return;
        }
        try {
            // Parses the purchase JSON; malformed data throws JSONException and is reported as
            // ORDER_STATE_FAILED below.
            InAppPurchaseData purchase = new InAppPurchaseData(info.getInAppPurchaseData());
            // IAP's token is a string: it travels as the transaction id, the Long slot has the
            // purchase time
            mi_purchaseResponse.OnBuyStatusDone(info.getReturnCode(), purchase.getProductId(), purchase.getOrderID(),
                    purchase.getPurchaseTime(), purchase.getPurchaseState(), purchase.getPurchaseToken(),
                    info.getInAppDataSignature(), System.currentTimeMillis());
        } catch (JSONException e) {
            mi_purchaseResponse.OnBuyStatusError(m_purchaseProductId, resultCode, OrderStatusCode.ORDER_STATE_FAILED, e.getMessage());
        }
    }
}
