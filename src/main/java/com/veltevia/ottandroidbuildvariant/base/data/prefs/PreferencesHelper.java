/*
 * Contract for the app's persisted user and device settings: login status and access token, phone
 * details, user and device identifiers, campaign and install attribution, and screen preferences.
 * PreferencesHelperImpl backs every method with a SharedPreferencesUtils store, and
 * BaseSingleton.getPreferencesHelper hands out one shared instance. Many getters return a fixed
 * default when a key was never written, often the text not_set, so callers compare with that value
 * rather than null. logout resets the sign-in fields but leaves profile, campaign and device data
 * in place.
 */
package com.veltevia.ottandroidbuildvariant.base.data.prefs;

import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRsp;
import com.veltevia.mirevio.view.model2.version_chek.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb;

public interface PreferencesHelper {

    /**
     * Backed by a stored flag that defaults to false and that logout sets back to false.
     */
    boolean isUserLoginStatus();

    void setUserLoginStatus(boolean isLoggedIn);

    /**
     * A signed-in user whose regular subscription the last subscription check found active.
     */
    boolean isPremiumSession();

    /**
     * True unless the stored token equals the not_set sentinel, which is what both an empty store
     * and logout yield.
     */
    boolean hasUserAccessToken();

    String getUserAccessToken();

    void setUserAccessToken(String token);

    GPlaySubscribeRqb getGPlaySubscribeRequest();

    void setGPlaySubscribeRequest(GPlaySubscribeRqb gPlaySubscribeRqb);

    boolean isInteractiveOn();

    void setInteractiveOn(boolean isInteractiveOn);

    String getAdminToken();

    void setAdminToken(String adminToken);

    void setPhoneCountryCode(String phoneCountryCode);

    String getMsisdn();

    void setMsisdn(String msisdn);

    String getMsisdnOperator();

    void setMsisdnOperator(String msisdnOperator);

    String getLoginPhoneNumberWithoutCc();

    void setLoginPhoneNumberWithoutCc(String loginPhoneNumberWithoutCc);

    String getUserId();

    void setUserId(String userId);

    String getSelectedTheme();

    void setSelectedTheme(String selectedTheme);

    /**
     * The stored date is kept per user id, so changing or clearing the user id switches to a
     * different entry.
     */
    String getLastTrackingDate();

    void setLastTrackingDate(String currentDate);

    /**
     * Resets sign-in related keys only; PreferencesHelperImpl.logout shows which values survive.
     */
    void logout();

    /**
     * PreferencesHelperImpl creates and saves a device id when no usable one is stored, so
     * repeated calls return the same id.
     */
    String getDeviceId();
    String getBongoUserId();
    void setBongoUserId(String bongoUserId);

    String getSelectedLanguage();

    void setSelectedLanguage(String selectedLanguage);

    String getLoginType();

    void setLoginType(String loginType);

    String getCampaignName();

    String getCampaignSource();

    String getUtmMedium();

    String getCampaignDestination();

    long getCampaignStartTime();

    /**
     * Writes all five campaign fields together; clearCampaignData later resets name, source,
     * medium and start time but not the destination.
     */
    void startCampaign(String campaignName, String campaignSource, String utmMedium, String campaignDestination, long campaignStartTime);

    String getCampaignDestinationDeeplink();

    String getCampaignStartDeeplink();

    void clearCampaignDeeplink();

    void startCampaignForDeeplink(String destinationDl, String startDl);

    void clearCampaignData();

    String getLastFscClosingDate();

    void setLastFscClosingDate(String date);

    /**
     * Reads true until markFirstOpenDone has been called once.
     */
    boolean isFirstOpen();

    void markFirstOpenDone();

    String getLastDownloadingUrl();

    boolean isWifiOnly();

    void setWifiOnly(boolean isWifiOnly);

    public boolean isWifiOnlyDialog();

    public void setWifiOnlyDialog(boolean isWifiOnlyDialogChecked);

    void setComingSoonIds(String comingSoonIds);

    String getComingSoonIds();

    String getAvatar();

    void setAvatar(String uploadedFinalPath);

    String getFullName();

    void setFullName(String fullName);

    void setYouboraConfig(YouboraConfig youboraConfig);

    /**
     * PreferencesHelperImpl generates and saves one on first read when none is stored.
     */
    String getUserUuid();

    void setUserUuid(String userUuid);

    boolean isMergedAccount();

    void setMergedAccount(boolean isMergedAccount);

    String getPhoneCountryCode();

    void setDataSaverMode(boolean checked);

    boolean isDataSaverMode();

    void setDataSaverModeSet();

    boolean isDataSaverModeSet();

    void setAcquisitionCampDataSet(String acquisitionCampDataSet);
    String getAcquisitionCampDataSet();
    String getAcquisitionCampaign();
    String getAcquisitionMedium();
    String getAcquisitionSource();

    void setAdmobAppId(String admobAppId);
    void setFbAppEventId(String fbAppEventId);
    void setFbAppInstanceId(String fbAppInstanceId);
    String getFbAppInstanceId();
    void setInAppReviewTime(long currentTime);
    long getInAppReviewTime();
    void setInAppPending(boolean isPending);

    /**
     * Null is ignored; otherwise fills the acquisition getters and replaces the active campaign
     * fields.
     */
    void saveFbInstallRef(FbInstallRefRsp fbInstallRefRsp);
    void setFcmToken(String fcmToken);
    void setAppInstallationDate(String appInstallationDate);
    String getAppInstallationDate();
}
