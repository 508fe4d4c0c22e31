/*
 * Full-screen activity that reads its ad, callbacks and close delay from static fields. SetParent
 * fills these before launch, because the system creates the activity without constructor
 * arguments. onCreate lays the screen image above a bottom panel two banner heights tall. Taps on
 * the screen, icon or install image go to YBannerView.OpenClick. The close control appears after
 * the delay; it finishes the activity and then notifies IOnView.
 */
package com.prinera.yovoplugin.yovoImplementations.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinera.yovoplugin.R;
import com.prinera.yovoplugin.core.BlockInfo;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;
import com.prinera.yovoplugin.yovoImplementations.AdUnits.YInterstitial;

/**
 * The own interstitial, full screen: the ad's screen, and below it its icon, title and install
 * button. The close control shows after YInterstitial.m_timeToClose seconds.
 */
public class YInterstitialView extends YActivity
{
	private static IOnView mi_onView = null;
	private static IOnExampleAdUnit mi_onExampleAdUnit = null;
	private static BlockInfo mc_blockInfo = null;

	/**
	 * Called before the activity starts; _timeToClose is in seconds.
	 */
	public static void SetParent(IOnView _onView, IOnExampleAdUnit _onExampleAdUnit, BlockInfo _blockInfo, int _timeToClose)
	{
		mi_onView = _onView;
		mi_onExampleAdUnit = _onExampleAdUnit;
		mc_blockInfo = _blockInfo;
		// Kept on YInterstitial, where onCreate reads it back when scheduling the close control.
		YInterstitial.m_timeToClose = _timeToClose;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// With a 100 px banner, panel is 200 px, and the screen image gets _HEIGHT - 200 px of
		// height.
		int panel = mc_displayInfo.GetBannerHeightPixel() * 2;
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);

		ImageView screen = AddImage(root, FrameLayout.LayoutParams.MATCH_PARENT, mc_displayInfo._HEIGHT - panel, Gravity.TOP);
		screen.setImageBitmap(mc_blockInfo.GetBitmapScreen());
		ImageView icon = AddImage(root, panel, panel, Gravity.BOTTOM|Gravity.LEFT);
		icon.setImageBitmap(mc_blockInfo.GetBitmapIcon());
		// The install image is two panels wide at the bottom right, leaving width between it and
		// the icon for the title.
		ImageView install = AddImage(root, panel * 2, panel, Gravity.BOTTOM|Gravity.RIGHT);
		install.setImageResource(R.drawable.but_download);

		TextView title = new TextView(this);
		title.setText(mc_blockInfo.GetTitle());
		title.setTextColor(Color.WHITE);
		// Text is 30% of the panel height in pixels, so it scales with the banner height.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, panel * 0.3f);
		title.setGravity(Gravity.CENTER);
		// The title gets the width left after the icon and the install image: with _WIDTH 1080 and
		// panel 200 it is 480 px wide, placed 200 px from the left.
		FrameLayout.LayoutParams titleLayout = new FrameLayout.LayoutParams(mc_displayInfo._WIDTH - panel * 3, panel, Gravity.BOTTOM|Gravity.LEFT);
		titleLayout.leftMargin = panel;
		root.addView(title, titleLayout);

		final TextView close = new TextView(this);
		close.setText("X");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(Color.DKGRAY);
		close.setGravity(Gravity.CENTER);
		close.setTextSize(TypedValue.COMPLEX_UNIT_PX, panel * 0.3f);
		// Stays hidden until the delayed post below makes it visible.
		close.setVisibility(View.GONE);
		// Half a panel square at the top right; it is added after the screen image, so the
		// FrameLayout draws it on top.
		root.addView(close, new FrameLayout.LayoutParams(panel / 2, panel / 2, Gravity.TOP|Gravity.RIGHT));

		View.OnClickListener click = new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				YBannerView.OpenClick(mi_onExampleAdUnit, mc_blockInfo);
			}
		};
		screen.setOnClickListener(click);
		icon.setOnClickListener(click);
		install.setOnClickListener(click);
		close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
				// finish only schedules the close, so Closed runs while the activity is still on
				// screen.
				mi_onView.Closed();
			}
		});
		// Delay is m_timeToClose seconds converted to ms; for example, 5 waits 5000 ms. Posted on
		// root, so it runs on the UI thread.
		root.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				close.setVisibility(View.VISIBLE);
			}
		}, YInterstitial.m_timeToClose * 1000L);

		setContentView(root);
	}

	private ImageView AddImage(FrameLayout _root, int _width, int _height, int _gravity)
	{
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		_root.addView(image, new FrameLayout.LayoutParams(_width, _height, _gravity));
		return image;
	}
}
