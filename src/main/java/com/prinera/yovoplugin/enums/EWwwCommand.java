package com.prinera.yovoplugin.enums;

public enum EWwwCommand
{
    _GET;

    /**
     * The HTTP method: the name without its leading '_'.
     */
    public static String GetString( EWwwCommand _command)
    {
        return _command.name().substring( 1);
    }
}
