package com.prinera.yovoplugin.enums;

public enum EContentRating
{
    _CHILDREN,
    _ADULT;

    /**
     * Only 1 is _ADULT; any other number keeps the stricter _CHILDREN.
     */
    public static EContentRating GetName( int _rating)
    {
        return _rating == 1 ? _ADULT : _CHILDREN;
    }
}
