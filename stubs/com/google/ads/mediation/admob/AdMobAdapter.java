/* Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the plug-in calls. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
