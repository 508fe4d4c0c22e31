/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/** A finished task: its listeners are called on the main looper. */
public class Task<T> {
    private final T m_result;
    private final Exception m_exception;

    private Task(T result, Exception exception) {
        m_result = result;
        m_exception = exception;
    }

    public static <T> Task<T> Done(T result) {
        return new Task<T>(result, null);
    }

    public static <T> Task<T> Failed(Exception exception) {
        return new Task<T>(null, exception);
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<T> listener) {
        if (m_exception == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(m_result);
                }
            });
        }
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        if (m_exception != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(m_exception);
                }
            });
        }
        return this;
    }
}
