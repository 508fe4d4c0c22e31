/*
 * Needs HuBridge.Init and a successful StartActivity before it is started, because onCreate uses
 * the purchase status they kept.
 */
package com.dravevo.huextra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Holds the store's purchase screen for a result and hands the result to HuBridge.
 */
public class HuPurchaseActivity extends Activity {
    /**
     * Matches the result of the screen opened here; results under any other request code reach
     * only super.
     */
    private static final int _REQUEST_BUY = 4001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HuBridge.get().ShowPurchase(this, _REQUEST_BUY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == _REQUEST_BUY) {
            HuBridge.get().OnPurchaseResult(resultCode, data);
            finish();
        }
    }
}
