package com.prinera.yovoplugin.core;

import android.graphics.Bitmap;

import com.prinera.yovoplugin.enums.EAdNetworkType;

import org.json.JSONObject;

/**
 * One ad, read from a JSON object such as
 * {"id": 7, "title": "Game", "icon": "https://x/i.png", "screen": "https://x/s.png", "click": "https://x/app"}.
 * An image or click URL that starts with '/' is joined to the domain set for it by SetUrlDomins.
 */
public class BlockInfo
{
	private static String ms_domainIcon = "";
	private static String ms_domainScreen = "";
	private static String ms_domainClick = "";

	/**
	 * The domains of the icon, screen and click URLs, in that order.
	 */
	public static void SetUrlDomins(String _icon, String _screen, String _click)
	{
		ms_domainIcon = _icon;
		ms_domainScreen = _screen;
		ms_domainClick = _click;
	}

	private int m_yovoAdId = -1;
	private String m_title = "";
	private String m_urlIcon = "";
	private String m_urlScreen = "";
	private String m_urlClick = "";
	private String m_error = "";
	private Bitmap m_bitmapIcon = null;
	private Bitmap m_bitmapScreen = null;

	/**
	 * A banner or interstitial needs a screen and a click URL; the icon may be missing.
	 */
	public String ParseJson(EAdNetworkType _adNetwork, String _json)
	{
		return Parse(_json, "screen");
	}

	/**
	 * A game top needs an icon and a click URL.
	 */
	public String ParseJsonGameTop(String _json)
	{
		return Parse(_json, "icon");
	}

	/**
	 * Starts afresh, so nothing of an earlier ad stays; returns "" or the error, which GetError
	 * keeps.
	 */
	private String Parse(String _json, String _neededImage)
	{
		m_yovoAdId = -1;
		m_title = m_urlIcon = m_urlScreen = m_urlClick = m_error = "";
		m_bitmapIcon = m_bitmapScreen = null;
		try
		{
			JSONObject json = new JSONObject(_json);
			m_yovoAdId = json.optInt("id", -1);
			m_title = json.optString("title", "");
			m_urlIcon = Join(ms_domainIcon, json.optString("icon", ""));
			m_urlScreen = Join(ms_domainScreen, json.optString("screen", ""));
			m_urlClick = Join(ms_domainClick, json.optString("click", ""));
			if (json.optString(_neededImage, "").isEmpty() || m_urlClick.isEmpty())
			{
				m_error = "no " + _neededImage + " or click URL";
			}
		}
		catch (Exception ex)
		{
			m_error = "" + ex.getMessage();
		}
		return m_error;
	}

	private static String Join(String _domain, String _url)
	{
		return _url.startsWith("/") && !_domain.isEmpty() ? _domain.replaceAll("/+$", "") + _url : _url;
	}

	public String GetError() { return m_error; }
	public int GetYovoAdId() { return m_yovoAdId; }
	public String GetTitle() { return m_title; }
	public String GetUrlIcon() { return m_urlIcon; }
	public String GetUrlScreen() { return m_urlScreen; }
	public String GetUrlClick() { return m_urlClick; }
	public Bitmap GetBitmapIcon() { return m_bitmapIcon; }
	public Bitmap GetBitmapScreen() { return m_bitmapScreen; }
	public void SetBitmapIcon(Bitmap _bitmap) { m_bitmapIcon = _bitmap; }
	public void SetBitmapScreen(Bitmap _bitmap) { m_bitmapScreen = _bitmap; }
}
