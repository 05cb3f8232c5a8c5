/*
 * Stores each setting as one entry in a SharedPreferencesUtils store, one key per value, with a
 * default returned when the key is absent. The store comes either from the Context constructor or,
 * for the no-argument constructor, from assigning sharedPrefsUtils, as the Dagger factory and
 * members injector do. Several values are composite: logout resets a group of sign-in keys,
 * startCampaign and saveFbInstallRef write several campaign keys together, and the tracking and
 * closing dates use keys suffixed with the current user id. getDeviceId and getUserUuid create and
 * save a value the first time it is missing.
 */
package com.veltevia.ottandroidbuildvariant.base.data.prefs;

import android.content.Context;
import android.provider.Settings;

import com.veltevia.mirevio.view.di.Config;
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRsp;
import com.veltevia.mirevio.view.model2.version_chek.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb;
import com.veltevia.ottandroidbuildvariant.utils.BLogger;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;

public class PreferencesHelperImpl implements PreferencesHelper {

    /**
     * Backing store; null after the no-argument constructor and must be set before any method
     * other than the four null-guarded setters is called.
     */
    public SharedPreferencesUtils sharedPrefsUtils;

    /**
     * Leaves sharedPrefsUtils null; PreferencesHelperImpl_Factory assigns it right after calling
     * this constructor.
     */
    public PreferencesHelperImpl() {
    }

    /**
     * Builds its own store from the given context; BaseSingleton.getPreferencesHelper takes this
     * path with the application instance.
     */
    public PreferencesHelperImpl(Context context) {
        sharedPrefsUtils = new SharedPreferencesUtils(context);
    }

    @Override
    public boolean isUserLoginStatus() {
        return sharedPrefsUtils.getBoolean("key_user_login_status", false);
    }

    /**
     * Combines the persisted login flag with the in-memory BaseSingleton.firstLaunch, so the
     * result can change within one session and reads false in a new process until that field is
     * set.
     */
    @Override
    public boolean isPremiumSession() {
        // The flag the packages/status calls keep (SubsUtils.updateRegularSubscriptionInfo2).
        return isUserLoginStatus() && BaseSingleton.firstLaunch;
    }

    @Override
    public void setUserLoginStatus(boolean isLoggedIn) {
        sharedPrefsUtils.saveBoolean("key_user_login_status", isLoggedIn);
    }

    @Override
    public boolean hasUserAccessToken() {
        // Compares against the not_set default, so a missing key and a logged-out token both count
        // as no token; any other value, empty text included, counts as present.
        return !"not_set".equals(getUserAccessToken());
    }

    @Override
    public String getUserAccessToken() {
        return sharedPrefsUtils.getString("user_access_token", "not_set");
    }

    @Override
    public void setUserAccessToken(String userAccessToken) {
        // Config is updated before storage so the in-memory Config holds the same token as the
        // saved one; logout goes through here, so it resets Config as well.
        Config.INSTANCE.setAccessToken(userAccessToken);
        sharedPrefsUtils.saveString("user_access_token", userAccessToken);
    }

    @Override
    public GPlaySubscribeRqb getGPlaySubscribeRequest() {
        // Kept as JSON text; null when never saved or cleared, otherwise parsed back through
        // CommonUtilsOld.fromJson.
        String gPlaySubscribeRqb = sharedPrefsUtils.getString("KEY_GPLAY_SUBSCRIBE_RQB", null);
        if (gPlaySubscribeRqb == null) return null;
        return (GPlaySubscribeRqb) CommonUtilsOld.fromJson(gPlaySubscribeRqb, GPlaySubscribeRqb.class);
    }

    @Override
    public void setGPlaySubscribeRequest(GPlaySubscribeRqb gPlaySubscribeRqb) {
        // Passing null writes null, which getGPlaySubscribeRequest reads back as no request.
        if (gPlaySubscribeRqb == null) sharedPrefsUtils.saveString("KEY_GPLAY_SUBSCRIBE_RQB", null);
        else {
            String str = CommonUtilsOld.toJson(gPlaySubscribeRqb);
            sharedPrefsUtils.saveString("KEY_GPLAY_SUBSCRIBE_RQB", str);
        }
    }

