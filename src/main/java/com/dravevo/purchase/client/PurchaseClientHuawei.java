/*
 * Adapts Huawei in-app purchases to the plugin's purchase client. Init starts HuBridge and reports
 * readiness, and the Create methods fetch product details into the base class lists. The Buy
 * methods look a product up in those lists and pass its id and price to HuBridge.StartActivity.
 * Purchase results return through mi_purchaseResponse, which HuBridge receives in Init, and are
 * reported to YovoPurchase._get().mi_onClient. The Restore methods query owned purchases directly
 * through Iap and report each one as a completed buy, while the Create, Buy and consume methods
 * call HuBridge.get() and so depend on HuBridge having been set up.
 */
package com.dravevo.purchase.client;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.dravevo.huextra.HuBridge;
import com.dravevo.huextra.HuHelper;
import com.dravevo.huextra.IPurchaseResponse;
import com.dravevo.purchase.YovoPurchase;
import com.dravevo.purchase.common.YProduct;
import com.prinera.yovoplugin.PrineRa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class PurchaseClientHuawei extends PurchaseClient {
    /**
     * Static handle to the most recently constructed instance, assigned in the constructor.
     */
    public static PurchaseClientHuawei mc_this;
    public static String _TAG = "HUA_IN_";

    public PurchaseClientHuawei() {
        mc_this = this;
    }

    /**
     * Callback object handed to HuBridge.Init, through which HuBridge reports purchase-screen and
     * purchase-status events. The two error paths call OnBuyFailed with different last arguments
     * so they can be told apart: -98 for show errors and -97 for status errors.
     */
    public IPurchaseResponse mi_purchaseResponse = new IPurchaseResponse() {
        @Override
        public void OnBuyShowError(String productId, int resultCode, String resultMessage) {
            YovoPurchase._get().mi_onClient.OnBuyFailed(resultCode, resultMessage, -98);
        }

        @Override
        public void OnBuyStatusDone(int code, String productId, String orderId, Long purchaseToken,
                                    int purchaseState, String transactionId, String signature, long retTime) {
            // Status codes 0 and 1 both report a completed purchase through BuyProductDone; any
            // other code is dropped without notifying the client.
            switch (code) {
                case 0:
                    BuyProductDone(code, productId, orderId, purchaseToken, purchaseState, transactionId, signature, retTime);
                    break;
                case 1:
                    BuyProductDone(code, productId, orderId, purchaseToken, purchaseState, transactionId, signature, retTime);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void OnBuyStatusError(String productId, int code, int resultCode, String resultMessage) {
            YovoPurchase._get().mi_onClient.OnBuyFailed(resultCode, resultMessage, -97);
        }

        // A successful showing of the purchase screen is not forwarded; only status results and
        // errors reach the client.
        @Override
        public void OnBuyShowDone(int code, String productId) {

        }
    };

    @Override
    public void Init() {
        // If HuBridge already exists, the call is treated as a failure: the connection flag is
        // cleared, a crash error is logged and OnInit gets the retry flag from GetReTry, which is
        // always true here. A second Init call therefore reports failure instead of
        // reinitialising.
        if (HuBridge.get()!=null) {
            m_isBillingConnected = false;
            PrineRa.CrashError(getClass().getName(), "Init: ", "401", "HuBridge.get() != null");
            YovoPurchase._get().mi_onClient.OnInit(m_isBillingConnected, GetReTry(-2));
            return;
        }
        // On success the connection flag is set and OnInit(true, false) is reported; on failure
        // the exception message is logged and OnInit(false, true) is reported.
        HuBridge.Init(YovoPurchase._get().m_activity, mi_purchaseResponse,
                new OnSuccessListener<IsEnvReadyResult>() {
                    @Override
                    public void onSuccess(IsEnvReadyResult result) {
                        m_isBillingConnected = true;
                        YovoPurchase._get().mi_onClient.OnInit(m_isBillingConnected, false);
                    }
                },
                new OnFailureListener() {
                    public void onFailure(Exception e) {
                        m_isBillingConnected = false;
                        PrineRa.CrashError(getClass().getName(), "Init: onBillingSetupFinished", "401", "BillingResponseCode = " + e.getMessage());
                        YovoPurchase._get().mi_onClient.OnInit(m_isBillingConnected, GetReTry(-2));
                    }
                });
    }

    @Override
    public void ProductConsumeClear(String purchaseToken, boolean isSubscription) {
        // Consumes an owned purchase by its token, using a fixed developer challenge string.
        // Success is silent and failure is only logged, with the status code when the error is an
        // IapApiException, so the caller gets no result callback.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        req.setDeveloperChallenge("testConsume");
        HuBridge.get().GetBillingClient().consumeOwnedPurchase(req)
                .addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                    @Override
                    public void onSuccess(ConsumeOwnedPurchaseResult result) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            Log.e(_TAG, "ProductConsumeClear: fail... IapApiException returnCode: " + apiException.getStatusCode());
                        } else {
                            //Other external errors
                            Log.e(_TAG, "ProductConsumeClear: fail...  ::: " + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void CreateConsumable(final String[] productIds) {
        super.CreateConsumable(productIds);
        // Copies the ids into a mutable list and requests product details with type 0, the same
        // type number that BuyConsumable later passes to StartActivity.
        List<String> productList = new ArrayList<String>();
        productList.addAll(Arrays.asList(productIds));
        HuBridge.get().GetBillingClient().obtainProductInfo(HuHelper.CreateProductInfoReq(0, productList))
                .addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                    @Override
                    public void onSuccess(ProductInfoResult result) {
                        if (result != null && result.getProductInfoList() != null) {
                            for (ProductInfo prodDetails : result.getProductInfoList()) {
                                // Each returned ProductInfo is wrapped in a YProduct so the Buy
                                // methods can read it back with GetProductHuawei.
                                ml_productConsumable.add(new com.dravevo.purchase.common.YProduct(prodDetails));
                            }
                        }
                        // OnCreateProductFinish is called on both success and failure, so the
                        // client gets one finish callback per request. A null result or a null
                        // product list simply adds nothing.
                        YovoPurchase._get().mi_onClient.OnCreateProductFinish();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        PrineRa.CrashError(getClass().getName(),"CreateProductDetailsConsumable","401", e.getMessage());
                        YovoPurchase._get().mi_onClient.OnCreateProductFinish();
                    }
                });
    }

    @Override
    public void CreateNonConsumable(final String[] productIds) {
        super.CreateNonConsumable(productIds);
        List<String> productList = new ArrayList<String>();
        productList.addAll(Arrays.asList(productIds));
        // Same flow as CreateConsumable, but with type 1, filling ml_productNonConsumable for
        // BuyNonConsumable.
        HuBridge.get().GetBillingClient().obtainProductInfo(HuHelper.CreateProductInfoReq(1, productList))
                .addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                    @Override
                    public void onSuccess(ProductInfoResult result) {
                        if (result != null && result.getProductInfoList() != null) {
                            for (ProductInfo prodDetails : result.getProductInfoList()) {
                                ml_productNonConsumable.add(new YProduct(prodDetails));
                            }
                        }
                        YovoPurchase._get().mi_onClient.OnCreateProductFinish();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        PrineRa.CrashError(getClass().getName(),"CreateProductDetailsConsumable","401", e.getMessage());
                        YovoPurchase._get().mi_onClient.OnCreateProductFinish();
                    }
                });
    }

    @Override
    public void CreateSubscription(String[] productIds) {
        super.CreateSubscription(productIds);
        // No product details are requested for subscriptions here. The finish callback fires at
        // once, and this class adds nothing to ml_productSubscription.
        YovoPurchase._get().mi_onClient.OnCreateProductFinish();
    }

    @Override
    public void BuyConsumable(String productId) {
        ProductInfo _productInfo = null;
        // Takes the first cached product whose id contains productId as a substring. For example,
        // a request for "coins" would match "coins_100" if that entry comes first in the list.
        for(com.dravevo.purchase.common.YProduct item : ml_productConsumable){
            ProductInfo info = item.GetProductHuawei();
            if (info.getProductId().contains(productId)) {
                _productInfo = info;
                break;
            }
        }
        if (_productInfo != null) {
            // Type 0 and the product's original micro price go to StartActivity, and the result
            // later arrives through mi_purchaseResponse.
            HuBridge.get().StartActivity(0, productId, _productInfo.getOriginalMicroPrice());
        }
        else {
            PrineRa.CrashError(getClass().getName(),"BuyConsumable","402","_productInfo = null");
            // When nothing matches, the type number goes in the result-code slot and the product
            // id goes in the message slot, with -99 marking a product that was not found.
            YovoPurchase._get().mi_onClient.OnBuyFailed(0, productId, -99);
        }
    }

    @Override
    public void BuyNonConsumable(String productId) {
        ProductInfo _productInfo = null;
        // Same substring lookup as BuyConsumable, but over ml_productNonConsumable and with type
        // 1.
        for(com.dravevo.purchase.common.YProduct item : ml_productNonConsumable){
            ProductInfo info = item.GetProductHuawei();
            if (info.getProductId().contains(productId)) {
                _productInfo = info;
                break;
            }
        }
        if (_productInfo != null) {
            HuBridge.get().StartActivity(1, productId, _productInfo.getOriginalMicroPrice());
        }
        else {
            PrineRa.CrashError(getClass().getName(),"BuyNonConsumable","402","_productInfo = null");
            YovoPurchase._get().mi_onClient.OnBuyFailed(1, productId, -99);
        }
    }

    @Override
    public void BuySubscription(String productId, int weeks) {
        ProductInfo _productInfo = null;
        // Same substring lookup as BuyConsumable, over ml_productSubscription with type 2. The
        // weeks argument is not used.
        for(com.dravevo.purchase.common.YProduct item : ml_productSubscription){
            ProductInfo info = item.GetProductHuawei();
            if (info.getProductId().contains(productId)) {
                _productInfo = info;
                break;
            }
        }
        if (_productInfo != null) {
            HuBridge.get().StartActivity(2, productId, _productInfo.getOriginalMicroPrice());
        }
        else {
            PrineRa.CrashError(getClass().getName(),"BuySubscription","402","_productInfo = null");
            YovoPurchase._get().mi_onClient.OnBuyFailed(2, productId, -99);
        }
    }

    @Override
    protected boolean GetReTry(int billingCode) {
        // Returns true whatever billingCode is, so every failed Init report asks for a retry.
        return true;
    }

    @Override
    protected void RestoreConsumable() {
        // Step 1 : create OwnedPurchasesReq
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // Price type 0 selects consumables, matching the type used in CreateConsumable.
        req.setPriceType(0);
        // Step 2 : get consumables info
        Task<OwnedPurchasesResult> task = Iap.getIapClient(YovoPurchase._get().m_activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
                                      @Override
                                      public void onSuccess(OwnedPurchasesResult result) {
                                          // Step 3 : process the result in Task.
                                          if (result != null && result.getInAppPurchaseDataList() != null) {
                                              // Each entry is a JSON string parsed into
                                              // InAppPurchaseData and reported through OnBuyDone
                                              // with its purchase token and mapped state. A string
                                              // that fails to parse is logged and skipped, so the
                                              // remaining entries are still reported, and a null
                                              // result reports nothing.
                                              List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                                              for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                                                  String inAppPurchaseData = inAppPurchaseDataList.get(i);
                                                  try {
                                                      InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                                                      YovoPurchase._get().mi_onClient.OnBuyDone(inAppPurchaseDataBean.getProductId(), inAppPurchaseDataBean.getOrderID(), inAppPurchaseDataBean.getPurchaseToken(), GetPurchaseState(inAppPurchaseDataBean.getPurchaseState()));
                                                  } catch (JSONException e) {
                                                      Log.e(_TAG, "obtainOwnedPurchaseRecord, <<success>>");
                                                  }
                                              }
                                          }
                                      }
                                  })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failures produce no client callback.
                        if (e instanceof IapApiException) {
                            int returnCode = ((IapApiException) e).getStatusCode();
                        }
                    }
                });
    }

    @Override
    protected void RestoreNonConsumable() {
        // Step 1 : create OwnedPurchasesReq
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // Price type 1 selects non-consumables; the result handling is the same as in
        // RestoreConsumable.
        req.setPriceType(1);
        // Step 2 : get non-consumables info
        Task<OwnedPurchasesResult> task = Iap.getIapClient(YovoPurchase._get().m_activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
                                      @Override
                                      public void onSuccess(OwnedPurchasesResult result) {
                                          // Step 3 : process the result in Task.
                                          if (result != null && result.getInAppPurchaseDataList() != null) {
                                              List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                                              for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                                                  String inAppPurchaseData = inAppPurchaseDataList.get(i);
                                                  try {
                                                      InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                                                      YovoPurchase._get().mi_onClient.OnBuyDone(inAppPurchaseDataBean.getProductId(), inAppPurchaseDataBean.getOrderID(), inAppPurchaseDataBean.getPurchaseToken(), GetPurchaseState(inAppPurchaseDataBean.getPurchaseState()));
                                                  } catch (JSONException e) {
                                                      Log.e(_TAG, "obtainOwnedPurchaseRecord, <<success>>");
                                                  }
                                              }
                                          }
                                      }
                                  })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            int returnCode = ((IapApiException) e).getStatusCode();
                        }
                    }
                });
    }

    /**
     * Subscriptions are not restored; the method does nothing.
     */
    @Override
    protected void RestoreSubscription() {
    }

    private void BuyProductDone(int code, String productId, String orderId, Long purchaseToken, int purchaseState, String transactionId, String signature, long retTime ) {
        // Forwards productId, orderId and the mapped state, with transactionId passed in the token
        // position. The code, purchaseToken, signature and retTime arguments are not passed on.
        YovoPurchase._get().mi_onClient.OnBuyDone(productId, orderId, transactionId, GetPurchaseState(purchaseState));
    }

    // maps the Huawei purchase return code to the plugin's purchase state
    @Override
    protected int GetPurchaseState(int purchaseReturnCode) {
        // Huawei states 0 and 1 pass through unchanged and 2 becomes 3. Any other value, for
        // example -1, becomes 4, so a 2 is never returned from here.
        switch (purchaseReturnCode) {
            case 0: return  0;
            case 1: return  1;
            case 2: return  3;
            default: return  4;
        }
    }
}
