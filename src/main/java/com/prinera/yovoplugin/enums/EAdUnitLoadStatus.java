/*
 * Load and display states of an ad unit, from none to showing.
 */
package com.prinera.yovoplugin.enums;

public enum EAdUnitLoadStatus
{
    _NONE( 0),
    _LOADING( 1),
    _FAILED( 2),
    _READY( 3),
    _SHOWING( 4);

    EAdUnitLoadStatus( int _value) {}
}
