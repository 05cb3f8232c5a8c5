/*
 * Runs after a Remote Config fetch and maps variant_combination to header text, which it posts
 * into RemoteConfigUtils.headerTextLiveData. The hasData argument is ignored. context must be set
 * before invoke, and the call must happen on the main thread because it sets LiveData.value.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import com.veltevia.bioscope.R

internal class RemoteConfigUtilsGetABTestingSubscriptionHeaderTextClosure : Function1<Boolean?, Unit> {

    lateinit var context: Context

    override fun invoke(hasData: Boolean?) {
        updateHeaderText(hasData)
    }

    fun updateHeaderText(hasData: Boolean?) {
        val menuVariant = RemoteConfigUtils.remoteConfig?.getString("variant_combination") ?: ""
        BLogger.log("A/B TEST MENU", menuVariant)

        val variant = RemoteConfigUtils.remoteConfig?.getString("variant_combination") ?: ""
        showShortToast(
            context,
            "variant = $variant"
        )

        // "4" shares the pack header with "2" and "3", while "5", an empty value or any unknown
        // value gets select_your_plan.
        val headerText = when (RemoteConfigUtils.remoteConfig?.getString("variant_combination") ?: "") {
            "2", "3", "4" -> context.getString(R.string.select_your_pack)
            else -> context.getString(R.string.select_your_plan)
        }
        RemoteConfigUtils.headerTextLiveData.value = headerText
    }
}
