/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final int INTERNAL_ERROR_CODE = 2001;

    private final int m_errorCode;

    public AdError(int errorCode, String errorMessage) {
        m_errorCode = errorCode;
    }

    public int getErrorCode() {
        return m_errorCode;
    }
}
