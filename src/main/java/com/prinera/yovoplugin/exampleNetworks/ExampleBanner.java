package com.prinera.yovoplugin.exampleNetworks;

/**
 * Base for banner units. Subclasses report events through mi_onExampleAdUnit.
 */
public abstract class ExampleBanner
{
	protected IOnExampleAdUnit mi_onExampleAdUnit = null;

	public ExampleBanner(final IOnExampleAdUnit _mi_onExampleAdUnit)
	{
		mi_onExampleAdUnit = _mi_onExampleAdUnit;
	}

	public abstract void Create(int _gravity);
	protected abstract void OnAdFailedToLoad(int _errorCode);
	public abstract void OnAdDestroy();
	public abstract void SetGravity(int _gravity);
	public abstract void Load(String adUnitId, int value);
	public abstract void Show(int value);
	public abstract void Hide();
	public abstract void Destroy();
}
