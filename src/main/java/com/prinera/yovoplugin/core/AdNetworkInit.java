/*
 * Sets up the ad network SDKs from one lazily created singleton, reading the activity, testing
 * flag and content rating from DevInfo, so DevInfo.Create must run before any Add method. Init
 * creates the instance and _get returns it. AddAdmob first starts a consent check through the User
 * Messaging Platform, which may load and show a consent form on the UI thread, and then
 * initializes Mobile Ads without waiting for that check. The other Add methods store their id, and
 * some of them also start that network's SDK with its own privacy or test settings.
 */
package com.prinera.yovoplugin.core;

import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.huawei.hms.ads.HwAds;
import com.prinera.yovoplugin.enums.EContentRating;

public class AdNetworkInit
{
	private static AdNetworkInit mc_this = null;
	/**
	 * Returns null until Init has been called.
	 */
	public static AdNetworkInit _get()
	{
		return mc_this;
	}
	private String m_admobAppId = "";
	private String m_facebookAppId = "";
	private String m_unityGameId = "1234567";
	private String m_huAdsAppId = "";
	private ConsentForm m_consentForm;
	private ConsentInformation m_consentInformation;
	private AdNetworkInit()
	{
	}
	/**
	 * Creates the instance only on the first call; later calls keep the existing one.
	 */
	public static void Init()
	{
		if (mc_this == null)
		{
			mc_this = new AdNetworkInit();
		}
	}
	
	/**
	 * Check_UMP runs first so that m_consentInformation is set before anything reads it; the
	 * consent request it starts is asynchronous, so Mobile Ads initializes before the user has
	 * answered.
	 */
	public void AddAdmob(String _appId)
	{
		Check_UMP();
		m_admobAppId = _appId;
		MobileAds.initialize(DevInfo._get().m_activity);
	}
	/**
	 * Returns "1" while the consent status is REQUIRED and "0" for any other status; it needs
	 * AddAdmob to have run, since m_consentInformation is assigned only in Check_UMP.
	 */
	public String GetPersonalized()
	{
		return m_consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ? "1" : "0";
	}
	private void Check_UMP()
	{
		// Every content rating other than _ADULT tags the request as under the age of consent.
		ConsentRequestParameters _request = new ConsentRequestParameters.Builder()
		    .setTagForUnderAgeOfConsent(DevInfo._get().me_contentRating != EContentRating._ADULT)
		    .build();
		
		m_consentInformation = UserMessagingPlatform.getConsentInformation(DevInfo._get().m_activity);
		// Only an unknown or required status asks for an update; any other status leaves the form
		// alone, and a failed update is ignored.
		if (m_consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN || m_consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED)
		{
			m_consentInformation.requestConsentInfoUpdate(
				DevInfo._get().m_activity, _request,
				
				new ConsentInformation.OnConsentInfoUpdateSuccessListener()
				{
			        @Override
			        public void onConsentInfoUpdateSuccess()
					{
						if (m_consentInformation.isConsentFormAvailable())
						{
							LoadForm();
						}
			        }
			    },
				new ConsentInformation.OnConsentInfoUpdateFailureListener()
				{
			        @Override
			        public void onConsentInfoUpdateFailure(FormError formError)
					{
			        }
			    });
		}
	}
	/**
	 * Loads the form on the UI thread and shows it only while the status is REQUIRED; each
	 * dismissal reloads it, so the form comes back until the status changes. Load failures are
	 * ignored.
	 */
	private void LoadForm()
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				UserMessagingPlatform.loadConsentForm(DevInfo._get().m_activity,
					new UserMessagingPlatform.OnConsentFormLoadSuccessListener()
					{
						@Override
						public void onConsentFormLoadSuccess(ConsentForm consentForm)
						{
							m_consentForm = consentForm;
							
							if (m_consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED)
							{
								m_consentForm.show(
									DevInfo._get().m_activity,
									new ConsentForm.OnConsentFormDismissedListener()
									{
										@Override
										public void onConsentFormDismissed(@Nullable FormError formError)
										{
											LoadForm();
										}
									}
								);
							}
						}
					},
					new UserMessagingPlatform.OnConsentFormLoadFailureListener()
					{
						@Override
						public void onConsentFormLoadFailure(FormError formError)
						{
						}
					}
				);
			}
		});
	}
	
	/**
	 * In testing mode a test device is registered before the SDK is initialized.
	 */
	public void AddFacebook(String _appId)
	{
		m_facebookAppId = _appId;
		
		if (DevInfo._get().m_isTesting)
		{
			AdSettings.addTestDevice("");
		}
		AudienceNetworkAds.initialize(DevInfo._get().m_activity);
	}
	/**
	 * Only stores the game id; no SDK is started here.
	 */
	public void AddUnityAds(String _gameId)
	{
		m_unityGameId = _gameId;
	}
	public void AddAppLovin(String _sdkKey)
	{
		// For the _CHILDREN rating the user is marked as not consenting and as age restricted
		// before the SDK is initialized, so it starts with those settings.
		if (DevInfo._get().me_contentRating == EContentRating._CHILDREN)
		{
			AppLovinPrivacySettings.setHasUserConsent(false, DevInfo._get().m_activity);
			AppLovinPrivacySettings.setIsAgeRestrictedUser(true, DevInfo._get().m_activity);
		}
		
		AppLovinSdk.initializeSdk(
			DevInfo._get().m_activity
		);
	}
	public void AddIronSource(String _sdkKey)
	{
	}
	/**
	 * Stores the app id and initializes the ads kit with the current activity.
	 */
	public void AddHuAds(String _appId)
	{
		m_huAdsAppId = _appId;
		
		if (DevInfo._get().m_isTesting)
		{
		}
		
		HwAds.init(DevInfo._get().m_activity);
	}
	
	private void qwtest(boolean _test)
	{
	}
}
