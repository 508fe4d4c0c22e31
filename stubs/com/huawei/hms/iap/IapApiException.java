/* Stand-in for Huawei IAP and its task library (no registry here serves them): only what the plug-in calls. */
package com.huawei.hms.iap;

public class IapApiException extends Exception {
    private final int m_statusCode;

    public IapApiException(int statusCode, String message) {
        super(message);
        m_statusCode = statusCode;
    }

    public int getStatusCode() {
        return m_statusCode;
    }
}
