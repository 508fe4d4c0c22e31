/*
 * Base for install-referrer lookups. The public constructor keeps the activity and at once starts
 * run() on a daemon thread one step above normal priority. OnDone passes the result to the client
 * callback on DevInfo's UI thread.
 */
package com.prinera.yovoplugin.core.tracingInstall;

import android.app.Activity;

import com.prinera.yovoplugin.core.DevInfo;

public abstract class AOnInstall implements Runnable
{
    protected Activity  m_activity      = null;
    private Thread      m_thread        = null;

    /**
     * Starts no thread, so run() is only called if a caller invokes it.
     */
    protected AOnInstall()
    {
        super();
    }

    public AOnInstall( Activity activity)
    {
        m_activity = activity;
        m_thread = new Thread( this);
        m_thread.setDaemon( true);
        m_thread.setPriority( Thread.NORM_PRIORITY + 1);
        m_thread.start();
    }

    @Override
    public abstract void run();


    public void OnDone( final String _installRefferer )
    {
        DevInfo._get().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                DevInfo._get().mi_onClient.OnGetInstallRefferer( _installRefferer);
            }
        });
    }
}
