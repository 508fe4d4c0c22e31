/*
 * Owns one shared overlay FrameLayout that the first subclass constructor creates over the
 * activity's content; every subclass's AddView puts its views into it.
 */
package com.prinera.yovoplugin.yovoImplementations.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinera.yovoplugin.core.DevInfo;

public class YFrameMain
{
	private static FrameLayout m_frameParent = null;

	protected YFrameMain()
	{
		if(m_frameParent==null)
		{
			m_frameParent = new FrameLayout(DevInfo._get().m_activity);
			m_frameParent.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
			));
			// The new layout has no parent yet, so getRootView returns the layout itself.
			DevInfo._get().m_activity.addContentView(
					m_frameParent.getRootView(),
					m_frameParent.getLayoutParams()
			);
			m_frameParent.setId(View.generateViewId());
		}
	}

	protected void AddView(View view)
	{
		m_frameParent.addView(view);
	}
	
}
