package com.prinera.yovoplugin.channels;

import android.graphics.Bitmap;

import com.prinera.yovoplugin.enums.EAdUnitTypeMode;

/**
 * What a channel hands its results to, on the main looper.
 */
public interface IChannelLoader
{
	void OnLoadAdUnitError(String _error);
	void OnLoadAdUnitDone(String _json);
	void OnLoadImageError(EAdUnitTypeMode _imageType, String _error, int _retryTime);
	void OnLoadImageDone(EAdUnitTypeMode _imageType, Bitmap _bitmap);
}
