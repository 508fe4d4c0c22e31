/*
 * Lists the three ad unit kinds; GetIndex returns each kind's ordinal position.
 */
package com.prinera.yovoplugin.enums;

public enum EAdUnitType
{
    _BANNER,
    _INTERSTITIAL,
    _GAME_TOP;

    public static int GetIndex( EAdUnitType _type)
    {
        return _type.ordinal();
    }
}
