package com.prinera.yovoplugin.enums;

public enum EGravity
{
    _TOP,
    _BOTTON,
    _TOP_LEFT,
    _TOP_RIGHT,
    _BOTTON_LEFT,
    _BOTTON_RIGHT;

    /**
     * A number outside the list gives _BOTTON, never null, because every caller switches on it.
     */
    public static EGravity GetName( int _gravity)
    {
        return _gravity >= 0 && _gravity < values().length ? values()[ _gravity] : _BOTTON;
    }
}
