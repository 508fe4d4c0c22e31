/*
 * Shows an anchored adaptive AdMob banner with up to three AdView slots, one per priority index.
 * Load records the index in m_indexPriority on the UI thread, creates that slot's view on first
 * use through Create (which reads the same field), and sends an ad request. The listener forwards
 * events to mi_onExampleAdUnit. Show makes one slot visible and resumes it, while Hide pauses and
 * hides every slot. m_gravity keeps the last requested gravity, so views Load creates later take
 * the position SetGravity last set.
 */
package com.prinera.yovoplugin.exampleNetworks;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.prinera.yovoplugin.core.AdNetworkInit;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EGravity;

public class ExampleBanner_ADMOB extends ExampleBanner
{
    /**
     * Parallel arrays indexed by priority. Their length of 3 limits valid indices to 0, 1 and 2;
     * any other index throws ArrayIndexOutOfBoundsException.
     */
    private AdView[]                    mm_adView       = new AdView[3];
    private FrameLayout.LayoutParams[]  m_AdParams      = new FrameLayout.LayoutParams[3];
    /**
     * Shared by Load, Show and Create, and written and read only inside UI-thread runnables.
     */
    private int                         m_indexPriority = 0;
    /**
     * Starts as the constructor's gravity and is overwritten by every gravity conversion, so it
     * tracks the last gravity applied.
     */
    private int                         m_gravity       = 1;

    public ExampleBanner_ADMOB( IOnExampleAdUnit _onExampleAdUnit, int _gravity)
    {
        super( _onExampleAdUnit);
        m_gravity = _gravity;
    }

    @Override
    public void Create( int _gravity)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // The slot is taken from m_indexPriority, which Load sets on the UI thread.
                mm_adView[ m_indexPriority] = new AdView( DevInfo._get().m_activity);

                // The size must be set before the view is added and loaded, and it depends on the
                // screen width at this moment.
                mm_adView[ m_indexPriority].setAdSize( getAdSize());

                if ( DevInfo._get().mc_displayInfo._ORIENTATION == Configuration.ORIENTATION_LANDSCAPE )
                {
                    int _bannerHeight = DevInfo._get().mc_displayInfo._BANNER_HEIGHT;
                }

                m_AdParams[ m_indexPriority] = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                m_AdParams[ m_indexPriority].gravity = GetConvertionGravity( _gravity);

                // The view is laid over the activity's content, and the FrameLayout params decide
                // its corner or edge.
                DevInfo._get().m_activity.addContentView( mm_adView[ m_indexPriority], ExampleBanner_ADMOB.this.m_AdParams[ m_indexPriority]);

                // Already on the UI thread, so this runs at once: the new view and every other
                // slot are paused and GONE until Show.
                Hide();

                mm_adView[ m_indexPriority].setAdListener( new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // No slot index is passed, so events from all three views reach the client
                        // through the same callbacks.
                        mi_onExampleAdUnit.OnLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad( @NonNull LoadAdError _loadAdError)
                    {
                        ExampleBanner_ADMOB.this.OnAdFailedToLoad( _loadAdError.getCode() );
                    }

                    @Override
                    public void onAdOpened()          {}

                    @Override
                    public void onAdClicked()
                    {
                        mi_onExampleAdUnit.OnClicked();
                    }

                    @Override
                    public void onAdClosed()        {}

                    @Override
                    public void onAdImpression()    {}


                });
            }
        });
    }

    /**
     * Converts the screen width to dp for the adaptive size, and the library picks the height for
     * the current orientation. For example, 1080 px at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        Display display = DevInfo._get().m_activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DevInfo._get().m_activity, adWidth);
    }
    @Override
    protected void OnAdFailedToLoad( int _code )
    {
        mi_onExampleAdUnit.OnFailedToLoad( _code, EAdUnitLoadFailed.GetString( _code) );
    }

    /**
     * Also stores the gravity in m_gravity as a side effect. Any name not listed maps to plain
     * BOTTOM.
     */
    private int GetConvertionGravity( int _gravity)
    {
        m_gravity = _gravity;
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
                // Existing views are moved right away. For an empty slot only m_gravity changes,
                // so a view Load creates later uses the new position.
                for ( int i = 0; i < mm_adView.length; i++ )
                {
                    if ( mm_adView[ i] != null )
                    {
                        m_AdParams[ i].gravity = GetConvertionGravity( _gravity);
                        mm_adView[ i].setLayoutParams( m_AdParams[ i]);
                    }
                    else
                    {
                        m_gravity = _gravity;
                    }
                }
            }
        });
    }

    @Override
    public void Load( final String _adUnitId, final int _indexPriority)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // Set on the UI thread, where Create reads it, so each Load keeps its own slot
                // even when another Load comes before this runnable runs.
                m_indexPriority = _indexPriority;
                if ( mm_adView[ m_indexPriority] == null)
                {
                    // This runs on the UI thread, so runOnUiThread inside Create executes at once
                    // and the view exists when the next line sets its unit id.
                    Create( ExampleBanner_ADMOB.this.m_gravity);
                    // The unit id is set only when the view is created. A later Load on the same
                    // index with another id reuses the first one.
                    mm_adView[ m_indexPriority].setAdUnitId( _adUnitId);
                }
                Bundle extras = new Bundle();
                // "npa" is AdMob's non-personalised-ads extra, and its value comes from
                // AdNetworkInit.
                extras.putString( "npa", AdNetworkInit._get().GetPersonalized());
                AdRequest _adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle( AdMobAdapter.class, extras)
                        .build();
                mm_adView[ m_indexPriority].loadAd( _adRequest);
            }
        });
    }

    @Override
    public void Show( final int _indexPriority)
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // Also moves m_indexPriority. Other slots keep whatever visibility they already
                // had.
                m_indexPriority = _indexPriority;
                if ( mm_adView[ m_indexPriority] != null)
                {
                    mm_adView[ m_indexPriority].setVisibility( View.VISIBLE);
                    mm_adView[ m_indexPriority].resume();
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
                for ( int i = 0; i < mm_adView.length; i++ )
                {
                    if ( mm_adView[ i] != null )
                    {
                        mm_adView[ i].pause();
                        mm_adView[ i].setVisibility( View.GONE);
                    }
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

    }
}
