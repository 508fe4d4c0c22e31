/*
 * Works out how the app was installed and reports it as a UTM-style string through OnDone. run(),
 * on the base class's thread, reads the activity's intent. If the intent has an action, run()
 * connects to the Play install referrer service and, on successful setup, normalises the referrer
 * and passes it to InstallCommit, which reports it and ends the connection. When the service
 * fails, OnInstallError falls back to the intent's "referrer" extra, which GetUTMParams filters
 * down to the five utm_ keys. Every failure path also sends a numeric code to Channels'
 * CrashError.
 */
package com.prinera.yovoplugin.core.tracingInstall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.prinera.yovoplugin.channels.Channels;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class OnInstallGoogle extends AOnInstall
{
    // No initialisers: the base constructor starts run() on its thread before this class's field
    // initialisers would run, and they would put back null over what run() has set.
    private InstallReferrerClient m_referrerClient;
    private Intent                _intent;
    /**
     * Holds the raw referrer as read from the service, before it is normalised.
     */
    private String[]              _utmParamsInstall = { "" };


    private OnInstallGoogle()
    {
        super();
    }

    public OnInstallGoogle( Activity activity )
    {
        super( activity);
    }


    @Override
    public void run()
    {
        try
        {
            _intent = m_activity.getIntent();
        }
        catch ( Exception e )
        {
            OnInstallError( _intent, 411);
            Channels._get().CrashError( getClass().getName(), "run m_activity.getIntent()", "421", e.getMessage());
        }

        try
        {

            // Only an intent with an action leads to the referrer service. Any other intent gets
            // the fixed placeholder in the else branch.
            if ( _intent != null && _intent.getAction() != null )
            {
                m_referrerClient = InstallReferrerClient.newBuilder( m_activity.getApplicationContext()).build();
                m_referrerClient.startConnection( new InstallReferrerStateListener()
                {
                    @Override
                    public void onInstallReferrerSetupFinished( int responseCode )
                    {
                        String _installRef = "";
                        switch ( responseCode )
                        {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                            {
                                try
                                {
                                    _utmParamsInstall[ 0] = m_referrerClient.getInstallReferrer().getInstallReferrer();
                                    _installRef = _utmParamsInstall[ 0];
                                    final String AND = "&";
                                    // Decodes only when an encoded '=' or '&' appears. For
                                    // example, "utm_source%3Dads%26utm_medium%3Dcpc" becomes
                                    // "utm_source=ads&utm_medium=cpc".
                                    if ( _installRef.contains( "%3D") || _installRef.contains( "%26") )
                                    {
                                        _installRef = URLDecoder.decode( _installRef, "UTF-8");
                                    }

                                    // A referrer with no utm_ pairs has every '&' turned into '$',
                                    // so "a=1&b=2" is reported as "a=1$b=2".
                                    if ( !_installRef.contains( "utm_") )
                                    {
                                        _installRef = _installRef.replace( AND, "$");
                                    }

                                    // Matches by contains, so
                                    // "utm_source=google-play&utm_medium=organic&x=1" is also
                                    // replaced whole by the Empty source.
                                    if ( _installRef.contains(  "utm_source=google-play&utm_medium=organic") )
                                    {
                                        _installRef = "utm_source=Empty&utm_medium=organic";
                                    }
                                }
                                catch ( RemoteException e )
                                {
                                    Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "401", e.getMessage());
                                    OnInstallError( _intent, 401);
                                }
                                catch ( UnsupportedEncodingException e )
                                {
                                    Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "402", e.getMessage());
                                    OnInstallError( _intent, 402);
                                }
                                // Sits outside the try, so it runs after an exception too and
                                // commits whatever _installRef held by then, which is "" if
                                // reading failed.
                                InstallCommit( _installRef);
                            }
                            break;

                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            {
                                OnInstallError( _intent, 403);
                                Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "403", "FEATURE_NOT_SUPPORTED");
                            }
                            break;

                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            {
                                OnInstallError( _intent, 404);
                                Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "404", "SERVICE_UNAVAILABLE");
                            }
                            break;

                            // DEVELOPER_ERROR and SERVICE_DISCONNECTED are only reported. No
                            // fallback runs and OnDone is not called.
                            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                            {
                                Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "405", "DEVELOPER_ERROR");
                            }
                            break;

                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                            {
                                Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "406", "SERVICE_DISCONNECTED");
                            }
                            break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected()
                    {
                        Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "407", "onInstallReferrerServiceDisconnected");
                    }
                });
            }
            else
            {
                // Fixed placeholder values sent when no usable intent exists.
                OnDone( "utm_source=999&utm_medium=888" );
                Channels._get().CrashError( getClass().getName(), "run m_activity.getIntent()", "422", "_intent == null && _intent.getAction() == null" );
            }
        }
        catch ( Exception e )
        {
            // Catches failures while building the client or starting the connection. The intent
            // fallback runs with code 408.
            OnInstallError( _intent,408);
            Channels._get().CrashError( getClass().getName(), "onInstallReferrerSetupFinished", "408", e.getMessage());
        }
    }

    /**
     * Reports first, then ends the connection, so a failure in endConnection (code 409) never
     * holds back OnDone. If no client was built, endConnection throws and the same catch handles
     * it.
     */
    private void InstallCommit( final String _utmParams)
    {
        OnDone( _utmParams);
        try
        {
            m_referrerClient.endConnection();
        }
        catch ( Exception e )
        {
            Channels._get().CrashError( getClass().getName(), "InstallCommit", "409", e.getMessage());
        }
    }

    /**
     * Extra params found in the intent are committed as if they came from the service. Otherwise
     * only code 410 goes out, carrying the caller's code as detail, and no OnDone follows.
     */
    private void OnInstallError( final Intent _intent, int _errorCode )
    {
        String _utm_params = GetUTMParams( _intent);
        if ( _utm_params.isEmpty() )
        {
            Channels._get().CrashError( getClass().getName(), "OnInstallError", "410", "" + _errorCode);
        }
        else
        {
            InstallCommit( _utm_params );
        }
    }

    /**
     * Keeps only pairs with exactly one '=' whose key is one of the five utm_ keys, in input order
     * and including repeats. For example, "utm_source%3Dfb%26foo%3Dbar%26utm_term%3D" decodes and
     * yields "utm_source=fb". The pair "foo=bar" is dropped by its key, and "utm_term=" is dropped
     * because split discards the empty value. Returns "" when there are no extras, no referrer or
     * no matching pair.
     */
    private String GetUTMParams( Intent _intent)
    {
        final String SOURCE     = "utm_source";
        final String MEDIUM     = "utm_medium";
        final String CAMPAIGN   = "utm_campaign";
        final String CONTENT    = "utm_content";
        final String TERM       = "utm_term";
        final String AND        = "&";

        String _utmParams = "";
        Bundle extras = _intent.getExtras();
        if ( extras == null )
        {
            return "";
        }

        final String referrer = extras.getString("referrer");
        if ( referrer == null )
        {
            return "";
        }

        // If decoding fails this stays "", which splits into one empty piece with no pairs, so the
        // result is "".
        String _refDecoded = "";
        try
        {
            _refDecoded = URLDecoder.decode( referrer, "UTF-8");
        }
        catch ( UnsupportedEncodingException e )
        {
            Channels._get().CrashError( getClass().getName(), "OnInstallError", "410", e.getMessage());
        }

        String[] _args = _refDecoded.split( "&");
        int _size = _args.length;
        // split can return an empty array, for example for "&&", in which case no pairs are read.
        if ( _size > 0 )
        {
            _utmParams = "";
            for ( String s : _args )
            {
                String[] _keyValue = s.split( "=");
                if ( _keyValue.length == 2 )
                {
                    switch ( _keyValue[ 0] )
                    {
                        case SOURCE:
                            _utmParams += "utm_source=" + _keyValue[ 1] + "&";
                            break;

                        case MEDIUM:
                            _utmParams += "utm_medium=" + _keyValue[ 1] + "&";
                            break;

                        case CAMPAIGN:
                            _utmParams += "utm_campaign=" + _keyValue[ 1] + "&";
                            break;

                        case CONTENT:
                            _utmParams += "utm_content=" + _keyValue[ 1] + "&";
                            break;

                        case TERM:
                            _utmParams += "utm_term=" + _keyValue[ 1] + "&";
                            break;
                    }
                }
            }
        }
        // Removes the '&' left after the last pair, so "utm_source=fb&" becomes "utm_source=fb".
        if ( _utmParams.length() > 0 )
        {
            if ( _utmParams.substring( _utmParams.length() - 1).equals( AND) )
            {
                _utmParams = _utmParams.substring( 0, _utmParams.length() - 1);
            }
        }

        return _utmParams;
    }
}
