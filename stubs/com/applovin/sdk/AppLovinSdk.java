/* Stand-in for the AppLovin SDK (no registry here serves it): only what the plug-in calls. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk ms_instance = null;
    private static boolean ms_isInitialized = false;

    private final AppLovinAdService m_adService = new AppLovinAdService();

    public static void initializeSdk(Context context) {
        ms_isInitialized = true;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (ms_instance == null) {
            ms_instance = new AppLovinSdk();
        }
        return ms_instance;
    }

    public AppLovinAdService getAdService() {
        return m_adService;
    }
}
