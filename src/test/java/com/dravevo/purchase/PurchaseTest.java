/*
 * Drives YovoPurchase in a Robolectric activity, with this class as its purchase client. Each
 * callback is recorded as text through Host, and tests wait for those strings. Setup connects the
 * store. Tests then create products and buy them by running the started HuPurchaseActivity. They
 * also restore or consume owned purchases.
 */
package com.dravevo.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravevo.huextra.HuPurchaseActivity;
import com.huawei.hms.iap.Iap;
import com.prinera.yovoplugin.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest implements IOnPurchaseClient {
    private Host host;
    private YovoPurchase purchase;
    private String lastToken;

    @Override public void OnInit(boolean connected, boolean retry) { host.On("OnInit " + connected + " " + retry); }
    @Override public void OnCreateProductFinish() { host.On("OnCreateProductFinish"); }
    @Override public void OnBuyFailed(int code, String message, int reason) { host.On("OnBuyFailed " + code + " " + message + " " + reason); }
    /**
     * The token is not in the event text, so it is kept aside for consuming later.
     */
    @Override public void OnBuyDone(String productId, String orderId, String token, int state) {
        lastToken = token;
        host.On("OnBuyDone " + productId + " " + state);
    }

    @Before
    public void startPurchases() throws Exception {
        // Host.Start resets the plug-in's singletons, so each test gets a fresh activity and
        // plug-in.
        host = Host.Start();
        purchase = new YovoPurchase(host.activity, this);
        purchase.Init();
        // Every test begins after the first Init has reported connected true and retry false.
        host.AwaitEvent("OnInit true false");
    }

    /** The store's purchase screen, started by the plug-in, runs and returns its outcome. */
    private void Checkout() throws Exception {
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        // Fails if the plug-in launched anything other than the purchase activity.
        assertEquals(HuPurchaseActivity.class.getName(), started.getComponent().getClassName());
        // setup takes the purchase activity through start-up with the started intent, letting it
        // produce its outcome.
        Robolectric.buildActivity(HuPurchaseActivity.class, started).setup();
    }

    @Test
    public void aSecondInitReportsTheError() throws Exception {
        purchase.Init();
        // A second Init on the same instance reports connected false and retry true.
        host.AwaitEvent("OnInit false true");
    }

    @Test
    public void anUnpaidBuyFailsWithTheStoresCancelCode() throws Exception {
        purchase.CreateConsumable(new String[] {"coins"});
        host.AwaitEvent("OnCreateProductFinish");
        purchase.BuyConsumable("coins");
        // peek leaves the intent queued, so Checkout can still take it with
        // getNextStartedActivity.
        host.Await(() -> shadowOf(host.activity).peekNextStartedActivity() != null);
        Checkout();
        // Without Iap.PayNextPurchase the checkout ends unpaid, and the failure carries 60000, the
        // message and -97.
        host.AwaitEvent("OnBuyFailed 60000 Purchase cancelled -97");
    }

    @Test
    public void aBuyOfAnUnknownProductFails() throws Exception {
        purchase.CreateNonConsumable(new String[] {"no_ads"});
        host.AwaitEvent("OnCreateProductFinish");
        purchase.BuyNonConsumable("gems");
        // A product never created fails with code 1, the product id as the message and -99, and no
        // checkout is run.
        host.AwaitEvent("OnBuyFailed 1 gems -99");
    }

    @Test
    public void aPaidPurchaseReachesTheGameUntilItIsConsumed() throws Exception {
        purchase.CreateConsumable(new String[] {"coins"});
        host.AwaitEvent("OnCreateProductFinish");
        // Makes the next checkout end paid.
        Iap.PayNextPurchase();
        purchase.BuyConsumable("coins");
        host.Await(() -> shadowOf(host.activity).peekNextStartedActivity() != null);
        Checkout();
        host.AwaitEvent("OnBuyDone coins 0");
        // Kept because ProductConsumeClear needs the purchase token.
        String coins = lastToken;

        Iap.AddOwnedPurchase(1, "no_ads");
        host.events.clear();
        purchase.Restore();
        // Restore reports both the paid consumable and the owned no_ads in no fixed order, so the
        // wait checks each by prefix.
        host.Await(() -> host.Has("OnBuyDone no_ads 0") && host.Has("OnBuyDone coins 0"));

        purchase.ProductConsumeClear(coins, false);
        // Runs the consume's main-looper work before the next Restore.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.events.clear();
        purchase.Restore();
        host.AwaitEvent("OnBuyDone no_ads 0");
        // Once consumed, coins no longer comes back from Restore.
        assertFalse(host.Has("OnBuyDone coins"));
    }
}
