/*
 * Forwards the plugin's public calls to internal singletons. DevInfo handles setup, client id,
 * install referrer, orientation and banner height, while AdNetworkInit and BlockInfo register ad
 * networks and URL domains. YBannerBackgroundView controls the banner background, and small views
 * handle rating, sharing, permissions and quitting. The constructor creates DevInfo and starts
 * AdNetworkInit only on the first construction, so later instances act on the state set up by the
 * first one. CrashError is static, so code such as the Huawei purchase client can log without an
 * instance.
 */
package com.prinera.yovoplugin;

import android.app.Activity;
import android.graphics.Color;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.AdNetworkInit;
import com.prinera.yovoplugin.core.BlockInfo;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.core.Stat;
import com.prinera.yovoplugin.core.TimerThread;
import com.prinera.yovoplugin.enums.EAdNetworkType;
import com.prinera.yovoplugin.extra.AppTryQuitView;
import com.prinera.yovoplugin.extra.RateAppView;
import com.prinera.yovoplugin.extra.RequestPermissionView;
import com.prinera.yovoplugin.extra.Shareds;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerBackgroundView;

public class PrineRa {
    /**
     * Set on the first construction and never reset. Later constructors therefore skip setup
     * entirely, even when given a different activity or different tokens.
     */
    private static boolean m_isCreated = false;

    public PrineRa(Activity activity, IOnClient onClient,
                   boolean isTestAds, String prineRaToken, String authToken, int videoVolume, int contentRating) {

        if (!m_isCreated) {
            m_isCreated = true;

            DevInfo.Create(activity, onClient, isTestAds, prineRaToken, authToken, videoVolume, contentRating);
            AdNetworkInit.Init();
        }
    }

    public void Init(Activity a_activity,
                     boolean a_isBackground,
                     String a_backgroundColor,
                     int a_gravityBanner,
                     int a_gravityGameTop,
                     int a_orientation) {
        DevInfo._get().Init(a_activity, a_isBackground, a_backgroundColor, a_gravityBanner, a_gravityGameTop, a_orientation);
    }

    public void GetClientID() {
        DevInfo._get().GetClientID();
    }

    public void SetDevInfo(String a_name, String a_email, String a_phone,
                           int a_day, int a_month, int a_year,
                           String a_country, int a_province, String a_city, String a_address, String a_zip, String a_website){
        Channels.SetDevInfo(a_name, a_email, a_phone, a_day, a_month, a_year, a_country, a_province, a_city, a_address, a_zip, a_website);
    }

    public void GetInstallRefferer(Activity a_activity, int a_type) {
        DevInfo._get().GetInstallRefferer(a_activity, a_type);
    }

    public void ChangeOrientationDevice(int a_orientation) {
        DevInfo._get().ChangeOrientationDevice(a_orientation);
    }
    public void AddUrlDomins(String a_domainIcon, String a_domainScreen, String a_domainClick) {
        BlockInfo.SetUrlDomins(a_domainIcon, a_domainScreen, a_domainClick);
    }

    public void AddNetworkInit(int a_type, String a_key) {
        // Converts the int to an EAdNetworkType and registers the key with the matching network;
        // enum values not listed here are ignored.
        switch (EAdNetworkType.GetName(a_type)) {
            case _ADMOB:
                AdNetworkInit._get().AddAdmob(a_key);
                break;
            case _FACEBOOK:
                AdNetworkInit._get().AddFacebook(a_key);
                break;
            case _UNITY_ADS:
                AdNetworkInit._get().AddUnityAds(a_key);
                break;
            case _HUADS:
                AdNetworkInit._get().AddHuAds(a_key);
                break;
            case _APPLOVIN:
                AdNetworkInit._get().AddAppLovin(a_key);
                break;
            case _IRON_SOURCE:
                AdNetworkInit._get().AddIronSource(a_key);
                break;
        }
    }
    public void BackgroundSet(final boolean a_status) {
        YBannerBackgroundView._get().BackgroundSet(a_status);
    }

    public void BackgroundSetColor(String a_color) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unrecognised one, which is not caught here.
        YBannerBackgroundView._get().BackgroundSetColor(Color.parseColor(a_color));
    }

    public void BackgroundSetGravity(int a_gravity) {
        YBannerBackgroundView._get().SetGravity(a_gravity);
    }

    public float BannerGetHeight() {
        // Returns the banner height in pixels as computed by DevInfo's display info.
        return DevInfo._get().mc_displayInfo.GetBannerHeightPixel();
    }

    public void RateApp(int a_rateScreenApp) {
        // Any exception while showing the rate view is logged as a crash error and reported to the
        // client as OnRateApp(-1).
        try {
            new RateAppView().Show(a_rateScreenApp);
        } catch (Exception err) {
            Channels._get().CrashError(getClass().getName(),"RateApp", "401", err.getMessage());
            DevInfo._get().mi_onClient.OnRateApp(-1);
        }
    }

    public void SharedLink(String a_imgURL, String a_sharedApp) {
        Stat.PrintLog(getClass().getName(), "SharedLink", a_sharedApp);
        Shareds.SharedLink(a_imgURL, a_sharedApp);
    }

    public void SharedImage(String a_imagePath, String a_titleImage, String a_message) {
        Stat.PrintLog(getClass().getName(), "SharedImage", a_imagePath);
        Shareds.SharedImage(a_imagePath, a_titleImage, a_message);
    }

    public void CheckPermissionCamera() {
        RequestPermissionView.Show();
    }

    /**
     * Pause events are accepted but ignored.
     */
    public void OnApplicationPause(boolean isPause) {
    }

    public void AppQuitTry(int a_onBackKey) {
        new AppTryQuitView().Show(a_onBackKey);
    }

    public static void CrashError(String a_className, String a_object, String a_code, String a_message) {
        Stat.CrashError(a_className, a_object, a_code, a_message);
    }

    //закрыти активного приложения и сервисов
    public void AppQuit() {
        // Channels and the timer thread are shut down first because killProcess ends the process
        // and nothing after it runs.
        Channels.AppQuit();
        TimerThread.Quit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
