package com.dravevo.huextra;

/**
 * What HuBridge's purchase flow hands back: the purchase screen shown or not, then its outcome.
 */
public interface IPurchaseResponse {
    void OnBuyShowError(String productId, int resultCode, String resultMessage);

    void OnBuyShowDone(int code, String productId);

    void OnBuyStatusDone(int code, String productId, String orderId, Long purchaseToken,
                         int purchaseState, String transactionId, String signature, long retTime);

    void OnBuyStatusError(String productId, int code, int resultCode, String resultMessage);
}
