/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;

import java.lang.reflect.Method;

/**
 * A purchase intent's resolution: the stand-in's purchase screen, which shows nothing and returns
 * its outcome to the activity's onActivityResult on the main looper, as the system would.
 */
public class Status {
    private final int m_priceType;
    private final String m_productId;

    public Status(int priceType, String productId) {
        m_priceType = priceType;
        m_productId = productId;
    }

    public void startResolutionForResult(final Activity activity, final int requestCode) throws IntentSender.SendIntentException {
        final Intent data = IapClient.Checkout(m_priceType, m_productId);
        final int resultCode = data.getIntExtra("returnCode", -1) == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
