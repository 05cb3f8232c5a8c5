/*
 * Helpers for the subscription screens, kept on one object. The first group reads the subscription
 * list held in RMemory and filters it by package type. It also maps gateway, pay-method and
 * pay-status strings to labels or enums, formats billing periods, prices and dates, and builds
 * campaign and analytics info from stored preferences. The JVM-static group writes a subscription
 * response into RMemory and sets BaseSingleton.firstLaunch from the regular subscription's state,
 * which isSubscribed then reads. It also pushes subscription properties to Firebase analytics.
 * Every lookup reads RMemory at call time, so it sees only what the last saveSubscriptionInfo or
 * clearSubscriptionInfo left there.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription.TelcoOperator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.PayStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CampaignInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsAnalyticsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.YouboraAnalyticsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.getDisplayTitle
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isActiveOrCanceled
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isPendingPayment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.getSubsText
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.formatPrice
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.resolvePricing
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isSubscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isSubscriptionSinglePayment
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object SubsUtils {

    /**
     * Returns true when any entry's packageType equals "SUBSCRIPTION", ignoring case; a null or
     * empty list gives false.
     */
    fun hasRegularSubscription(subscription: List<Subscription>?): Boolean {
        if (subscription.isNullOrEmpty()) return false
        return subscription.any { it.packageType.equals("SUBSCRIPTION", true) }
    }

    fun isGatewaySupported(gatewayName: String): Boolean {
        // No gateway is reported as supported
        return false
    }

    /**
     * Both arguments must be non-null and the package must pass isSubscription(); only then does
     * the gateway's own isSubscription flag decide the result.
     */
    fun isGatewayPayable(
        packageItem: PackageItem?,
        gatewayItem: GatewayItem?,
    ): Boolean {
        val item = packageItem ?: return false
        val gateway = gatewayItem ?: return false
        if (!item.isSubscription()) return false
        return gateway.isSubscription

    }

    fun isDynamicConfigEnabled(): Boolean {
        return DynamicConfigUtils.loginFlowEnabled
    }

    /**
     * Runs the same checks as isGatewayPayable, and the gateway must also pass
     * isSubscriptionSinglePayment().
     */
    fun isPackageGatewayAvailable(
        packageItem: PackageItem?,
        gatewayItem: GatewayItem?
    ): Boolean {
        val item = packageItem ?: return false
        val gateway = gatewayItem ?: return false
        if (!item.isSubscription()) return false
        if (!gateway.isSubscription) return false
        return gateway.isSubscriptionSinglePayment()
    }

    /**
     * Returns the whole text lowercased with Locale.ROOT, so "BKASH" becomes "bkash" whatever the
     * device language; null or empty input returns "".
     */
    fun toLowerCaseText(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val lowerCaseText = text.lowercase(Locale.ROOT)

        var firstChar = lowerCaseText.substring(0, 1)
        firstChar = firstChar.lowercase(Locale.ROOT)

        return firstChar + lowerCaseText.substring(1)
    }

    fun getLocalizedGatewayName(gatewayName: String): String {
        val name = gatewayName
        // Matching ignores case because both the input and every key are lowercased with
        // Locale.ROOT, so "bkash" hits the BKASH branch. Several codes share one label: GP,
        // GP_DATAPACK and GP_DOB share one, and GP_POL and POL_DOB both give "POL". Unknown names
        // come back exactly as passed in.
        return when (name.lowercase(Locale.ROOT)) {
            "GP".lowercase(Locale.ROOT) -> {
                "জিপি"
            }
            "GP_DATAPACK".lowercase(Locale.ROOT) -> {
                "জিপি"
            }
            "GP_DOB".lowercase(Locale.ROOT) -> {
                "জিপি"
            }
            "ROBI".lowercase(Locale.ROOT) -> {
                "রবি"
            }
            "AIRTEL".lowercase(Locale.ROOT) -> {
                "\u098f\u09df\u09be\u09b0\u099f\u09c7\u09b2"
            }
            "TELETALK".lowercase(Locale.ROOT) -> {
                "টেলিটক"
            }
            "BANGLALINK".lowercase(Locale.ROOT) -> {
                "বাংলালিংক"
            }
            "BKASH".lowercase(Locale.ROOT) -> {
                "বিকাশ"
            }
            "NAGAD".lowercase(Locale.ROOT) -> {
                "নগদ"
            }
            "GP_POL".lowercase(Locale.ROOT) -> {
                "POL"
            }
            "POL_DOB".lowercase(Locale.ROOT) -> {
                "POL"
            }
            "SSLCOMMERZ".lowercase(Locale.ROOT) -> {
                "SSLCOMMERZ"
            }
            "CCAVENUE".lowercase(Locale.ROOT) -> {
                "CCAVENUE"
            }
            else -> gatewayName
        }
    }

    /**
     * Returns the first entry whose isPendingPayment() is true; null when the list is null, empty
     * or has no pending entry.
     */
    fun findEligibleSubscription(
        allSubscription: List<Subscription>?
    ): Subscription? {
        if (allSubscription.isNullOrEmpty()) return null
        return allSubscription.find { it.isPendingPayment() }
    }

    /**
     * Returns the first entry whose packageType equals "SUBSCRIPTION", ignoring case, or null.
     */
    fun findRegularSubscription(
        allSubscription: List<Subscription>?
    ): Subscription? {
        if (allSubscription.isNullOrEmpty()) return null
        return allSubscription.find { it.packageType.equals("SUBSCRIPTION", true) }
    }

    /**
     * Null or empty input returns null, but a non-empty list with no PAY_PER_VIEW entries returns
     * an empty list, so callers must handle both; input order is kept.
     */
    fun filterPayPerView(
        allSubscription: List<Subscription>?
    ): List<Subscription>? {
        if (allSubscription.isNullOrEmpty()) return null

        val result = ArrayList<Subscription>()
        allSubscription.forEach {
            if (it.packageType.equals("PAY_PER_VIEW", true)) {
                result.add(it)
            }
        }

        return result
    }

    fun generateUuid(): String {
        val uuid: UUID = UUID.randomUUID()
        return uuid.toString()
    }

    fun getStoredSubscriptions(): List<Subscription>? {
        // The cast to List<Subscription> is unchecked, so element types are not verified here; the
        // list is whatever saveSubscriptionInfo last stored.
        return RMemory.getContentList() as List<Subscription>?
    }

    fun getPackageBillingPeriodText(packageItem: PackageItem?): String? {
        if (packageItem == null) return null
        // The period is uppercased first, so "monthly" also matches. DAY_BASED uses numberOfDays,
        // so 7 gives "7  Day(s)". Any other value is returned unchanged.
        return when (packageItem.billingPeriod.uppercase(Locale.ROOT)) {
            "MONTHLY" -> "Month"
            "QUARTERLY" -> "3 Months"
            "BI_ANNUALLY" -> "6 Months"
            "ANNUALLY" -> "Year"
            "DAILY" -> " Day"
            "DAY_BASED" -> "${packageItem.numberOfDays}  Day(s)"
            "WEEKLY" -> "Week"
            else -> packageItem.billingPeriod
        }
    }

    /**
     * Unlike getPackageBillingPeriodText, an unknown period gives "" rather than the raw value.
     */
    fun getBillingPeriodText(subscription: Subscription?): String? {
        if (subscription == null) return null
        val packageBillingPeriod: String = subscription.packageBillingPeriod
        val billingPeriod =
            when (packageBillingPeriod.uppercase(Locale.ROOT)) {
                "MONTHLY" -> "Month"
                "QUARTERLY" -> "3 Months"
                "BI_ANNUALLY" -> "6 Months"
                "ANNUALLY" -> "Year"
                "DAILY" -> " Day"
                "DAY_BASED" -> " Day(s)"
                "WEEKLY" -> "Week"
                else -> ""
            }
        // A day-based period can carry its count after '#'. "DAY_BASED#7" matches no when branch
        // (so billingPeriod is ""), splits into ["DAY_BASED", "7"] and returns "7  Day(s)". Plain
        // "DAY_BASED" splits into one part and keeps " Day(s)", and three or more parts fall back
        // to "".
        if (packageBillingPeriod.contains("DAY_BASED", true)) {
            val splitArr = packageBillingPeriod.split("#")
            if (splitArr.size == 2) {
                return splitArr[1] + "  Day(s)"
            }
        }
        return billingPeriod
    }

    fun getCampaignInfo(): CampaignInfo {
        // Reads the three campaign values through a fresh PreferencesHelper and turns empty
        // strings into null, so each CampaignInfo field is either null or non-empty.
        return with(createPreferencesHelper()) {
            val campaignName = getCampaignName()
            val campaignMedium = getUtmMedium()
            val campaignSource = getCampaignSource()
            CampaignInfo(
                campaignName.takeIf { !it.isNullOrEmpty() },
                campaignMedium.takeIf { !it.isNullOrEmpty() },
                campaignSource.takeIf { !it.isNullOrEmpty() },
            )
        }
    }

    fun getUserMsisdn(): String {
        return CommonUtilsOld.getMsisdn(MainApplication.getInstance())
    }

    /**
     * Replaces 'T' with a space so "yyyy-MM-ddTHH:mm:ss" text fits the input pattern, and keeps
     * only the date part. Null or empty gives null, while unparseable text throws from
     * convertDateFormat.
     */
    fun toSimpleDate(date: String?): String? {
        return when {
            date.isNullOrEmpty() -> null
            else -> convertDateFormat(
                inputDate = date.replace("T", " "),
                inputFormat = "yyyy-MM-dd HH:mm:ss",
                outputFormat = "yyyy-MM-dd"
            )
        }
    }

    fun convertDateFormat(
        inputDate: String,
        inputFormat: String,
        outputFormat: String,
    ): String {
        // The input formatter uses the default locale and the output uses Locale.US. A parse
        // failure throws ParseException to the caller. New formatters on each call mean no
        // SimpleDateFormat instance is shared between calls.
        val inputFormatter: DateFormat = SimpleDateFormat(inputFormat)
        val outputFormatter: DateFormat = SimpleDateFormat(outputFormat, Locale.US)
        return outputFormatter.format(inputFormatter.parse(inputDate)!!)
    }

    /**
     * Returns the gateway field of the last list entry; an empty list throws
     * IndexOutOfBoundsException.
     */
    fun getLastSubscriptionId(allSubscription: List<Subscription>): String? {
        return allSubscription[allSubscription.size - 1].gateway
    }

    /**
     * Each packageId is looked up through PackUtils.findPackageNameById, and null or empty names
     * are dropped. distinct() removes repeats while keeping the first occurrence's position.
     */
    fun getNonEmptyPackNames(allSubscription: List<Subscription>): List<CharSequence> {
        val list = ArrayList<CharSequence>()
        allSubscription
            .forEach {
                PackUtils.findPackageNameById(it.packageId)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { list.add(it) }
            }

        return list.distinct()
    }

    /**
     * joinToString uses ", " by default, so names "A" and "B" give "A, B".
     */
    fun joinPackNames(allSubscription: List<Subscription>): String {
        return getNonEmptyPackNames(allSubscription).joinToString()
    }

    /**
     * Comparisons ignore case. Named gateways are checked first, then any value equal to a
     * TelcoOperator constant name maps to MOBILE_BALANCE. Null or unknown input gives null.
     */
    fun toPayMethod(payMethod: String?): PayMethod? {
        return payMethod?.let {
            when {
                it.equals("BKASH", true) -> PayMethod.BKASH
                it.equals("NAGAD", true) -> PayMethod.NAGAD
                it.equals("GP_POL", true) -> PayMethod.GP_POL
                it.equals("POL_DOB", true) -> PayMethod.POL_DOB
                it.equals("STRIPE", true) -> PayMethod.STRIPE
                it.equals("SSLCOMMERZ", true) -> PayMethod.SSLCOMMERZ
                it.equals("CCAVENUE", true) -> PayMethod.CCAVENUE
                it.equals("GOOGLE_PLAY", true) -> PayMethod.GOOGLE_PLAY
                TelcoOperator.values().any { t -> it.equals(t.name, true) } -> PayMethod.MOBILE_BALANCE
                else -> null
            }
        }
    }

    /**
     * Never returns null: null, empty or unrecognised status text all map to PayStatus.failure.
     */
    fun toPayStatus(payStatus: String?): PayStatus {
        return payStatus?.takeIf { it.isNotEmpty() }?.let {
            when {
                it.equals("success", true) -> PayStatus.success
                it.equals("inprogress", true) -> PayStatus.inprogress
                it.equals("aborted", true) -> PayStatus.aborted
                else -> PayStatus.failure
            }
        } ?: PayStatus.failure
    }

    /**
     * Builds a new helper bound to the application instance on every call.
     */
    fun createPreferencesHelper(): PreferencesHelper {
        return PreferencesHelperImpl(MainApplication.getInstance())
    }

    /**
     * Gift packages show only the price, and others show "price / subsText *". The bold span runs
     * from 0 to packagePrice.length in both cases, so only the price prefix is bold, e.g. a
     * 5-character price bolds characters 0 to 4.
     */
    fun getPackageDisplayText(packageItem: PackageItem?): CharSequence {
        if (packageItem == null) return ""

        val packagePrice = packageItem.resolvePricing().formatPrice()
        val subsText = packageItem.getSubsText()

        val spannable = if (packageItem.giftPackage)
            SpannableString(packagePrice)
        else
            SpannableString("$packagePrice / $subsText *")

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            packagePrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable

    }

    fun getSubscriptionDisplayText(subscription: Subscription?): String {
        if (subscription == null) {
            return ""
        }

        // Produces currency, a space, the price after toInt(), then " / " and the subscription's
        // display title.
        var price = "${subscription.packageCurrency} ${subscription.packagePrice.toInt()}"
        return "$price / ${subscription.getDisplayTitle()}"
    }

    fun formatSimpleDate(dateTxt: String?): String? {
        if (dateTxt == null) {
            return null
        }

        // Input must be yyyy-MM-dd. DateFormat.parse reads from the start of the text and need not
        // consume all of it, so trailing text is ignored rather than rejected.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

        var date: Date? = null
        try {
            date = inputFormat.parse(dateTxt)
        } catch (e: ParseException) {
            e.printStackTrace()
            // An unparseable date is logged and mapped to null instead of throwing, unlike
            // convertDateFormat.
            return null
        }

        // The output has no locale argument, so the full month name follows the device's default
        // locale.
        val dateNew: String = SimpleDateFormat("dd MMMM, yyyy").format(date)
        return dateNew
    }

    /**
     * Campaign fields are read even when packageItem is null; in that case readableId and price
     * are null.
     */
    fun getSubsAnalyticsInfo(packageItem: PackageItem?): SubsAnalyticsInfo {
        val campaignInfo: CampaignInfo? = getCampaignInfo()
        val youboraAnalyticsInfo = YouboraAnalyticsInfo(
            campaignInfo?.name,
            campaignInfo?.medium,
            campaignInfo?.source,
            packageItem?.readableId,
            packageItem?.resolvePricing()?.price
        )
        return SubsAnalyticsInfo(
            youboraAnalyticsInfo
        )
    }

        /**
         * Gives Java callers a static handle to this object, which the members below use to reach
         * the list helpers.
         */
        @JvmField
        val instance = SubsUtils

        /**
         * isPremiumUser is evaluated first; isPayPerViewListEmpty runs only when that is false.
         */
        @JvmStatic
        fun needsSubscriptionFlow() =
            isPremiumUser() || isPayPerViewListEmpty()

        @JvmStatic
        fun isPayPerViewListEmpty(): Boolean {
            getPayPerViewSubscriptions()?.run {
                return isNotEmpty()
            }
            return false
        }

        @JvmStatic
        fun isPremiumUser() = CommonUtilsOld.isPremiumUser()

        /**
         * Filters the stored list on each call, so the result follows the latest
         * saveSubscriptionInfo.
         */
        @JvmStatic
        fun getPayPerViewSubscriptions() = instance.filterPayPerView(
            instance.getStoredSubscriptions()
        )

        /**
         * Clears the same flag that isSubscribed reports.
         */
        @JvmStatic
        fun resetSubscriptionFlag() {
            BaseSingleton.firstLaunch = false
        }

        @JvmStatic
        fun saveSubscriptionInfo(
            subsInfoRsp: SubsInfoRsp?
        ) {

            // A null response also lands here, because the safe call yields a null items value.
            if (subsInfoRsp?.items.isNullOrEmpty()) {
                RMemory.setContentList(null)
                resetSubscriptionFlag()
            } else {

                // The items must be stored before getRegularSubscription runs, since that lookup
                // reads RMemory rather than the response.
                RMemory.setContentList(subsInfoRsp?.items)
                val regularSubscription: Subscription? = SubsUtils.getRegularSubscription()

                if (regularSubscription == null) {
                    resetSubscriptionFlag()
                } else {
                    updateRegularSubscriptionInfo2(regularSubscription)
                }
            }

            // Analytics are sent on every path, including a null response.
            sendSubscriptionAnalytics(subsInfoRsp)
        }

        /**
         * The flag becomes true only when isActiveOrCanceled() returns true; false or null clears
         * it, as does a null subscription.
         */
        @JvmStatic
        fun updateRegularSubscriptionInfo2(
            subscription: Subscription?,
        ) {
            subscription ?: run {
                resetSubscriptionFlag()
                return
            }
            val isActive: Boolean? = subscription.isActiveOrCanceled()
            if (isActive == true) {
                BaseSingleton.firstLaunch = true
            } else {
                resetSubscriptionFlag()
            }
        }

        @JvmStatic
        fun sendSubscriptionAnalytics(
            body: SubsInfoRsp?,
        ) {
            // Only a logged-in user with a non-null body gets subscription-specific properties;
            // otherwise the defaults are set.
            if (LoginUtils.isLoggedIn() && body != null)
                FirebaseAnalyticsHelper
                    .updateUPRegradingSubscriptionWhenLoggedIn(body)
            else
                FirebaseAnalyticsHelper.setDefaultSubscriptionProperties()

        }

        /**
         * Performs the same reset as the empty-response branch of saveSubscriptionInfo, but sends
         * no analytics.
         */
        @JvmStatic
        fun clearSubscriptionInfo() {
            RMemory.setContentList(null)
            resetSubscriptionFlag()
        }

        @JvmStatic
        fun getSubscriptionTypeName(
            isSvod: Boolean,
            isTvod: Boolean,
        ): String {
            // TVOD wins when both flags are true, and the result is lowercased: (true, true) gives
            // "tvod" and (false, false) gives "free".
            return when {
                isTvod -> "TVOD"
                isSvod -> "SVOD"
                else -> "FREE"
            }.lowercase(Locale.ROOT)
        }

        /**
         * Searches the stored list at call time for the first pending-payment entry.
         */
        @JvmStatic
        fun getEligibleSubscription() = instance.findEligibleSubscription(
            instance.getStoredSubscriptions()
        )

        /**
         * Searches the stored list at call time; saveSubscriptionInfo relies on this after writing
         * new items.
         */
        @JvmStatic
        fun getRegularSubscription() = instance.findRegularSubscription(
            instance.getStoredSubscriptions()
        )

        /**
         * True while the stored regular subscription is active or cancelled (the flag that
         * updateRegularSubscriptionInfo2 keeps).
         */
        @JvmStatic
        fun isSubscribed(): Boolean = BaseSingleton.firstLaunch
}