    @Override
    public boolean isInteractiveOn() {
        return sharedPrefsUtils.getBoolean("KEY_IS_INTERACTIVE_ON", false);
    }

    @Override
    public void setInteractiveOn(boolean isInteractiveOn) {
        sharedPrefsUtils.saveBoolean("KEY_IS_INTERACTIVE_ON", isInteractiveOn);
    }

    @Override
    public String getAdminToken() {
        return sharedPrefsUtils.getString("KEY_ADMIN_TOKEN", null);
    }

    @Override
    public void setAdminToken(String adminToken) {
        sharedPrefsUtils.saveString("KEY_ADMIN_TOKEN", adminToken);
    }

    @Override
    public void setPhoneCountryCode(String phoneCountryCode) {
        BLogger.log("+++msisdnPrf", "ccp value: " + phoneCountryCode);
        sharedPrefsUtils.saveString("KEY_LOGIN_PHONE_COUNTRY_CODE", phoneCountryCode);
    }

    @Override
    public String getMsisdn() {
        return sharedPrefsUtils.getString("key_msisdn", "not_set");
    }

    @Override
    public void setMsisdn(String msisdn) {
        // Removes every plus sign, not only a leading one: +123 becomes 123. Null stores not_set,
        // the same value the getter returns when nothing was saved.
        if (msisdn != null) {
            String msisdnNo = msisdn.replace("+", "");
            sharedPrefsUtils.saveString("key_msisdn", msisdnNo);
        } else sharedPrefsUtils.saveString("key_msisdn", "not_set");
    }

    @Override
    public String getMsisdnOperator() {
        return sharedPrefsUtils.getString("KEY_MSISDN_OPERATOR", null);
    }

    @Override
    public void setMsisdnOperator(String msisdnOperator) {
        sharedPrefsUtils.saveString("KEY_MSISDN_OPERATOR", msisdnOperator);
    }

    @Override
    public String getLoginPhoneNumberWithoutCc() {
        return sharedPrefsUtils.getString("KEY_LOGIN_PHONE_NUMBER_WO_CC", "");
    }

    @Override
    public void setLoginPhoneNumberWithoutCc(String loginPhoneNumberWithoutCc) {
        sharedPrefsUtils.saveString("KEY_LOGIN_PHONE_NUMBER_WO_CC", loginPhoneNumberWithoutCc);
    }

    /**
     * not_set also becomes the key suffix for the per-user date entries while no user id is
     * stored.
     */
    @Override
    public String getUserId() {
        return sharedPrefsUtils.getString("key_user_id", "not_set");
    }

    @Override
    public void setUserId(String userId) {
        sharedPrefsUtils.saveString("key_user_id", userId);
    }

    @Override
    public String getSelectedTheme() {
        return sharedPrefsUtils.getString("key_selected_theme", "light");
    }

    @Override
    public void setSelectedTheme(String selectedTheme) {
        // Skips the write when sharedPrefsUtils is null.
        if (sharedPrefsUtils != null) sharedPrefsUtils.saveString("key_selected_theme", selectedTheme);
    }

    @Override
    public String getLastTrackingDate() {
        // The key includes the current user id, e.g. user id 42 reads KEY_LAST_TRACKING_DATE_42; a
        // missing entry returns the fixed fallback date string.
        return sharedPrefsUtils.getString("KEY_LAST_TRACKING_DATE_" + getUserId(), "2018-11-11");
    }

    @Override
    public void setLastTrackingDate(String currentDate) {
        sharedPrefsUtils.saveString("KEY_LAST_TRACKING_DATE_" + getUserId(), currentDate);
    }

    /**
     * Resets login flag, token, login type, msisdn, matomo id, user id and bongo user id to
     * signed-out values; avatar, full name, uuid, device id, campaign data and phone country code
     * stay stored.
     */
    @Override
    public void logout() {
        setUserLoginStatus(false);
        setUserAccessToken("not_set"); // clearance of user auth token
        setLoginType("not_set");
        // setMsisdn stores not_set unchanged because it contains no plus sign.
        setMsisdn("not_set");
        setMatomoUserId("not_set");
        // From here on, per-user date keys use the not_set suffix.
        setUserId("not_set");
        setBongoUserId("not_set");

        // Runs only after every sign-in key has been reset.
        FirebaseAnalyticsHelper.INSTANCE.trackEventNoOp();
    }

