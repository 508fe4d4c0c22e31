/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static final List<String> ms_testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceIdHash) {
        ms_testDevices.add(deviceIdHash);
    }
}
