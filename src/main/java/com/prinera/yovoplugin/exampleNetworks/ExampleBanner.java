/*
 * Declares the banner operations each network subclass must supply: create at a gravity, load an
 * ad unit id into a priority slot, show or hide by slot, then destroy.
 */
package com.prinera.yovoplugin.exampleNetworks;

/**
 * Base for banner units. Subclasses report events through mi_onExampleAdUnit.
 */
public abstract class ExampleBanner
{
	protected IOnExampleAdUnit mi_onExampleAdUnit = null;

	public ExampleBanner(final IOnExampleAdUnit _onExampleAdUnit)
	{
		mi_onExampleAdUnit = _onExampleAdUnit;
	}

	public abstract void Create(int _gravity);
	protected abstract void OnAdFailedToLoad(int _errorCode);
	public abstract void OnAdDestroy();
	public abstract void SetGravity(int _gravity);
	/**
	 * NetworksTest loads slots 0 and 1 this way, then shows slot 0.
	 */
	public abstract void Load(String _adUnitId, int _indexPriority);
	public abstract void Show(int _indexPriority);
	public abstract void Hide();
	public abstract void Destroy();
}
