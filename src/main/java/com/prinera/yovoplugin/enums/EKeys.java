/*
 * Defines the named keys for device, session, ad and crash fields, each with a short string of its
 * own. GetString turns a constant into that string. Some keys, such as "Y", "I", "T" and "E", are
 * a single letter.
 */
package com.prinera.yovoplugin.enums;

public enum EKeys
{
    _TEST,
    _ID_ACCOUNT_YOVO,
    _PACKAGE_NAME,
    _BUNDLE_CODE,
    _SCREEN_HEIGHT,
    _SCREEN_WIDTH,
    _SCREEN_ORIENTATION,
    _DEVICE_LANGUAGE,
    _CLIENT_ID,
    _CLIENT_TYPE,
    _SDK_VERSION_CODE,
    _DEVICE_TYPE,
    _MAKE,
    _MODEL,
    _OPERATING_SYSTEM,
    _OPERATING_SYSTEM_VERSION,
    _CONNECTION_TYPE,
    _YOB,
    _GENDER,
    _SESSION_TIME,
    _QUEUE_RESET,
    _AD_NETWORK_ID,
    _AD_TYPE_ID,
    _ID_RULE,
    _YOVO_AD_ID,
    _ERROR_TYPE_INT,
    _AD_PRICE_LEVEL,
    _IGNORE_REWARD,
    _CRASH_REPORT,
    _CRASH_DETAILS,
    _TIME,
    _ERROR;

    /**
     * Every constant has its own distinct string. A constant added without a case falls through to
     * "". Passing null throws from the switch before any case is tried.
     */
    public static String GetString( EKeys _type)
    {
        switch ( _type )
        {
            case _TEST:                 return "Test";
            case _ID_ACCOUNT_YOVO:      return "id";
            case _PACKAGE_NAME:         return "Bundle";
            case _BUNDLE_CODE:          return "BundleVer";
            case _SCREEN_HEIGHT:        return "H";
            case _SCREEN_WIDTH:         return "W";
            case _SCREEN_ORIENTATION:   return "ScreenOrientation";
            case _DEVICE_LANGUAGE:      return "Lang";
            case _CLIENT_ID:            return "GAID";
            case _CLIENT_TYPE:          return "GaidType";
            case _SDK_VERSION_CODE:     return "SDKVerC";
            case _DEVICE_TYPE:          return "DeviceType";
            case _MAKE:                 return "Make";
            case _MODEL:                return "Model";
            case _OPERATING_SYSTEM:     return "OSint";
            case _OPERATING_SYSTEM_VERSION: return "OSV";
            case _CONNECTION_TYPE:      return "ConnectionType";
            case _YOB:                  return "YOB";
            case _GENDER:               return "Gender";
            case _SESSION_TIME:         return "TimerSec";
            case _QUEUE_RESET:          return "ResetQueue";
            case _AD_NETWORK_ID:        return "AdNetworkId";
            case _AD_TYPE_ID:           return "AdTypeId";
            case _ID_RULE:              return "RuleId";
            case _YOVO_AD_ID:           return "Y";
            case _ERROR_TYPE_INT:       return "ErrorType";
            case _AD_PRICE_LEVEL:       return "AdPriceLevel";
            case _IGNORE_REWARD:        return "I";
            case _CRASH_REPORT:         return "Report";
            case _CRASH_DETAILS:        return "Details";
            case _TIME:                 return "T";
            case _ERROR:                return "E";
        }
        return "";
    }
}
