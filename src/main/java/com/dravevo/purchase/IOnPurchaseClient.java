package com.dravevo.purchase;

/**
 * The game's purchase callbacks, handed in to YovoPurchase.
 */
public interface IOnPurchaseClient {
    void OnInit(boolean connected, boolean retry);

    void OnCreateProductFinish();

    void OnBuyFailed(int code, String message, int reason);

    /**
     * A paid or owned purchase; purchaseToken consumes it through YovoPurchase.ProductConsumeClear.
     */
    void OnBuyDone(String productId, String orderId, String purchaseToken, int purchaseState);
}
