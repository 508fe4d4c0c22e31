/*
 * Base for a store's purchase client; YovoPurchase forwards each game call to one of these. It
 * holds a connection flag and one product list per kind, which the Create methods reset and
 * subclasses fill. Buying, consuming, starting and the per-kind restore steps are left to the
 * subclass. Restore runs the three restore steps in a fixed order.
 */
package com.dravevo.purchase.client;

import com.dravevo.purchase.common.YProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's purchase client: the products it knows and the calls that YovoPurchase forwards.
 */
public abstract class PurchaseClient {
    protected boolean m_isBillingConnected = false;
    /**
     * One list per product kind. The matching Create replaces the list rather than clearing it, so
     * a reference taken earlier keeps the old contents.
     */
    protected List<YProduct> ml_productConsumable = new ArrayList<YProduct>();
    protected List<YProduct> ml_productNonConsumable = new ArrayList<YProduct>();
    protected List<YProduct> ml_productSubscription = new ArrayList<YProduct>();

    public abstract void Init();

    public abstract void ProductConsumeClear(String purchaseToken, boolean isSubscription);

    // each Create starts its list afresh; the subclass fills it
    public void CreateConsumable(String[] productIds) {
        ml_productConsumable = new ArrayList<YProduct>();
    }

    public void CreateNonConsumable(String[] productIds) {
        ml_productNonConsumable = new ArrayList<YProduct>();
    }

    public void CreateSubscription(String[] productIds) {
        ml_productSubscription = new ArrayList<YProduct>();
    }

    public abstract void BuyConsumable(String productId);

    public abstract void BuyNonConsumable(String productId);

    public abstract void BuySubscription(String productId, int weeks);

    /**
     * Hands every owned purchase to the game again.
     */
    public void Restore() {
        // Consumables first, then non-consumables, then subscriptions; each step is the
        // subclass's.
        RestoreConsumable();
        RestoreNonConsumable();
        RestoreSubscription();
    }

    protected abstract boolean GetReTry(int billingCode);

    protected abstract void RestoreConsumable();

    protected abstract void RestoreNonConsumable();

    protected abstract void RestoreSubscription();

    protected abstract int GetPurchaseState(int purchaseReturnCode);
}
