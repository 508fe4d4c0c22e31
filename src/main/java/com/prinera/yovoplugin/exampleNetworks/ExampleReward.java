/*
 * Declares the rewarded operations each network subclass must supply: create for an ad unit id,
 * load with a fail time, and show with a close time.
 */
package com.prinera.yovoplugin.exampleNetworks;

/**
 * Base for rewarded units. Subclasses report events through mi_onExampleAdUnit.
 */
public abstract class ExampleReward
{
	protected IOnExampleAdUnit mi_onExampleAdUnit = null;

	public ExampleReward(final IOnExampleAdUnit _onExampleAdUnit)
	{
		mi_onExampleAdUnit = _onExampleAdUnit;
	}

	public abstract void Create(String _adUnitId);
	protected abstract void OnAdFailedToLoad(int _errorCode);
	public abstract void Load(String _adUnitId, int _timeToLoadFail);
	public abstract void Show(int _timeToClose);
}
