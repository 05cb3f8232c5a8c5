/*
 * Keeps the login session in the shared PreferencesHelper and RMemory flags. onLogin stores the
 * token, msisdn and login type through saveUserSession and hands the token to Config.
 * saveProfileAfterLogin then adds profile fields and fires analytics. isNewUser reads the user
 * type from the current user token and decides both the new-user flags and whether a registration
 * or a login event is sent. logout tears the session down, including the Facebook session and
 * recent items.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.constants.EventValues
import com.veltevia.ottandroidbuildvariant.analytics.facebook.AppEventsHelper
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.login.LoginContract
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.CountryUtils
import com.veltevia.ottandroidbuildvariant.utils.PhoneNoUtils
import com.veltevia.ottandroidbuildvariant.utils.TokenUtils
import com.facebook.AccessToken
import com.facebook.login.LoginManager

object LoginUtils {
    /**
     * True when the user type decoded from the current user token equals "new" ignoring case, so
     * "NEW" also counts.
     */
    @JvmStatic
    val isNewUser: Boolean
        get() = TokenUtils.getUserTypeFromToken(CommonUtilsOld.getUserToken())
            .equals("new", ignoreCase = true)

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        return CommonUtilsOld.isNetworkAvailable(MainApplication.getInstance())
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        return BaseSingleton.getPreferencesHelper().isUserLoginStatus
    }

    @JvmStatic
    fun isLoginPending(): Boolean {
        return RMemory.pendingLogin
    }

    @JvmStatic
    fun setLoginPending(pendingLogin: Boolean) {
        RMemory.pendingLogin = pendingLogin
    }

    /**
     * Steps run in this order: the logout is tracked before the preferences are cleared, and the
     * Firebase user id is set after they are cleared.
     */
    @JvmStatic
    fun logout(preferencesHelper: PreferencesHelper) {
        EventsTracker.trackLogout()

        FirebaseAnalyticsHelper.trackEventNoOp()

        preferencesHelper.logout()

        BaseSingleton.clearLastContentClick()

        AnalyticsUtils.setFirebaseUserId()

        YouboraHelper.restartWithTitle("page_home")

        //facebook logout if needed
        clearFacebookSession()

        //clear recent items
        BaseSingleton.recentItems = null
    }

    /**
     * Logs out of Facebook only when a current access token exists; with none it does nothing.
     */
    fun clearFacebookSession() {
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null) {
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Maps a login type to the value sent with analytics events. Null or empty gives null, and
     * "Facebook" in any case is swapped for EventValues.getFbLoginMethod(). The result is
     * lowercased, so "OTP" gives "otp".
     */
    fun getLoginType(loginType: String?): String? {
        var loginType = loginType
        if (loginType == null || loginType.isEmpty()) {
            return null
        }

        // facebook is reported with its own login method value
        if (loginType.equals(
                "FACEBOOK",
                ignoreCase = true
            )
        ) loginType = EventValues.getFbLoginMethod()

        return loginType.lowercase()
    }

    // the login type replaces the value when the value is the user's access token
    fun resolveProfileValue(
        value: String?,
        fallback: String?,
        preferencesHelper: PreferencesHelper?
    ): String? {
        // Returns null for a null or empty value or a missing helper. A value equal to the stored
        // access token, ignoring case, gives the stored login type; any other value gives fallback
        // unchanged.
        if (value.isNullOrEmpty() || preferencesHelper == null) {
            return null
        }

        if (value.equals(preferencesHelper.userAccessToken, ignoreCase = true)) {
            return preferencesHelper.loginType
        }

        return fallback
    }

    fun getDeviceId(): String? {
        return CommonUtilsOld.getDeviceToken()
    }

    /**
     * With isBioscopeSaas and Bangladesh, only OTP is available. With isBioscopeSaas in any other
     * country, only FACEBOOK is available, and in other builds OTP and FACEBOOK both are.
     * ANONYMOUS, CONNECT_ID and MSISDN_AUTO are false in every branch.
     */
    fun isLoginOptionAvailable(loginType: LoginType): Boolean {
        if (BuildUtils.isBioscopeSaas()) {
            if (CountryUtils.isBangladesh()) {
                return when (loginType) {
                    LoginType.OTP -> true
                    LoginType.FACEBOOK, LoginType.ANONYMOUS -> false
                    else -> false
                }
            } else {
                return when (loginType) {
                    LoginType.OTP -> false
                    LoginType.FACEBOOK -> true
                    LoginType.ANONYMOUS -> false
                    else -> false
                }
            }
        } else {
            return when (loginType) {
                LoginType.OTP -> true
                LoginType.FACEBOOK -> true
                LoginType.ANONYMOUS -> false
                else -> false
            }
        }
    }

    /**
     * Null or empty gives true, as does a case-insensitive match with the name of
     * LoginType.ANONYMOUS or LoginContract.LoginType.TYPE_ANONYMOUS. saveUserSession uses this
     * result to set the login status.
     */
    fun isLoginTypeAnonymous(loginType: String?): Boolean {
        if (loginType.isNullOrEmpty()) return true

        if (loginType.equals(LoginType.ANONYMOUS.name, ignoreCase = true)) {
            return true
        }

        if (loginType.equals(LoginContract.LoginType.TYPE_ANONYMOUS.name, ignoreCase = true)) {
            return true
        }

        return false
    }

    fun isSubscribed(): Boolean {
        return BaseSingleton.getPreferencesHelper().isMergedAccount
    }

    /**
     * Accepts lengths from 5 to 12 inclusive. "abcd" (4) fails, 5 and 12 characters pass, 13
     * fails, and null fails.
     */
    fun isValidPassword(text: String?): Boolean {
        if (text == null) {
            return false
        }
        if (text.length < 5) {
            return false
        }

        return text.length <= 12
    }

    /**
     * Returns false when offline, before the msisdn is checked. Otherwise it reads the msisdn from
     * a new PreferencesHelperImpl built on the application, not from the BaseSingleton helper, and
     * tests it with PhoneNoUtils against "GP".
     */
    fun isGrameenphoneUser(): Boolean {
        val application = MainApplication.getInstance()

        if (!isNetworkAvailable()) {
            return false
        }

        val preferencesHelper: PreferencesHelper = PreferencesHelperImpl(application)
        return PhoneNoUtils.isOperatorNumber(preferencesHelper.msisdn, "GP")
    }

    /**
     * A null operator, which is stored when operator detection returned no response, gives false;
     * otherwise the name must equal "SKITTO" ignoring case.
     */
    fun isLoggedInWithSkitto(): Boolean {
        val operator = BaseSingleton.getPreferencesHelper().msisdnOperator

        if (operator == null) return false

        return if (operator.equals("SKITTO", ignoreCase = true)) {
            true
        } else false
    }

    fun isValidMsisdn(msisdn: String, countryCodeName: String): Boolean {
        return PhoneNoUtils.isValidMsisdn(msisdn, countryCodeName)
    }

    /**
     * Does nothing for a null profile. All steps share one try block, so an exception from any
     * setter or analytics call is printed, the steps after it are skipped, and the profile is left
     * partly saved.
     */
    fun saveProfileAfterLogin(profileInfo: ProfileInfo?, preferencesHelper: PreferencesHelper) {
        if (profileInfo == null) {
            return
        }

        try {
            preferencesHelper.setUserId(profileInfo.id.toString())
            preferencesHelper.setBongoUserId(profileInfo.bongoId)
            preferencesHelper.setMsisdn(profileInfo.phoneNo)
            preferencesHelper.setAvatar(profileInfo.avatar)
            preferencesHelper.setMergedAccount(profileInfo.isMergedAccount)
            preferencesHelper.setFullName(profileInfo.fullName)
            RMemory.avatar = profileInfo.avatar

            //set preferences to firebase analytics
            FirebaseAnalyticsHelper.setUserPropertiesWhenLogin(preferencesHelper.msisdn, null)

            //set firebase user id
            AnalyticsUtils.setFirebaseUserId()

            YouboraHelper.restartWithTitle("page_login")
            AnalyticsUtils.checkAndTrack()

            // The uuid and login type are the values saveUserSession stores. getLoginType maps the
            // type before it goes out with a registration event for a new user, or a login event
            // otherwise.
            val userUuid = preferencesHelper.userUuid
            val loginType = preferencesHelper.loginType

            //now for platform registration and login
            if (isNewUser) {
                AppEventsHelper.trackEventPlatformRegistration(
                    getLoginType(
                        loginType
                    ), userUuid
                )
            } else {
                AppEventsHelper.trackEventLogin(
                    getLoginType(
                        loginType
                    ), userUuid
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The session is stored before the Config access token is set and the push token is tracked.
     * saveUserSession returns early for a null login type, so in that case the token reaches
     * Config but not the preferences.
     */
    fun onLogin(token: String, msisdn: String?, loginType: String?, preferencesHelper: PreferencesHelper) {
        saveUserSession(token, msisdn, loginType, preferencesHelper)

        Config.setAccessToken(token)

        EventsTracker.trackPushToken(getLoginType(loginType))

        if (isNewUser) {
            //reset pending login flag
            setLoginPending(false)
            // A new user is asked for content preferences when home next opens (LandingActivity.checkUserPrefPrompt).
            RMemory.pendingUserPref = true
        }
    }

    /**
     * A null response stores a null operator name, which isLoggedInWithSkitto reads as false.
     */
    fun saveLoginMsisdnOperatorInfo(operatorRsp: DetectOperatorRsp?) {
        val preferencesHelper: PreferencesHelper = BaseSingleton.getPreferencesHelper()
        preferencesHelper.setMsisdnOperator(operatorRsp?.operatorName)
    }

    /**
     * Does nothing when loginType is null. Otherwise it clears the stored session and then writes
     * the token, the msisdn and the lowercased login type ("OTP" becomes "otp"). It also writes
     * the uuid taken from the token's sub claim and a login status that is false for anonymous
     * types.
     */
    fun saveUserSession(token: String?, msisdn: String?, loginType: String?, preferencesHelper: PreferencesHelper?) {
        if (loginType == null) {
            return
        }

        //logout first
        preferencesHelper!!.logout()
        preferencesHelper.setUserAccessToken(token)
        preferencesHelper.setMsisdn(msisdn)
        preferencesHelper.setLoginType(loginType.lowercase())

        val userUuid = TokenUtils.getSubFromToken(token)
        preferencesHelper.setUserUuid(userUuid)
        preferencesHelper.setUserLoginStatus(!isLoginTypeAnonymous(loginType))
    }

    fun needsMergeConfirmation(
        profileInfo: ProfileInfo?,
        enteredPhoneNumber: String?
    ): Boolean {
        return false
    }
}
