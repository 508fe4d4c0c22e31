/*
 * Uses the banner interface for a YGameTop of the _GAME_OFFERS network, with the caller's
 * IOnExampleAdUnit given to it through AddListener. Load goes straight to YGameTop on the caller's
 * thread. SetGravity goes to the YGameTopView singleton rather than to this object. Show and Hide
 * are posted to the UI thread. Create, Destroy, OnAdDestroy and OnAdFailedToLoad do nothing.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.yovoImplementations.AdUnits.YGameTop;
import com.prinera.yovoplugin.yovoImplementations.view.YGameTopView;

public class ExampleGameTop_GAME_OFFERS extends ExampleBanner
{

    ////////////////////////////////////////////////////////////////////////////////////////
    //										Data
    ////////////////////////////////////////////////////////////////////////////////////////

    private YGameTop                   m_gameTop = null;
    ////////////////////////////////////////////////////////////////////////////////////////
    //										Functions
    ////////////////////////////////////////////////////////////////////////////////////////

    public ExampleGameTop_GAME_OFFERS(final IOnExampleAdUnit _onExampleAdUnit, int _gravity)
    {
        super(_onExampleAdUnit);
        ////////////////////////
        m_gameTop = new YGameTop(EAdNetworkType._GAME_OFFERS);
        // Load, show and failure events reach the caller through the YGameTop, not through this
        // class.
        m_gameTop.AddListener(_onExampleAdUnit);
        ////////////////////////
    }

    /**
     * Nothing is built here; the constructor already made the YGameTop, and _gravity is not used.
     */
    @Override public void Create(int _gravity) { }

    @Override protected void OnAdFailedToLoad(int _errorCode) {  }




    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override public void OnAdDestroy() {  }





    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // set gravity example
    @Override
    public void SetGravity(int _gravity)
    {
        // Not posted to the UI thread, unlike Show and Hide, so it runs on the caller's thread.
        YGameTopView._get().SetGravity(_gravity);


    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Load(String _adUnitId, int _ruleId)
    {
        // Both arguments are passed on unchanged, on the caller's thread.
        m_gameTop.Load(_adUnitId, _ruleId);
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Show(int _indexPriority)
    {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
            // The fixed value 999 is passed. _indexPriority is not forwarded.
            if (m_gameTop != null)  m_gameTop.Show(999);
        }});
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Hide()
    {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() { @Override public void run() {
            // Does nothing while m_gameTop is null.
            if (m_gameTop != null) m_gameTop.Hide();
        }});
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void Destroy()
    {
    }


}
