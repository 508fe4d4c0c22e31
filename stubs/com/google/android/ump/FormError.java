/* Stand-in for the User Messaging Platform SDK (no registry here serves it): consent is never required and no form is available. */
package com.google.android.ump;

public class FormError {
    private final String m_message;

    public FormError(int errorCode, String message) {
        m_message = message;
    }

    public String getMessage() {
        return m_message;
    }
}
