package com.prinera.yovoplugin.exampleNetworks;

/**
 * The game's callbacks for one ad unit.
 */
public interface IOnExampleAdUnit
{
	void OnCrossData(int _ruleId, int _yovoAdId);
	void OnFailedToLoad(int _errorCode, String _error);
	void OnLoaded();
	void OnShowing();
	void OnClosed();
	void OnDestroy();
	void OnClicked();
	void OnRewarded();
}
