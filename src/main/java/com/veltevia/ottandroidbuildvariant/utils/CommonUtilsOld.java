/*
 * Static helpers used across the app: login, token and language values read through
 * PreferencesHelperImpl or BaseSingleton, feature switches built from DynamicConfigUtils flags,
 * Gson conversion, expiry checks for offline downloads, and small text, number and hash
 * formatters. Several checks build on each other. isSubscriptionActive feeds isAdsEnabled,
 * isInterstitialAllowed, isPremiumUser and getUserInfo, and isFirebaseAvailable gates analytics
 * and remote config. Download helpers parse the JSON stored on an OContent with fromJson, and
 * expiry math works in Unix seconds.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import androidx.core.app.NotificationManagerCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.mirevio.view.model2.version_chek.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.Random;
import java.util.UUID;

public final class CommonUtilsOld {

    public static boolean isSubscriptionFlow = true;

    public static boolean isAppbarShowingLogo = false;

    public static String getAuthToken(Context context) {
        return new PreferencesHelperImpl(context).getUserUuid();
    }

    /**
     * Turns the tag into a lower-case prefix joined by underscores, e.g. tag " Top Movies! " and
     * input "42" give "top_movies_42"; a null or empty tag gives "_42". input must not be null,
     * since String.concat throws on null.
     */
    public static String makeKey(String tag, String input) {
        String key;
        if (tag == null || tag.isEmpty()) {
            key = "";
        } else {
            key = tag.trim().toLowerCase().replaceAll("[^A-Za-z0-9 ]", "").replaceAll(" ", "_");
        }
        return key.concat("_").concat(input);
    }

    public static YouboraConfig getYouboraConfig() {
        return new PreferencesHelperImpl(MainApplication.getInstance()).getYouboraConfig();
    }

    /**
     * If no store app is found, the failure is only logged, unlike openAppByPackage, which falls
     * back to the web page.
     */
    public static void openPlayStore(Context context) {
        if (context == null) return;
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Because isRestricted returns false, this reduces to: no active subscription and
     * DynamicConfigUtils.bannerAdsEnabled set.
     */
    public static boolean isAdsEnabled() {
        return !isSubscriptionActive() && !isRestricted() && DynamicConfigUtils.bannerAdsEnabled;
    }

    public static boolean isConfigFlagEnabled() {
        return DynamicConfigUtils.reservedEnabled;
    }

    public static boolean isDarkTheme() {
        // getSelectedTheme must not return null, since equalsIgnoreCase is called on its result.
        return BaseSingleton.getPreferencesHelper().getSelectedTheme().equalsIgnoreCase("dark");
    }

    public static boolean isFirebaseAvailable() {
        // True once any FirebaseApp exists for the application.
        return !FirebaseApp.getApps(MainApplication.getInstance()).isEmpty();
    }

    public static boolean isDownloadFeatureDisabled() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isInterstitialAllowed() {
        if (!isAdsEnabled()) {
            return false;
        }
        return true;
    }

    public static boolean isBengaliLanguage() {
        return "bn".equalsIgnoreCase(new PreferencesHelperImpl(MainApplication.getInstance()).getSelectedLanguage());
    }

    public static boolean isLightTheme() {
        return BaseSingleton.getPreferencesHelper().getSelectedTheme().equalsIgnoreCase("light");
    }

    /**
     * Removes every '+' and compares the first five remaining characters, e.g. "+8801512345678"
     * gives "88015" and true; a number with fewer than five characters left throws from substring.
     */
    public static boolean isBangladeshNumber(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        number = number.replace("+", "").substring(0, 5);
        return "88015".equalsIgnoreCase(number);
    }

    public static boolean isLoggedIn(Context context) {
        return new PreferencesHelperImpl(context).isUserLoginStatus();
    }

    /**
     * When the subscription flow flag is on, the answer mirrors BaseSingleton.firstLaunch;
     * otherwise every user counts as subscribed, which in turn keeps isAdsEnabled false.
     */
    public static boolean isSubscriptionActive() {
        if (DynamicConfigUtils.subscriptionFlowEnabled) {
            return BaseSingleton.firstLaunch;
        }
        return true;
    }

    public static void initActivity(Activity activity) {
        int theme;
        // Any value other than "dark" picks a light theme, and when neither BuildUtils check
        // matches the method returns early and leaves the activity's theme unchanged.
        switch (BaseSingleton.getPreferencesHelper().getSelectedTheme()) {
            case "dark":
                if (BuildUtils.isBioscopeSaas()) {
                    theme = R.style.AppTheme_Dark_Bioscope;
                } else if (BuildUtils.isBongoSaas()) {
                    theme = R.style.AppTheme_Dark_Bongo;
                } else {
                    return;
                }
                break;
            default:
                if (BuildUtils.isBioscopeSaas()) {
                    theme = R.style.AppTheme_Light_Bioscope;
                } else if (BuildUtils.isBongoSaas()) {
                    theme = R.style.AppTheme_Light_Bongo;
                } else {
                    return;
                }
                break;
        }
        activity.setTheme(theme);
    }

    public static void openAppByPackage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // If this web fallback also finds no handler, its ActivityNotFoundException reaches
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Null, non-numeric and out-of-range input all give 0, e.g. "12a" and "2147483648".
     */
    public static int toInt(String input) {
        if (input == null) return 0;
        try {
            return Integer.parseInt(input);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Returns only a label for the login state, never an actual id.
     */
    public static String getAnalyticsUserId(Context context) {
        return isLoggedIn(context) ? "logged in" : "anonymous";
    }

    public static String toHexString(byte[] sBytes) {
        StringBuilder formatter = new StringBuilder(sBytes.length * 2);
        Formatter fr = new Formatter(formatter);

        for (byte b : sBytes) {
            // Masking with 0xff stops negative bytes from sign-extending, so -1 prints as "ff";
            // each byte gives two lower-case digits.
            fr.format("%02x", b & 0xff);
        }

        return formatter.toString();
    }

    public static String capitalize(String string) {
        if (string == null) return "";
        // Only the first character is upper-cased; null gives "", but an empty string throws from
        // charAt(0).
        return String.valueOf(string.charAt(0)).toUpperCase() +
                string.substring(1, string.length());
    }

    public static void clearUserData() {
        SubsUtils.clearSubscriptionInfo();
        SubsUtils.sendSubscriptionAnalytics(null);
    }

    public static String convertEngNumericsToBangla(String language, String data) {
        // Digits are always replaced, but the result is used only for language "bn", e.g. "Ep 12"
        // becomes "Ep ১২"; any other language gets data back unchanged. Both arguments must be
        // non-null.
        String localizedString = data.replaceAll("0", "০").
                replaceAll("1", "১").
                replaceAll("2", "২").
                replaceAll("3", "৩").
                replaceAll("4", "৪").
                replaceAll("5", "৫").
                replaceAll("6", "৬").
                replaceAll("7", "৭").
                replaceAll("8", "৮").
                replaceAll("9", "৯");
        return language.equalsIgnoreCase("bn") ? localizedString : data;
    }

    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.625 is 26.25 + 0.5 = 26.75, giving 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) return null;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static Object fromJson(String data, Class clazz) {
        Gson gson = new Gson();
        return gson.fromJson(data, clazz);
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String encodeToString(String input) {
        if (input != null) {
            try {
                // Base64.DEFAULT ends its output with a line break, which trim removes before
                // URL-encoding, e.g. "ab" becomes "YWI=" and then "YWI%3D". The same value is also
                // stored as the auth token in Config.INSTANCE, so each call replaces that token;
                // null input returns "" and leaves the token alone.
                String b64Text = Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                Config.INSTANCE.setAuthToken(URLEncoder.encode(b64Text.trim(), "UTF-8"));
                return URLEncoder.encode(b64Text.trim(), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        return "";
    }

    public static String getDeviceToken() {
        return new PreferencesHelperImpl(MainApplication.getInstance()).getDeviceId();
    }

    public static Content parseContent(String content) {
        // Null input gives null; malformed JSON makes Gson throw rather than return null.
        return content == null ? null : (Content) fromJson(content, Content.class);
    }

    public static Content parseOfflineContent(OContent oContent) {
        return oContent == null ? null : parseContent(oContent.getContentModel());
    }

    public static String getDefaultLanguage() {
        return CountryUtils.isBangladesh() ? "bn" : "en";
    }

    public static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * An episode stored on the item takes priority over the content model, so the episode's own
     * option wins when both exist.
     */
    public static DownloadOption getDownloadOption(OContent oContent) {
        if (oContent == null) return null;
        SelectedEpisode selectedEpisode = CommonUtilsOld.getSelectedEpisode(oContent);
        if (selectedEpisode != null) {
            return selectedEpisode.getDownloadOption();
        }
        Content content = parseContent(oContent.getContentModel());
        if (content == null) return null;
        return content.getDownloadOption();
    }

    public static boolean isExpiringSoon(DownloadOption downloadOption) {
        // A missing option or timestamp gives 0 days, so it also counts as expiring soon.
        final int daysUntilExpiry = getDaysUntilExpiry(downloadOption);
        return daysUntilExpiry <= 1;
    }

    /**
     * The expiry has passed; a missing option or timestamp counts as expired, as it counts as 0 days left.
     */
    public static boolean isExpired(DownloadOption downloadOption) {
        if (downloadOption == null || downloadOption.getExpiryTimestamp() == null) return true;
        // Expiry timestamps are Unix seconds, so the clock is divided by 1000; a timestamp equal
        // to now already counts as expired.
        return downloadOption.getExpiryTimestamp() <= System.currentTimeMillis() / 1000;
    }

    public static int getDaysUntilExpiry(DownloadOption downloadOption) {
        if (downloadOption == null) return 0;
        if (downloadOption.getExpiryTimestamp() == null) {
            return 0;
        }
        final long currentTimeStamp = System.currentTimeMillis() / 1000;
        final long downloadExpiredDate = downloadOption.getExpiryTimestamp();
        // Day counting is left to DateTimeUtils.getDaysBetween, with the expiry passed first and
        // now second.
        return DateTimeUtils.getDaysBetween(downloadExpiredDate, currentTimeStamp);
    }

    public static int getDrawableId(String sourceName) {
        if (sourceName == null) return 0;
        // Names match without regard to case; "series", "show" and "shows" share one icon, and an
        // unknown or null name gives 0, which is no drawable.
        if (sourceName.equalsIgnoreCase("download")) return R.drawable.ic_download_2;
        if (sourceName.equalsIgnoreCase("series")) return R.drawable.ic_nav_shows;
        if (sourceName.equalsIgnoreCase("boom")) return R.drawable.ic_nav_boom;
        if (sourceName.equalsIgnoreCase("kids")) return R.drawable.ic_nav_kids;
        if (sourceName.equalsIgnoreCase("discover")) return R.drawable.ic_nav_discover;
        if (sourceName.equalsIgnoreCase("music")) return R.drawable.ic_nav_music;
        if (sourceName.equalsIgnoreCase("sports")) return R.drawable.ic_nav_sports;
        if (sourceName.equalsIgnoreCase("home")) return R.drawable.ic_home;
        if (sourceName.equalsIgnoreCase("original")) return R.drawable.ic_nav_original;
        if (sourceName.equalsIgnoreCase("podcast")) return R.drawable.ic_nav_podcast;
        if (sourceName.equalsIgnoreCase("koo_koo_tv")) return R.drawable.ic_nav_koo_koo_tv;
        if ("movies".equalsIgnoreCase(sourceName)) return R.drawable.ic_movies;
        if ("drama".equalsIgnoreCase(sourceName)) return R.drawable.ic_drama;
        if ("tv".equalsIgnoreCase(sourceName)) return R.drawable.ic_tv;
        if ("show".equalsIgnoreCase(sourceName)) return R.drawable.ic_nav_shows;
        if ("shows".equalsIgnoreCase(sourceName)) return R.drawable.ic_nav_shows;
        if ("clips".equalsIgnoreCase(sourceName)) return R.drawable.ic_nav_clips;
        if ("coming_soon".equalsIgnoreCase(sourceName)) return R.drawable.icon_coming_soon;
        return 0;
    }

    public static String getMsisdn(Context context) {
        return new PreferencesHelperImpl(context).getMsisdn();
    }

    public static boolean isPremiumUser() {
        // True for an active subscription, or when SubsUtils reports an empty pay-per-view list.
        return isSubscriptionActive() || SubsUtils.isPayPerViewListEmpty();
    }

    public static String generateDeviceId() {
        Random random = new Random();
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        StringBuilder finalBuilder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Picks 16 characters, with replacement, from the 32 hex digits of a random UUID, so
            // the result is 16 lower-case hex digits that may repeat.
            finalBuilder.append(uuid.charAt(random.nextInt(uuid.length())));
        }
        return finalBuilder.toString();
    }

    public static SelectedEpisode getSelectedEpisode(OContent oContent) {
        if (oContent == null) return null;
        String selectedEpisodeStr = oContent.getEpisodeKey();
        if (selectedEpisodeStr == null) return null;
        return (SelectedEpisode) fromJson(selectedEpisodeStr, SelectedEpisode.class);
    }

    public static String getUserKey(String secretCode) {
        try {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            md.reset();
            // Returns the 64 lower-case hex digits of the SHA-256 digest; the bytes come from the
            // platform default charset, and any failure, including a null secretCode, yields null
            // through the outer catch.
            byte[] input = md.digest(secretCode.getBytes());
            return toHexString(input);
        } catch (Exception e) {
            return null;
        }
    }


    public static Long getTimestampAfterDays(int day) {
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        // The day count is multiplied as an int before widening, so 7 adds 604800 seconds, but
        // more than 24855 days overflows.
        return currentTimeStamp + day * 24 * 3600;
    }

    public static String getUniqueIdForMessage(String text) {
        // The millisecond prefix keeps ids apart only across milliseconds; the same text twice in
        // one millisecond gives the same id.
        return String.valueOf(System.currentTimeMillis()).concat(text);
    }

    public static String getUserName(Context context) {
        return new PreferencesHelperImpl(context).getUserId();
    }

    public static UserInfo getUserInfo(Context context) {
        // Argument order must match the UserInfo constructor: auth token, user name, login flag,
        // msisdn, subscription flag, then device model.
        return new UserInfo(getAuthToken(context), getUserName(context), isLoggedIn(context),
                getMsisdn(context), isSubscriptionActive(), CommonUtilsOld.getDeviceModelName());
    }

    /**
     * Analytics events go out only once Firebase is set up in this process.
     */
    public static boolean isAnalyticsEnabled() {
        return isFirebaseAvailable();
    }

    public static boolean isAdjustEnabled() {
        return true;
    }

    public static boolean shouldFetchRemoteConfig() {
        return isFirebaseAvailable();
    }

    public static boolean isVersionCheckEnabled() {
        return true;
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(MainApplication.getInstance()).areNotificationsEnabled();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isOnline(context);
    }

    public static boolean isCastSupported() {
        return !BuildUtils.shouldHideCastButton();
    }

    /**
     * The fixed "15" phone prefix applies to the restricted build only.
     */
    public static boolean isPrefixLockEnabled() {
        return isRestricted();
    }

    public static boolean canDownload() {
        // Also requires isDownloadFeatureDisabled to be false, which it always is here, so only
        // DynamicConfigUtils.downloadEnabled decides.
        return DynamicConfigUtils.downloadEnabled && !isDownloadFeatureDisabled();
    }

    public static String getUserToken() {
        return new PreferencesHelperImpl(MainApplication.getInstance()).getUserAccessToken();
    }
}
