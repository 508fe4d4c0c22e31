/*
 * Opens the Android share chooser from the plugin's activity, either for a text message built from
 * a header and a link, or for an image stream whose URI is parsed from the link and whose MIME
 * type is "image/" plus the extension. Both methods catch any exception, log it with code 401 and
 * report it through the crash channel, so the caller never sees the exception.
 */
package com.prinera.yovoplugin.extra;

import android.content.Intent;
import android.net.Uri;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.core.Stat;

public class Shareds
{
	public static void SharedLink(String _header, String _link)
	{
		try
		{
			// The header and link are framed by blank lines: header "Try" and link L give
			// "\nTry\n\nL\n\n".
			String textMsg = "\n" + _header + "\n\n";
			textMsg += _link + "\n\n";

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, textMsg);

			DevInfo._get().m_activity.startActivity(Intent.createChooser(intent, _header));
		}
		catch (Exception e)
		{
			String error = "401: " +  e.getMessage();
			Stat.PrintLog("Shareds", "SharedLink", error);
			Channels._get().CrashError("Shareds", "SharedLink", "401", e.getMessage());
		}
	}

	public static void SharedImage(String _header, String _link, String _extension)
	{
		try
		{
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_TEXT, _header);
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse(_link));
			share.setType("image/"  +  _extension);

			DevInfo._get().m_activity.startActivity(Intent.createChooser(share, "Share Image"));
		}
		catch (Exception e)
		{
			String error = "401: " +  e.getMessage();
			Stat.PrintLog("Shareds", "SharedImage", error);
			Channels._get().CrashError("Shareds", "SharedImage", "401", e.getMessage());
		}
	}

}
