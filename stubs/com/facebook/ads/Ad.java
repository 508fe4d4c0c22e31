/* Stand-in for the Audience Network SDK (no registry here serves it): only what the plug-in calls. */
package com.facebook.ads;

public interface Ad {
}
