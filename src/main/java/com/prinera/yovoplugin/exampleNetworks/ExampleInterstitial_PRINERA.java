/*
 * Delegates cross-promotion interstitials to a YInterstitial built for the _CROSS_PROMOTION
 * network type, with the game's listener registered on it directly. This class forwards no events
 * of its own, and its Create and OnAdFailedToLoad are empty.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.yovoImplementations.AdUnits.YInterstitial;

public class ExampleInterstitial_PRINERA extends ExampleInterstitial {
    protected YInterstitial m_interstitial = null;

    public ExampleInterstitial_PRINERA(IOnExampleAdUnit _onExampleAdUnit)
    {
        super(_onExampleAdUnit);
        // The game passes the rule JSON as the unit id, as for game offers.
        m_interstitial = new YInterstitial(EAdNetworkType._CROSS_PROMOTION);
        m_interstitial.AddListener(_onExampleAdUnit);
    }

    @Override
    public void Load(String _adUnitId, int _ruleId) {
        // Both arguments pass through on the caller's thread, and the second reaches
        // YInterstitial.Load as its rule id.
        m_interstitial.Load(_adUnitId, _ruleId);
    }

    @Override
    public void Show(int _timeToClose) {
        // Only Show is moved onto the UI thread.
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_interstitial.Show(_timeToClose);
            }
        });
    }

    @Override
    public void Create() {
    }

    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
    }
}
