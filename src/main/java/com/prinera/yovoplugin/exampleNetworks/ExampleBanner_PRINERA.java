/*
 * Wraps a YBanner made for the _CROSS_PROMOTION network, with the caller's IOnExampleAdUnit given
 * to it through AddListener. SetGravity, Show and Hide are posted to the UI thread, while Load
 * runs on the caller's thread. Gravity goes both to the YBanner and to the YBannerView singleton.
 * Create, Destroy and OnAdFailedToLoad have empty bodies, and OnAdDestroy passes OnDestroy to the
 * base class callback.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.enums.EGravity;
import com.prinera.yovoplugin.yovoImplementations.AdUnits.YBanner;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerView;

public class ExampleBanner_PRINERA extends ExampleBanner
{

    ////////////////////////////////////////////////////////////////////////////////////////
    //										Data
    ////////////////////////////////////////////////////////////////////////////////////////
    protected YBanner                    	m_banner = null;

    /**
     * _gravity is not used here; placement is set only through SetGravity.
     */
    public ExampleBanner_PRINERA(final IOnExampleAdUnit _onExampleAdUnit,EGravity _gravity)
    {
        super(_onExampleAdUnit);
        // The game passes the rule JSON as the unit id, as for game offers.
        m_banner = new YBanner(EAdNetworkType._CROSS_PROMOTION);
        // The YBanner reports to the same IOnExampleAdUnit that was passed to super.
        m_banner.AddListener(_onExampleAdUnit);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // set gravity example
    @Override
    public void SetGravity(final int _gravity)
    {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // m_banner.SetGravity takes no value. The gravity goes to the YBannerView
                // singleton.
                if (m_banner != null)  m_banner.SetGravity();
                YBannerView._get().SetGravity(_gravity);

            }
        });
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Load(String _adUnitId, int _ruleId)
    {
        // This runs on the caller's thread.
        m_banner.Load(_adUnitId, _ruleId);
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Show(int _indexPriority)
    {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
            // The fixed value 999 is passed. _indexPriority is not forwarded.
            if(m_banner != null) m_banner.Show(999);
        }});


    }




    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Hide()
    {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
            // Does nothing while m_banner is null.
            if (m_banner != null) m_banner.Hide();
        }});
        //////////////
    }



    /**
     * The only callback this class sends itself.
     */
    @Override public void OnAdDestroy() { mi_onExampleAdUnit.OnDestroy(); }
    @Override protected void OnAdFailedToLoad(int _errorCode) { }
    /**
     * Nothing is built here; the constructor already made the YBanner.
     */
    @Override
    public void Create(int _gravity) {

    }
    @Override public void Destroy() { }




}
