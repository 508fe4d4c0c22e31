/*
 * Shows an AppLovin banner with a single AppLovinAdView spanning the full width. The constructor
 * queues Create on the UI thread, which builds the view, adds it over the activity's content,
 * hides it and wires its load and click events to mi_onExampleAdUnit. Load, Show, Hide, SetGravity
 * and Destroy each post to the UI thread and act only once m_adView exists. The unit id and
 * priority index are ignored, so Load just asks the view for its next ad.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EGravity;

public class ExampleBanner_APPLOVIN extends ExampleBanner
{
    private AppLovinAdView                  m_adView    = null;
    /**
     * Full width and content height. Gravity is set by Create and SetGravity.
     */
    private FrameLayout.LayoutParams        m_AdParams  = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ExampleBanner_APPLOVIN( IOnExampleAdUnit _onExampleAdUnit, int _gravity)
    {
        super( _onExampleAdUnit);
        // Create posts its work to the UI thread, and runnables posted from the same thread run in
        // order, so a later Load posted the same way finds the view built.
        Create( _gravity);
    }



    @Override
    protected void OnAdFailedToLoad( int _code )
    {
        mi_onExampleAdUnit.OnFailedToLoad( _code, EAdUnitLoadFailed.GetString( _code) );
    }

    /**
     * Unlike the AdMob banner, this records nothing. For example, _TOP maps to TOP |
     * CENTER_HORIZONTAL, and unknown names map to BOTTOM.
     */
    private int GetConvertionGravity( int _gravity)
    {
        switch ( EGravity.GetName( _gravity) )
        {
            case _TOP_LEFT:     return Gravity.TOP | Gravity.LEFT;
            case _TOP:          return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case _TOP_RIGHT:    return Gravity.TOP | Gravity.RIGHT;
            case _BOTTON_LEFT:  return Gravity.BOTTOM | Gravity.LEFT;
            case _BOTTON:       return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case _BOTTON_RIGHT: return Gravity.BOTTOM | Gravity.RIGHT;
            default:            return Gravity.BOTTOM;
        }
    }

    @Override
    public void SetGravity( final int _gravity)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // If this runs before Create's runnable, the requested gravity is not kept
                // anywhere.
                if ( m_adView != null )
                {
                    m_AdParams.gravity = GetConvertionGravity( _gravity);
                    m_adView.setLayoutParams( m_AdParams);
                }
            }
        });
    }


    @Override
    public void Create( final int _gravity)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                m_adView = new AppLovinAdView( AppLovinAdSize.BANNER, DevInfo._get().m_activity);
                m_AdParams.gravity = GetConvertionGravity( _gravity);
                DevInfo._get().m_activity.addContentView( m_adView, m_AdParams);
                // This runs at once on the UI thread, so the view starts paused and GONE until
                // Show.
                Hide();
                m_adView.setAdLoadListener( new AppLovinAdLoadListener()
                {
                    @Override public void adReceived( AppLovinAd _ad)         { mi_onExampleAdUnit.OnLoaded(); }
                    @Override public void failedToReceiveAd( int _errorCode)  { OnAdFailedToLoad( _errorCode); }
                });
                m_adView.setAdClickListener( new AppLovinAdClickListener()
                {
                    @Override public void adClicked( AppLovinAd _ad) { mi_onExampleAdUnit.OnClicked(); }
                });
            }
        });
    }

    @Override
    public void Load( final String _adUnitId, int _indexPriority)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( m_adView != null )
                {
                    m_adView.loadNextAd();
                }
                else
                {
                    // With no view built yet, a failure with code 11111 is reported instead of a
                    // load.
                    ExampleBanner_APPLOVIN.this.OnAdFailedToLoad( 11111);
                }
            }
        });
    }

    @Override
    public void Show( int _indexPriority)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( m_adView != null )
                {
                    // The view is shown and resumed whether or not an ad has been received.
                    m_adView.setVisibility( View.VISIBLE);
                    m_adView.resume();
                    mi_onExampleAdUnit.OnShowing();
                }
            }
        });
    }

    @Override
    public void Hide()
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( m_adView != null )
                {
                    m_adView.pause();
                    m_adView.setVisibility( View.GONE);
                }
            }
        });
    }

    @Override
    public void OnAdDestroy()
    {
        mi_onExampleAdUnit.OnDestroy();
    }

    @Override
    public void Destroy()
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( m_adView != null )
                {
                    // The view is destroyed but not removed from the layout, and the field keeps
                    // its reference.
                    m_adView.destroy();
                }
            }
        });
    }
}
