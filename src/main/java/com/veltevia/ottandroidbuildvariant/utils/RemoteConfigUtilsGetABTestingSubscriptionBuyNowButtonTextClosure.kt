/*
 * Runs after a Remote Config fetch and maps variant_combination to buy-now button text, which it
 * posts into RemoteConfigUtils.buyNowTextLiveData. The hasData argument is ignored. context must
 * be assigned before invoke, or the lateinit read throws. Setting LiveData.value requires the main
 * thread.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import com.veltevia.bioscope.R

internal class RemoteConfigUtilsGetABTestingSubscriptionBuyNowButtonTextClosure : Function1<Boolean?, Unit> {

    lateinit var context: Context

    override fun invoke(hasData: Boolean?) {
        updateBuyNowText(hasData)
    }

    fun updateBuyNowText(hasData: Boolean?) {
        val menuVariant = RemoteConfigUtils.remoteConfig?.getString("variant_combination") ?: ""
        BLogger.log("A/B TEST MENU", menuVariant)

        val variant = RemoteConfigUtils.remoteConfig?.getString("variant_combination") ?: ""
        showShortToast(
            context,
            "variant = $variant"
        )

        // For example, "4" gives get_bongo_plus, "2", "3" or "5" give buy_now, and anything else
        // gives button_subscribe.
        val buyNowText = when (RemoteConfigUtils.remoteConfig?.getString("variant_combination") ?: "") {
            "2", "3", "5" -> context.getString(R.string.buy_now)
            "4" -> context.getString(R.string.get_bongo_plus)
            else -> context.getString(R.string.button_subscribe)
        }
        RemoteConfigUtils.buyNowTextLiveData.value = buyNowText
    }
}
