/*
 * Runs the own network's HTTP requests off the main thread and hands the results back on it.
 * LoadAdUnitData builds a query URL from device, display and unit data. LoadResourse downloads an
 * image to the cache folder and decodes it. Both queue their work on TimerThread, so requests run
 * one after another. Each result or error is posted through the main-looper handler to the
 * IChannelLoader, unless AppQuit has been called. The device fields are static and set by
 * SetDevInfo, and the token comes from AChannelBase, so they must be set before a request for
 * their values to be sent.
 */
package com.prinera.yovoplugin.channels;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.prinera.yovoplugin.BuildConfig;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.core.DisplayInfo;
import com.prinera.yovoplugin.core.Stat;
import com.prinera.yovoplugin.core.TimerThread;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EAdUnitTypeMode;
import com.prinera.yovoplugin.enums.EKeys;
import com.prinera.yovoplugin.enums.EWwwCommand;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The own network's channel: requests run on TimerThread, and their results reach the loader on
 * the main looper.
 */
public class Channels extends AChannelBase
{
	/**
	 * Single instance. Init creates it once and later calls keep it, so _get is null until Init
	 * has run.
	 */
	private static Channels mc_this = null;
	public static Channels _get()
	{
		return mc_this;
	}
	public static void Init()
	{
		if (mc_this == null)
		{
			mc_this = new Channels();
		}
	}

	/**
	 * Static and sent with every ad-unit request; an unset one goes out as "" or 0.
	 */
	private static String ms_osVersion = "";
	private static String ms_bundleCode = "";
	private static int ms_yob = 0;
	/**
	 * Set by AppQuit: requests still pending then hand nothing on.
	 */
	private volatile boolean m_isQuit = false;

	/**
	 * Bound to the main looper, so posted results run on the main thread whatever thread posts
	 * them.
	 */
	private final Handler m_mainHandler = new Handler(Looper.getMainLooper());

	private Channels()
	{
	}

	public static void SetDevInfo(String _name, String _email, String _phone,
								  int _day, int _month, int _year,
								  String _country, int _province, String _city, String _address, String _zip, String _website)
	{
		ms_yob = _year;
	}

	public static void SetDevInfo(String _osVersion, String _bundleCode)
	{
		ms_osVersion = _osVersion;
		ms_bundleCode = _bundleCode;
	}

	public static void AppQuit()
	{
		if (mc_this != null)
		{
			mc_this.m_isQuit = true;
		}
	}

	public void CrashError(String _className, String _object, String _code, String _messageError)
	{
		Stat.CrashError(_className, _object, _code, _messageError);
	}

	public void CrashWarn(String _className, String _object, String _code, String _messageError)
	{
		Stat.CrashWarn(_className, _object, _code, _messageError);
	}

	private void Post(Runnable _result)
	{
		// Once quit, results are dropped here. Work already queued on TimerThread still runs, but
		// its loader is never called.
		if (!m_isQuit)
		{
			m_mainHandler.post(_result);
		}
	}

