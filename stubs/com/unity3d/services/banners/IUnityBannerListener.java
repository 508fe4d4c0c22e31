/* Stand-in for the Unity Ads SDK (no registry here serves it): the plug-in only names this type. */
package com.unity3d.services.banners;

public interface IUnityBannerListener {
}
