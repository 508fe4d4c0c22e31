/* Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.google.android.gms.ads;

public class AdError {
    private final int m_code;
    private final String m_message;

    public AdError(int code, String message) {
        m_code = code;
        m_message = message;
    }

    public int getCode() {
        return m_code;
    }

    public String getMessage() {
        return m_message;
    }
}