	/**
	 * Asks _url for an ad unit's data, with what the plug-in knows of the device and the unit as
	 * parameters under their EKeys names.
	 */
	public void LoadAdUnitData(final IChannelLoader _loader, final int _code, final String _url,
							  final int _ruleId, final int _adUnitType, final boolean _isQueueReset, final EWwwCommand _command)
	{
		// DevInfo._get must already hold the activity and display info, or this throws on the
		// caller's thread before anything is queued.
		DevInfo devInfo = DevInfo._get();
		DisplayInfo display = devInfo.mc_displayInfo;
		// buildUpon keeps any query already in _url, and Add appends, so a key already present is
		// sent twice.
		Uri.Builder uri = Uri.parse(_url).buildUpon();
		Add(uri, EKeys._PACKAGE_NAME, devInfo.m_activity.getPackageName());
		Add(uri, EKeys._BUNDLE_CODE, ms_bundleCode);
		Add(uri, EKeys._OPERATING_SYSTEM_VERSION, ms_osVersion);
		Add(uri, EKeys._SCREEN_WIDTH, display._WIDTH);
		Add(uri, EKeys._SCREEN_HEIGHT, display._HEIGHT);
		Add(uri, EKeys._SCREEN_ORIENTATION, display._ORIENTATION);
		Add(uri, EKeys._DEVICE_LANGUAGE, Locale.getDefault().getLanguage());
		Add(uri, EKeys._TEST, devInfo.m_isTesting ? 1 : 0);
		Add(uri, EKeys._MAKE, Build.MANUFACTURER);
		Add(uri, EKeys._MODEL, Build.MODEL);
		Add(uri, EKeys._SDK_VERSION_CODE, BuildConfig._SDK_VERSION_FULL);
		Add(uri, EKeys._YOB, ms_yob);
		Add(uri, EKeys._ID_ACCOUNT_YOVO, ms_authToken);
		Add(uri, EKeys._AD_TYPE_ID, _adUnitType);
		Add(uri, EKeys._ID_RULE, _ruleId);
		Add(uri, EKeys._QUEUE_RESET, _isQueueReset ? 1 : 0);
		// The URL is built on the calling thread, so it carries the values as they were at call
		// time, not when the request runs.
		final String url = uri.build().toString();

		TimerThread.Run(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The whole body is read into memory and decoded as UTF-8 before it reaches
					// the loader.
					final String body = new String(Fetch(url, _command), "UTF-8");
					Post(new Runnable() { @Override public void run() { _loader.OnLoadAdUnitDone(body); } });
				}
				catch (final Exception ex)
				{
					CrashWarn(getClass().getName(), "LoadAdUnitData", "" + _code, ex.toString());
					// The error text is the code followed by the exception; for example, code 5
					// with a timeout gives "5: java.net.SocketTimeoutException: ...".
					Post(new Runnable() { @Override public void run() { _loader.OnLoadAdUnitError(_code + ": " + ex); } });
				}
			}
		});
	}

	/**
	 * Downloads an image into the plug-in's folder and hands it on decoded.
	 */
	public void LoadResourse(final IChannelLoader _loader, final int _code, final String _url,
							 final EAdUnitTypeMode _imageType, final EAdNetworkType _adNetwork)
	{
		TimerThread.Run(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The file name is the network's enum name plus the URL's hash in hex, so the
					// same URL from the same network overwrites the same file.
					File file = new File(ms_folder, _adNetwork.name() + Integer.toHexString(_url.hashCode()));
					// try-with-resources closes the stream before the file is decoded.
					try (OutputStream out = new FileOutputStream(file))
					{
						out.write(Fetch(_url, EWwwCommand._GET));
					}
					final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
					// A body that isn't a decodable image becomes an error and takes the failure
					// path below.
					if (bitmap == null)
					{
						throw new Exception("not an image: " + _url);
					}
					Post(new Runnable() { @Override public void run() { _loader.OnLoadImageDone(_imageType, bitmap); } });
				}
				catch (final Exception ex)
				{
					Post(new Runnable() { @Override public void run() {
						// Every failure, whether HTTP, file or decoding, is reported with the
						// _NETWORK_ERROR code, 2.
						_loader.OnLoadImageError(_imageType, _code + ": " + ex, EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._NETWORK_ERROR));
					} });
				}
			}
		});
	}

	private static void Add(Uri.Builder _uri, EKeys _key, Object _value)
	{
		// String.valueOf turns numbers into text; booleans become 1 or 0 before they get here, and
		// the builder percent-encodes the value.
		_uri.appendQueryParameter(EKeys.GetString(_key), String.valueOf(_value));
	}

	private static byte[] Fetch(String _url, EWwwCommand _command) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(_url).openConnection();
		try
		{
			connection.setRequestMethod(EWwwCommand.GetString(_command));
			connection.setConnectTimeout(BuildConfig._HTTP_CONNECT_TIMEOUT);
			connection.setReadTimeout(BuildConfig._HTTP_READ_TIMEOUT);
			// getResponseCode sends the request. Any status but 200, even another 2xx, is thrown
			// as an error carrying the code and URL.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new Exception("HTTP " + connection.getResponseCode() + ": " + _url);
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream())
			{
				byte[] buffer = new byte[8192];
				// Reads until the end of the stream, when read returns -1, copying only the n
				// bytes each read filled.
				for (int n; (n = in.read(buffer)) > 0; )
				{
					body.write(buffer, 0, n);
				}
			}
			return body.toByteArray();
		}
		finally
		{
			// Runs after success or failure, so the connection is released either way.
			connection.disconnect();
		}
	}
}
