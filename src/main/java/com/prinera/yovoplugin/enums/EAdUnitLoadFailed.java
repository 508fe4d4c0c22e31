package com.prinera.yovoplugin.enums;

/**
 * Load-failure codes. The first four are numbered as the Google Mobile Ads codes, which the other
 * networks' codes are mapped onto or passed through as they are.
 */
public enum EAdUnitLoadFailed
{
    _INTERNAL_ERROR( 0),
    _INVALID_REQUEST( 1),
    _NETWORK_ERROR( 2),
    _NO_FILL( 3),
    _ERROR( 4);

    private final int m_code;

    EAdUnitLoadFailed( int _code)
    {
        m_code = _code;
    }

    public static int GetIndex( EAdUnitLoadFailed _type)
    {
        return _type.m_code;
    }

    /**
     * Maps an Audience Network error code onto these codes; one it doesn't know gives _ERROR.
     */
    public static int ConvertionFB( int _fbCode)
    {
        switch ( _fbCode )
        {
            case 1000:  return GetIndex( _NETWORK_ERROR);
            case 1001:  return GetIndex( _NO_FILL);
            case 1002:  return GetIndex( _INVALID_REQUEST);
            case 2000:
            case 2001:  return GetIndex( _INTERNAL_ERROR);
        }
        return GetIndex( _ERROR);
    }

    /**
     * A code it doesn't know (another network's) is still worded with its number.
     */
    public static String GetString( int _code)
    {
        switch ( _code )
        {
            case 0:     return "Internal error";
            case 1:     return "Invalid request";
            case 2:     return "Network error";
            case 3:     return "No fill";
            case 4:     return "Load failed";
        }
        return "Error code " + _code;
    }
}
