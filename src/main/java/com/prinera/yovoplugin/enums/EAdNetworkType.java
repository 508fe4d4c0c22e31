package com.prinera.yovoplugin.enums;

public enum EAdNetworkType
{
    _ADMOB,
    _FACEBOOK,
    _UNITY_ADS,
    _HUADS,
    _APPLOVIN,
    _IRON_SOURCE,
    _GAME_OFFERS,
    _CROSS_PROMOTION,
    _EXCHANGE,
    _YOVO_ADVERTISING;

    /**
     * The game passes the network as its number in this list; a number outside it gives null.
     */
    public static EAdNetworkType GetName( int _type)
    {
        return _type >= 0 && _type < values().length ? values()[ _type] : null;
    }
}
