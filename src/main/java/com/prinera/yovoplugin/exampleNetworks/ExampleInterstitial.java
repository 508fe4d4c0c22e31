/*
 * Base class for full-screen ad wrappers. It keeps the constructor's callback in
 * mi_onExampleAdUnit, gives Create an empty default, and leaves loading, showing and failure
 * handling to subclasses.
 */
package com.prinera.yovoplugin.exampleNetworks;

public abstract class ExampleInterstitial
{
	// have interface for call back
	protected IOnExampleAdUnit mi_onExampleAdUnit = null;
	////////////////////////////////////
	public ExampleInterstitial(final IOnExampleAdUnit _onExampleAdUnit)
	{
		// have interface for call back
		mi_onExampleAdUnit = _onExampleAdUnit;
	}
	////////////////////////////////////
	public void Create()
	{}
	//////////////////////////////////////////////////////
	protected abstract void OnAdFailedToLoad(int _errorCode);
	public abstract void Load(String _adUnitId, int _timeToLoadFail);
	public abstract void Show(int _timeToClose);
}
