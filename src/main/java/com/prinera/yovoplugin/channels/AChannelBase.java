package com.prinera.yovoplugin.channels;

/**
 * Holds the token that the channel's requests carry.
 */
public abstract class AChannelBase extends AChannel
{
	protected static String ms_authToken = "";

	public static void SetAuthToken(String _authToken)
	{
		ms_authToken = _authToken;
	}
}
