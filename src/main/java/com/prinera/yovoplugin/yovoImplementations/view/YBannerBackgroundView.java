/*
 * Keeps a single full-width colored strip in the shared overlay layer, a little taller than the
 * banner, which can be shown, hidden, recolored and pinned to the top or bottom edge. Init builds
 * it once, and callers then change it through _get() and the setters, each of which posts its view
 * change to the UI thread.
 */
package com.prinera.yovoplugin.yovoImplementations.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EGravity;

public class YBannerBackgroundView extends YFrameMain
{
    /**
     * Only instance; it stays null until Init runs, so _get() returns null before then.
     */
    private static YBannerBackgroundView mc_this = null;
    public static YBannerBackgroundView _get()
    {
        return mc_this;
    }

    ////////////////////////////////////////////////////////////////////////

    private View m_backgroundView = null;
    private FrameLayout.LayoutParams m_backgroundLayout = null;



    private YBannerBackgroundView(){}

    /**
     * Creates the instance on the first call only; the arguments of any later call are discarded,
     * not applied.
     */
    public static void Init(boolean isBackground,
                            int backgroundColor,
                            int gravity)
    {
        if(mc_this==null)
        {
            mc_this = new YBannerBackgroundView();
            mc_this.Create(isBackground,backgroundColor, gravity);
        }
    }

    private void Create(boolean isBackground,
                        int backgroundColor,
                        int gravity)
    {
        m_backgroundView = new View(DevInfo._get().m_activity);
        // Height is 1.02 times the banner height, truncated to int: a 100.0 px banner height gives
        // a 102 px strip.
        m_backgroundLayout =  new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int)(DevInfo._get().mc_displayInfo.GetBannerHeight_float()*1.02)
        );
        m_backgroundView.setLayoutParams(m_backgroundLayout);
        BackgroundSet(isBackground);
        BackgroundSetColor(backgroundColor);
        AddView(m_backgroundView);
        SetGravity(gravity);

        // swallows clicks so they don't reach views underneath the background
        m_backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
            }
        });
    }

    public void SetGravity(int _gravity)
    {
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Left and right variants all map to horizontally centered, so only the top or
                // bottom part of the gravity takes effect; a value matching no case leaves the
                // previous gravity and just re-applies the params.
                switch (EGravity.GetName(_gravity))
                {
                    case _TOP:
                        m_backgroundLayout.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                        break;
                    case _BOTTON:
                        m_backgroundLayout.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                        break;
                    case _TOP_LEFT:
                        m_backgroundLayout.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                        break;
                    case _TOP_RIGHT:
                        m_backgroundLayout.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                        break;
                    case _BOTTON_LEFT:
                        m_backgroundLayout.gravity =  Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                        break;
                    case _BOTTON_RIGHT:
                        m_backgroundLayout.gravity =  Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                        break;
                }
                m_backgroundView.setLayoutParams(m_backgroundLayout);
            }
        });
    }

    /////////////////////////////////////////////////
    // BACKGROUND
    private boolean m_isBackground = true;
    public void BackgroundSet( boolean _isBackground)
    {
        // The field is stored at once but read only when the runnable runs, so if several calls
        // are posted before the UI thread gets to them, each applies the latest value.
        m_isBackground = _isBackground;
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_backgroundView.setVisibility(m_isBackground?View.VISIBLE:View.GONE);
            }
        });
    }
    /**
     * Starts as black, but Create always overwrites it with the color passed to Init.
     */
    private int m_backgroundColor = Color.BLACK;
    public void BackgroundSetColor( int _backgroundColor)
    {
        m_backgroundColor = _backgroundColor;
        DevInfo._get().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_backgroundView.setBackgroundColor(m_backgroundColor);
            }
        });

    }
}
