/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean ms_hasUserConsent = false;
    private static boolean ms_isAgeRestrictedUser = false;

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        ms_hasUserConsent = hasUserConsent;
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        ms_isAgeRestrictedUser = isAgeRestrictedUser;
    }
}
