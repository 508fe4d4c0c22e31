/*
 * Keeps a place for a banner from the Unity Ads library, but its load, show, hide, gravity and
 * destroy methods have empty bodies. The constructor stores the new instance and its callback in
 * static fields, so the newest instance replaces any earlier one there. Create only posts an empty
 * Runnable to the UI thread.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.view.View;

import com.unity3d.services.banners.IUnityBannerListener;
import com.prinera.yovoplugin.core.DevInfo;

public class ExampleBanner_UNITY_ADS extends ExampleBanner
{
    ////////////////////////////////////////////////////////////////////////////////////////
    //										Data
    ////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////
    public static View                          m_banner;
    private IUnityBannerListener                m_unityBannerListener;
    ////////////////////////////
    private static String                       m_placementId = "";
    /**
     * Static copy of the callback, set by each constructor and reachable without an instance.
     */
    public static IOnExampleAdUnit              mi_onExampleAdUnitStatic;
    /**
     * Points to the most recently constructed instance.
     */
    public static ExampleBanner_UNITY_ADS       m_bannerUnityAds;
    ////////////////////////////////////////////////////////////////////////////////////////
    //										Functions
    ////////////////////////////////////////////////////////////////////////////////////////
    public ExampleBanner_UNITY_ADS(final IOnExampleAdUnit _onExampleAdUnit, int _gravity)
    {
        super(_onExampleAdUnit);
        ////////////////////////
        m_bannerUnityAds = this;
        // Overwrites the static callback, so only the newest instance's callback stays reachable
        // here.
        mi_onExampleAdUnitStatic = _onExampleAdUnit;
        ////////////////////////
        Create(_gravity);
        ////////////////////////
    }




    @Override
    public void Create(final int _gravity)
    {
        // The posted Runnable has an empty body, so Create changes nothing.
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }






    /**
     * Load failures are not reported from this class.
     */
    @Override protected void OnAdFailedToLoad(int _errorCode) { }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override public void OnAdDestroy() { }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void SetGravity(int _gravity)
    {
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Load(String _adUnitId, int _indexPriority)
    {
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Show(int _indexPriority)
    {
    }




    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Hide()
    {
    }




    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Destroy()
    {
    }




}
