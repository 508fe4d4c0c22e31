/*
 * Entry point the game calls for purchases. The constructor records the activity and the game's
 * callbacks and registers itself as the instance _get returns. Init creates the store client, a
 * PurchaseClientHuawei, and starts it. Every other method forwards unchanged to that client, so
 * Init must come before any of them.
 */
package com.dravevo.purchase;

import android.app.Activity;

import com.dravevo.purchase.client.PurchaseClient;
import com.dravevo.purchase.client.PurchaseClientHuawei;

/**
 * The start that the game calls for purchases: it makes the store's client and forwards the
 * game's calls to it.
 */
public class YovoPurchase {
    /**
     * The most recently constructed instance.
     */
    private static YovoPurchase mc_this = null;

    public static YovoPurchase _get() {
        return mc_this;
    }

    public Activity m_activity;
    public IOnPurchaseClient mi_onClient;
    private PurchaseClient m_client = null;

    public YovoPurchase(Activity activity, IOnPurchaseClient onClient) {
        mc_this = this;
        m_activity = activity;
        mi_onClient = onClient;
    }

    public void Init() {
        // Each call makes a new client, dropping the previous one and the product lists it held.
        m_client = new PurchaseClientHuawei();
        m_client.Init();
    }

    public void CreateConsumable(String[] productIds) {
        m_client.CreateConsumable(productIds);
    }

    public void CreateNonConsumable(String[] productIds) {
        m_client.CreateNonConsumable(productIds);
    }

    public void CreateSubscription(String[] productIds) {
        m_client.CreateSubscription(productIds);
    }

    public void BuyConsumable(String productId) {
        m_client.BuyConsumable(productId);
    }

    public void BuyNonConsumable(String productId) {
        m_client.BuyNonConsumable(productId);
    }

    /**
     * weeks passes straight to the client.
     */
    public void BuySubscription(String productId, int weeks) {
        m_client.BuySubscription(productId, weeks);
    }

    public void ProductConsumeClear(String purchaseToken, boolean isSubscription) {
        m_client.ProductConsumeClear(purchaseToken, isSubscription);
    }

    public void Restore() {
        m_client.Restore();
    }
}
