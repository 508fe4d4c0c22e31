/*
 * Callback that YInterstitialView fires after its close control finishes the activity.
 */
package com.prinera.yovoplugin.yovoImplementations.view;

public interface IOnView
{
	void Closed();
}