    /**
     * Not declared in PreferencesHelper, so callers holding the interface cannot reach it; logout
     * uses it to reset the id.
     */
    public void setMatomoUserId(String matomoUserId) {
        sharedPrefsUtils.saveString("key_matomo_user_id", matomoUserId);
    }

    @Override
    public String getDeviceId() {
        String id = sharedPrefsUtils.getString("key_device_id", "not_set");
        // A saved value that is missing, empty or unknown in any letter case falls back to the
        // platform ANDROID_ID, and if that too reads unknown a new id is generated. The chosen id
        // is saved so later calls return it without asking the platform again.
        if ("not_set".equalsIgnoreCase(id) || id.isEmpty() || id.equalsIgnoreCase("unknown")) {
            id = Settings.Secure.getString(MainApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if ("unknown".equalsIgnoreCase(id)) id = CommonUtilsOld.generateDeviceId();
            sharedPrefsUtils.saveString("key_device_id", id);
        }
        return id;
    }

    @Override
    public String getBongoUserId() {
        return sharedPrefsUtils.getString("key_bongo_user_id", "not_set");
    }

    @Override
    public void setBongoUserId(String bongoUserId) {
        sharedPrefsUtils.saveString("key_bongo_user_id", bongoUserId);
    }

    @Override
    public String getSelectedLanguage() {
        // With no saved choice the default comes from CommonUtilsOld.getDefaultLanguage and is not
        // written back, so it is recomputed on each read.
        return sharedPrefsUtils.getString("key_selectedLang", CommonUtilsOld.getDefaultLanguage());
    }

    @Override
    public void setSelectedLanguage(String selectedLanguage) {
        // Skips the write when sharedPrefsUtils is null.
        if (sharedPrefsUtils != null) sharedPrefsUtils.saveString("key_selectedLang", selectedLanguage);
    }

    @Override
    public String getLoginType() {
        return sharedPrefsUtils.getString("key_token_type", "not_set");
    }

    @Override
    public void setLoginType(String loginType) {
        sharedPrefsUtils.saveString("key_token_type", loginType);
    }

    @Override
    public String getCampaignName() {
        return sharedPrefsUtils.getString("KEY_CAMPAIGN_NAME", null);
    }

    /**
     * Campaign setters are public but absent from PreferencesHelper; interface callers change
     * these values through startCampaign, clearCampaignData or saveFbInstallRef.
     */
    public void setCampaignName(String campaignName) {
        sharedPrefsUtils.saveString("KEY_CAMPAIGN_NAME", campaignName);
    }

    @Override
    public String getCampaignSource() {
        return sharedPrefsUtils.getString("KEY_CAMPAIGN_SOURCE", null);
    }

    public void setCampaignSource(String campaignSource) {
        sharedPrefsUtils.saveString("KEY_CAMPAIGN_SOURCE", campaignSource);
    }

    @Override
    public String getUtmMedium() {
        return sharedPrefsUtils.getString("KEY_UTM_MEDIUM", null);
    }

    public void setUtmMedium(String utmMedium) {
        sharedPrefsUtils.saveString("KEY_UTM_MEDIUM", utmMedium);
    }

    @Override
    public String getCampaignDestination() {
        return sharedPrefsUtils.getString("KEY_CAMPAIGN_DESTINATION", null);
    }

    public void setCampaignDestination(String campaignDest) {
        sharedPrefsUtils.saveString("KEY_CAMPAIGN_DESTINATION", campaignDest);
    }

    @Override
    public long getCampaignStartTime() {
        // -1 is the same value clearCampaignData writes, so a cleared campaign and a never-started
        // one read alike.
        return sharedPrefsUtils.getLong("KEY_CAMPAIGN_START_LONG", -1);
    }

    public void setCampaignStartTime(long campaignStartTime) {
        sharedPrefsUtils.saveLong("KEY_CAMPAIGN_START_LONG", campaignStartTime);
    }

    @Override
    public void startCampaign(String campaignName, String campaignSource, String utmMedium, String campaignDestination, long campaignStartTime) {
        // Overwrites all five fields, so values from an earlier campaign or from saveFbInstallRef
        // are replaced.
        setCampaignName(campaignName);
        setCampaignSource(campaignSource);
        setUtmMedium(utmMedium);
        setCampaignDestination(campaignDestination);
        setCampaignStartTime(campaignStartTime);
    }

    @Override
    public String getCampaignDestinationDeeplink() {
        return sharedPrefsUtils.getString("KEY_CAMPAIGN_DESTINATION_DEEPLINK", null);
    }

    public void setCampaignDestinationDeeplink(String campaignDestinationDl) {
        sharedPrefsUtils.saveString("KEY_CAMPAIGN_DESTINATION_DEEPLINK", campaignDestinationDl);
    }

    @Override
    public String getCampaignStartDeeplink() {
        // An absent value reads as the same fixed date string that clearCampaignDeeplink writes,
        // so cleared and never-set look alike.
        return sharedPrefsUtils.getString("KEY_CAMPAIGN_START_DEEPLINK", "2018-11-11");
    }

    public void setCampaignStartDeeplink(String campaignStartDl) {
        sharedPrefsUtils.saveString("KEY_CAMPAIGN_START_DEEPLINK", campaignStartDl);
    }

    /**
     * Destination becomes null and the start deeplink returns to the getter's fallback string.
     */
    @Override
    public void clearCampaignDeeplink() {
        setCampaignDestinationDeeplink(null);
        setCampaignStartDeeplink("2018-11-11");
    }

    @Override
    public void startCampaignForDeeplink(String destinationDl, String startDl) {
        setCampaignDestinationDeeplink(destinationDl);
        setCampaignStartDeeplink(startDl);
    }

    @Override
    public void clearCampaignData() {
        // Name, source and medium become organic and the start time -1; destination and deeplink
        // fields are left unchanged.
        setCampaignName("organic");
        setCampaignSource("organic");
        setUtmMedium("organic");
        setCampaignStartTime(-1);
    }

    @Override
    public String getLastFscClosingDate() {
        // Per-user key like the tracking date, so each user id keeps its own closing date.
        return sharedPrefsUtils.getString("KEY_LAST_FSC_CLOSING_DATE_" + getUserId(), "2018-11-11");
    }

    @Override
    public void setLastFscClosingDate(String date) {
        sharedPrefsUtils.saveString("KEY_LAST_FSC_CLOSING_DATE_" + getUserId(), date);
    }

    @Override
    public boolean isFirstOpen() {
        // Defaults to true so a fresh install reads as first open until markFirstOpenDone stores
        // false.
        return sharedPrefsUtils.getBoolean("KEY_IS_FIRST_OPEN", true);
    }

    @Override
    public void markFirstOpenDone() {
        sharedPrefsUtils.saveBoolean("KEY_IS_FIRST_OPEN", false);
    }

    /**
     * Not in PreferencesHelper, so only code holding this class can set the value the interface
     * getter returns.
     */
    public void setLastDownloadingUrl(String currentPlayingUrl) {
        sharedPrefsUtils.saveString("KEY_LAST_DOWNLOADING_URL", currentPlayingUrl);
    }

    @Override
    public String getLastDownloadingUrl() {
        return sharedPrefsUtils.getString("KEY_LAST_DOWNLOADING_URL", null);
    }

    @Override
    public boolean isWifiOnly() {
        return sharedPrefsUtils.getBoolean("KEY_WIFI_ONLY", false);
    }

    @Override
    public void setWifiOnly(boolean wifiOnly) {
        sharedPrefsUtils.saveBoolean("KEY_WIFI_ONLY", wifiOnly);
    }

    @Override
    public boolean isWifiOnlyDialog() {
        return sharedPrefsUtils.getBoolean("KEY_WIFI_ONLY_DIALOG", false);
    }

    @Override
    public void setWifiOnlyDialog(boolean isWifiOnlyDialogChecked) {
        sharedPrefsUtils.saveBoolean("KEY_WIFI_ONLY_DIALOG", isWifiOnlyDialogChecked);
    }

    @Override
    public void setComingSoonIds(String comingSoonIds) {
        sharedPrefsUtils.saveString("KEY_COMING_SOON_IDS", comingSoonIds);
    }

    @Override
    public String getComingSoonIds() {
        return sharedPrefsUtils.getString("KEY_COMING_SOON_IDS", null);
    }

    @Override
    public String getAvatar() {
        return sharedPrefsUtils.getString("KEY_AVATAR", null);
    }

    @Override
    public void setAvatar(String avatar) {
        sharedPrefsUtils.saveString("KEY_AVATAR", avatar);
    }

    @Override
    public String getFullName() {
        return sharedPrefsUtils.getString("KEY_FULL_NAME", null);
    }

    @Override
    public void setFullName(String fullName) {
        sharedPrefsUtils.saveString("KEY_FULL_NAME", fullName);
    }

    public YouboraConfig getYouboraConfig() {
        // Builds a new YouboraConfig on every call from two keys; with nothing stored it has a
        // null account id and status false, the same as after setYouboraConfig(null). Not declared
        // in PreferencesHelper.
        String accountId = sharedPrefsUtils.getString("key_bongo_youbora_account_id", null);
        boolean accountStatus = sharedPrefsUtils.getBoolean("key_bongo_youbora_active_statsu", false);

        YouboraConfig youboraConfig = new YouboraConfig();
        youboraConfig.setAccountId(accountId);
        youboraConfig.setStatus(accountStatus);

        return youboraConfig;
    }

    @Override
    public void setYouboraConfig(YouboraConfig youboraConfig) {
        // Null clears both keys to the values the getter treats as absent.
        if (youboraConfig != null) {
            sharedPrefsUtils.saveString("key_bongo_youbora_account_id", youboraConfig.getAccountId());
            sharedPrefsUtils.saveBoolean("key_bongo_youbora_active_statsu", youboraConfig.getStatus());
        } else {
            sharedPrefsUtils.saveString("key_bongo_youbora_account_id", null);
            sharedPrefsUtils.saveBoolean("key_bongo_youbora_active_statsu", false);
        }
    }

    @Override
    public String getUserUuid() {
        // Generates and saves a UUID on the first read, so later reads return the same value until
        // setUserUuid replaces it; logout leaves it in place.
        String userUUID = sharedPrefsUtils.getString("KEY_USER_UUID", null);
        if (userUUID == null) {
            userUUID = CommonUtilsOld.generateUuid();
            setUserUuid(userUUID);
        }

        return userUUID;
    }

    @Override
    public void setUserUuid(String userUUID) {
        sharedPrefsUtils.saveString("KEY_USER_UUID", userUUID);
    }

    @Override
    public boolean isMergedAccount() {
        return sharedPrefsUtils.getBoolean("KEY_IS_MERGED_ACCOUNT", false);
    }

    @Override
    public void setMergedAccount(boolean isMergedAccount) {
        sharedPrefsUtils.saveBoolean("KEY_IS_MERGED_ACCOUNT", isMergedAccount);
    }

    @Override
    public String getPhoneCountryCode() {
        // Logs with not_set as the default but returns an empty string when no code was saved, so
        // for a missing value the log and the result differ.
        BLogger.log("+++msisdnPrfg", "ccp value: " + sharedPrefsUtils.getString("KEY_LOGIN_PHONE_COUNTRY_CODE", "not_set"));
        return sharedPrefsUtils.getString("KEY_LOGIN_PHONE_COUNTRY_CODE", "");
    }

    @Override
    public void setDataSaverMode(boolean mode) {
        // Skips the write when sharedPrefsUtils is null.
        if (sharedPrefsUtils != null) sharedPrefsUtils.saveBoolean("key_data_saver_mode", mode);
    }

    @Override
    public boolean isDataSaverMode() {
        return sharedPrefsUtils.getBoolean("key_data_saver_mode", false);
    }

    @Override
    public void setDataSaverModeSet() {
        if (sharedPrefsUtils != null) sharedPrefsUtils.saveBoolean("key_is_data_saver_mode_set", true);
    }

    @Override
    public boolean isDataSaverModeSet() {
        // Records that a data saver choice was made, separate from the choice itself; this class
        // only ever writes true here.
        return sharedPrefsUtils.getBoolean("key_is_data_saver_mode_set", false);
    }

    @Override
    public void setAcquisitionCampDataSet(String acquisitionCampDataSet) {
        sharedPrefsUtils.saveString("acquisition_camp_data_set", acquisitionCampDataSet);
    }

    @Override
    public String getAcquisitionCampDataSet() {
        // Reads set once saveFbInstallRef has stored a referral, and null before that.
        return sharedPrefsUtils.getString("acquisition_camp_data_set", null);
    }

    @Override
    public String getAcquisitionCampaign() {
        // This key and the medium and source keys below are written in this class only by
        // saveFbInstallRef.
        return sharedPrefsUtils.getString("acquisition_campaign", null);
    }

    @Override
    public String getAcquisitionMedium() {
        return sharedPrefsUtils.getString("acquisition_medium", null);
    }

    @Override
    public String getAcquisitionSource() {
        return sharedPrefsUtils.getString("acquisition_source", null);
    }

    @Override
    public void setAdmobAppId(String admobAppId) {
        sharedPrefsUtils.saveString("admob_app_id", admobAppId);
    }

    @Override
    public void setFbAppEventId(String fbAppEventId) {
        sharedPrefsUtils.saveString("fb_appevent_id", fbAppEventId);
    }

    @Override
    public void setFbAppInstanceId(String fbAppInstanceId) {
        sharedPrefsUtils.saveString("key_fb_app_instance_id", fbAppInstanceId);
    }

    @Override
    public String getFbAppInstanceId() {
        return sharedPrefsUtils.getString("key_fb_app_instance_id", null);
    }

    @Override
    public void setInAppReviewTime(long currentTime) {
        sharedPrefsUtils.saveLong("KEY_IN_APP_REVIEW_TIME", currentTime);
    }

    @Override
    public long getInAppReviewTime() {
        // 0 when no review time was stored.
        return sharedPrefsUtils.getLong("KEY_IN_APP_REVIEW_TIME", 0);
    }

    @Override
    public void setInAppPending(boolean isPending) {
        sharedPrefsUtils.saveBoolean("ina_app_pending", isPending);
    }

    @Override
    public void saveFbInstallRef(FbInstallRefRsp fbInstallRefRsp) {
        // Null input writes nothing. Otherwise the referral fills the acquisition keys and
        // overwrites the active campaign: group name becomes the campaign name, campaign name
        // becomes the medium, publisher platform becomes the source, and the start time is set to
        // now in milliseconds; the destination is left as it was.
        if (fbInstallRefRsp != null) {
            // Marker read through getAcquisitionCampDataSet to tell whether referral data was
            // stored.
            sharedPrefsUtils.saveString("acquisition_camp_data_set", "set");
            sharedPrefsUtils.saveString("acquisition_campaign", fbInstallRefRsp.getCampaignGroupName());
            sharedPrefsUtils.saveString("acquisition_medium", fbInstallRefRsp.getCampaignName());
            sharedPrefsUtils.saveString("acquisition_source", fbInstallRefRsp.getPublisherPlatform());
            setCampaignStartTime(System.currentTimeMillis());

            setCampaignName(fbInstallRefRsp.getCampaignGroupName());
            setUtmMedium(fbInstallRefRsp.getCampaignName());
            setCampaignSource(fbInstallRefRsp.getPublisherPlatform());
        }
    }

    @Override
    public void setFcmToken(String fcmToken) {
        sharedPrefsUtils.saveString("KEY_FCM_TOKEN", fcmToken);
    }

    @Override
    public void setAppInstallationDate(String appInstallationDate) {
        sharedPrefsUtils.saveString("KEY_APP_INSTALLATION_DATE", appInstallationDate);
    }

    @Override
    public String getAppInstallationDate() {
        return sharedPrefsUtils.getString("KEY_APP_INSTALLATION_DATE", null);
    }
}
