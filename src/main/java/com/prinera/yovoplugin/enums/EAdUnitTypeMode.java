/*
 * Three display modes, declared in the order icon, screen, image only.
 */
package com.prinera.yovoplugin.enums;

public enum EAdUnitTypeMode
{
    _ICON,
    _SCREEN,
    _IMAGE_ONLY
}
