package com.prinera.yovoplugin.core.tracingInstall;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import com.prinera.yovoplugin.channels.Channels;

/**
 * Reads the install referrer that Huawei AppGallery holds for this package, through the store's
 * referrer content provider.
 */
public class OnInstallHuawei extends AOnInstall
{
    private static final Uri _REFERRER_URI = Uri.parse( "content://com.huawei.appmarket.commondata/item/5");

    public OnInstallHuawei( Activity activity )
    {
        super( activity);
    }

    @Override
    public void run()
    {
        try ( Cursor cursor = m_activity.getContentResolver().query( _REFERRER_URI, null, null, new String[] { m_activity.getPackageName() }, null) )
        {
            // The first column of the first row is the referrer.
            if ( cursor != null && cursor.moveToFirst() )
            {
                OnDone( cursor.getString( 0));
            }
            else
            {
                Channels._get().CrashError( getClass().getName(), "run", "412", "no referrer from AppGallery");
            }
        }
        catch ( Exception e )
        {
            Channels._get().CrashError( getClass().getName(), "run", "413", e.getMessage());
        }
    }
}
