/*
 * Keeps one icon view, created by the first Init and reached through _get, and adds it through
 * AddView. Show stores the ad's callbacks and block info, puts the icon bitmap on screen and
 * reports OnShowing. A tap hands those last stored values to YBannerView.OpenClick. Hide removes
 * the icon from layout on the UI thread, and SetGravity moves it.
 */
package com.prinera.yovoplugin.yovoImplementations.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prinera.yovoplugin.core.BlockInfo;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EGravity;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;

/**
 * Shows a game-top ad: its icon, a square as high as the banner, at the gravity the game sets.
 */
public class YGameTopView extends YFrameMain
{
	private static YGameTopView mc_this = null;

	public static YGameTopView _get()
	{
		return mc_this;
	}

	/**
	 * Only the first call builds the view. Later gravity changes go through SetGravity.
	 */
	public static void Init(int gravity)
	{
		if(mc_this==null)
			mc_this = new YGameTopView(gravity);
	}

	private ImageView m_icon = null;
	private FrameLayout.LayoutParams m_iconLayout = null;

	private IOnExampleAdUnit mi_onExampleAdUnit = null;
	private BlockInfo mc_blockInfo = null;

	private YGameTopView(int gravity)
	{
		// Width and height both use the banner height in pixels, so the icon is square; a 150 px
		// banner gives a 150 by 150 icon.
		int size = DevInfo._get().mc_displayInfo.GetBannerHeightPixel();
		m_icon = new ImageView(DevInfo._get().m_activity);
		m_iconLayout = new FrameLayout.LayoutParams(size, size);
		m_icon.setLayoutParams(m_iconLayout);
		// Starts GONE, so it takes no space and shows nothing until Show.
		m_icon.setVisibility(View.GONE);
		AddView(m_icon);
		// Must follow the creation of m_icon and m_iconLayout, because SetGravity writes into
		// both.
		SetGravity(gravity);

		m_icon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				YBannerView.OpenClick(mi_onExampleAdUnit, mc_blockInfo);
			}
		});
	}

	public void SetGravity(int gravityConst)
	{
		// Unknown numbers map to _BOTTON; for example, 42 puts the icon at the bottom centre.
		switch (EGravity.GetName(gravityConst))
		{
			case _TOP:          m_iconLayout.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP; break;
			case _BOTTON:       m_iconLayout.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM; break;
			case _TOP_LEFT:     m_iconLayout.gravity = Gravity.LEFT|Gravity.TOP; break;
			case _TOP_RIGHT:    m_iconLayout.gravity = Gravity.RIGHT|Gravity.TOP; break;
			case _BOTTON_LEFT:  m_iconLayout.gravity = Gravity.LEFT|Gravity.BOTTOM; break;
			case _BOTTON_RIGHT: m_iconLayout.gravity = Gravity.RIGHT|Gravity.BOTTOM; break;
		}
		// Re-applies the params so the view lays out again with the new gravity.
		m_icon.setLayoutParams(m_iconLayout);
	}

	public void Show(IOnExampleAdUnit onExampleAdUnit, BlockInfo blockInfo, int ruleId)
	{
		mi_onExampleAdUnit = onExampleAdUnit;
		mc_blockInfo = blockInfo;
		m_icon.setImageBitmap(mc_blockInfo.GetBitmapIcon());
		m_icon.setVisibility(View.VISIBLE);
		// Reported only after the bitmap is set and the icon is visible.
		mi_onExampleAdUnit.OnShowing();
	}

	public void Hide()
	{
		// Posted to the UI thread, so Hide may be called from another thread; the icon disappears
		// later, not by the time Hide returns.
		DevInfo._get().m_activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				m_icon.setVisibility(View.GONE);
			}
		});
	}
}
