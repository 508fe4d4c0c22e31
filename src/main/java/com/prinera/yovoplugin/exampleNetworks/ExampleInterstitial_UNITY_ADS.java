/*
 * Fills the interstitial contract with no ad work: the constructor, Create, Load and Show each
 * post a Runnable with an empty body to the activity's UI thread. No request is made and the
 * listener is never called, whatever id or time is passed.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.core.DevInfo;

public class ExampleInterstitial_UNITY_ADS extends ExampleInterstitial
{
    public ExampleInterstitial_UNITY_ADS(IOnExampleAdUnit _onExampleAdUnit) {
        super(_onExampleAdUnit);
        Create();
    }
    @Override
    public void Create() {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void Load(String _adUnitId, int _timeToLoadFail) {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void Show(int _timeToClose) {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void OnAdFailedToLoad(int _errorCode) {
    }
}
