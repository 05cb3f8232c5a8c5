/*
 * Holds one shared Firebase Remote Config instance and turns its A/B-testing keys into UI values.
 * initRemoteConfig must run first. Until then remoteConfig is null, so no fetch starts, no
 * callback fires and the LiveData keep their starting values. Each getter runs its own
 * fetchAndActivate. It hands the result either to a LiveData that it returns at once and fills in
 * later, or to the caller's callback.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltevia.bioscope.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

object RemoteConfigUtils {

    /**
     * Assigned only by initRemoteConfig.
     */
    internal var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * These start empty or false so observers get a value before any fetch. They are internal so
     * the closure classes can post header and buy-now text.
     */
    internal val menuTextLiveData = MutableLiveData<String>().apply { value = "" }
    internal val headerTextLiveData = MutableLiveData<String>().apply { value = "" }
    internal val buyNowTextLiveData = MutableLiveData<String>().apply { value = "" }
    private val mandatoryLoginLiveData = MutableLiveData<Boolean>().apply { value = false }

    val menuTextData: LiveData<String> = menuTextLiveData
    val headerTextData: LiveData<String> = headerTextLiveData
    val buyNowTextData: LiveData<String> = buyNowTextLiveData
    val mandatoryLoginData: LiveData<Boolean> = mandatoryLoginLiveData

    private val abTestValue = "test"
    internal val subscriptionCardKey = "subscription_card"
    private val menuCategoryKey = "menu_category"

    fun createRemoteConfig(): FirebaseRemoteConfig {
        // Within 12 hours (43,200 seconds) of the last fetch, fetches are answered from the cache
        // rather than the server.
        val cacheExpiration: Long =
            TimeUnit.HOURS.toSeconds(12)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Bundled defaults answer reads before the first activation and for keys the server lacks.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_values_ab_testing) // set defaults
        return firebaseRemoteConfig
    }

    fun initRemoteConfig() {
        this.remoteConfig = createRemoteConfig()
    }

    fun getABTestingSubscriptionMenuText(context: Context): LiveData<String> {
        val task = remoteConfig?.fetchAndActivate()
        task?.addOnSuccessListener { hasData ->
            val menuVariant = remoteConfig?.getString("variant_combination") ?: ""
            BLogger.log("A/B TEST MENU", menuVariant)

            val variant = remoteConfig?.getString("variant_combination") ?: ""
            showShortToast(
                context,
                "variant = $variant"
            )

            // For example, "3" gives buy_premium, while an empty or unlisted variant falls back to
            // button_subscribe.
            val menuText = when (remoteConfig?.getString("variant_combination") ?: "") {
                "2" -> context.getString(R.string.buy_packs)
                "3" -> context.getString(R.string.buy_premium)
                "4" -> context.getString(R.string.bongo_plus)
                "5" -> context.getString(R.string.ab_testing_remove_ads)
                else -> context.getString(R.string.button_subscribe)
            }
            menuTextLiveData.value = menuText
        }
        // Returned before the fetch completes; the text is updated only on success, so a failed
        // fetch leaves the last value in place.
        return menuTextData;
    }

    fun getFSCJsonText(fscCallback: (String?) -> Unit) {
        val task = remoteConfig?.fetchAndActivate()
        // On a failed fetch the callback is never invoked.
        task?.addOnSuccessListener { hasData ->
            val fscJson = remoteConfig?.getString(subscriptionCardKey)
            fscCallback.invoke(fscJson)
        }
    }

     fun getInAppReviewTimeInDaysFromRemote(inAppRateCallback: (Long?) -> Unit) {
        val task = remoteConfig?.fetchAndActivate()
        task?.addOnSuccessListener { hasData ->
            val inAppDaysGap = remoteConfig?.getLong("days_interval")
            inAppRateCallback.invoke(inAppDaysGap)
        }
    }

    fun fetchMandatoryLogin(context: Context): LiveData<Boolean> {
        val task = remoteConfig?.fetchAndActivate()
        task?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updated = task.result
                BLogger.log("A/B TEST MANDATORY LOGIN", "Config params updated: $updated")
                showShortToast(
                    context,
                    "Fetch and activate succeeded with value: ${remoteConfig?.getString("login_mandatory") ?: ""}"
                )
                // Elvis binds tighter than !=, so this is true unless the value is exactly "no";
                // an empty value therefore means login is mandatory.
                mandatoryLoginLiveData.value = remoteConfig?.getString("login_mandatory") ?: "" != "no"
            } else {
                // The LiveData is left as it was, either false or its last value.
                showShortToast(context, "Fetch failed")
            }
        }
        return mandatoryLoginData
    }

    fun getIsInteractiveOnFlag(isInteractiveOnFlagCallback: (Boolean?) -> Unit) {
        val task = remoteConfig?.fetchAndActivate()

        task?.addOnSuccessListener { hasData ->
            val interactiveFlag = remoteConfig?.getBoolean("is_interactive_on")
            isInteractiveOnFlagCallback.invoke(interactiveFlag)
        }
    }
}
