package com.prinera.yovoplugin;

/**
 * The game's callbacks, handed in to PrineRa.
 */
public interface IOnClient
{
	void OnRateApp(int _result);
	void OnCrashReport(String _crashDetails, String _error);
	void OnGetClientID(int _clientType, String _clientId, String _osVersion, String _bundleCode);
	void OnGetInstallRefferer(String _installRefferer);
}
