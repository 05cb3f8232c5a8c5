/*
 * Holds a record Gson parses from JSON and compares it by all 22 mapped fields. Every field is
 * private with no accessor, so the parsed values are visible only through equals, hashCode and
 * toString. Twenty fields are lateinit, consentInfo among them, so an absent or JSON-null key
 * leaves that field unset, and hashCode and toString then throw. Only the price and the recurring
 * flag fall back to defaults.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class UnsubsRsp {

       /**
        * Gson sets these private lateinit fields reflectively; no Kotlin code outside this class
        * can read or assign them.
        */
       @SerializedName(value = "activationChannel")
      private lateinit var activationChannel: String
      @SerializedName(value = "activationDate")
      private lateinit var activationDate: String
      @SerializedName(value = "chargingMsisdn")
      private lateinit var chargingMsisdn: String
      /**
       * Unlike Subscription.consentInfo, this nested ConsentInfo is lateinit, so an absent or null
       * object leaves it unset instead of null.
       */
      @SerializedName(value = "consentInfo")
      private lateinit var consentInfo: ConsentInfo
     @SerializedName(value = "expiryChannel")
      private lateinit var expiryChannel: String
           @SerializedName(value = "expiryDate")
      private lateinit var expiryDate: String
           @SerializedName(value = "gateway")
      private lateinit var gateway: String
           /**
            * Stays false when the key is absent.
            */
           @SerializedName(value = "recurringEnabled")
      private var isRecurringEnabled: Boolean = false
           @SerializedName(value = "packageBillingPeriod")
      private lateinit var packageBillingPeriod: String
           @SerializedName(value = "packageCurrency")
      private lateinit var packageCurrency : String
           @SerializedName(value = "packageId")
      private lateinit var packageId : String
           /**
            * Stays 0.0 when the key is absent, so it cannot be told apart from a price of 0.
            */
           @SerializedName(value = "packagePrice")
      private var packagePrice: Double = 0.0
           @SerializedName(value = "packageType")
      private lateinit var packageType: String
           @SerializedName(value = "paymentMethod")
      private lateinit var paymentMethod: String
           @SerializedName(value = "platformId")
      private lateinit var platformId: String
           @SerializedName(value = "renewalDate")
      private lateinit var renewalDate: String
           @SerializedName(value = "state")
      private lateinit var state: String
           @SerializedName(value = "subscriptionFrom")
      private lateinit var subscriptionFrom: String
           @SerializedName(value = "transactionId")
      private lateinit var transactionId: String
           @SerializedName(value = "unsubscriptionDate")
      private lateinit var unsubscriptionDate: String
           @SerializedName(value = "userId")
      private lateinit var userId: String
           @SerializedName(value = "uuid")
      private lateinit var uuid: String


    /**
     * Returns true at once for the same instance, even if its fields are unset. Otherwise it
     * compares 22 fields in order and stops at the first mismatch, so it throws only when it
     * reaches a lateinit field that is unset on either side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsubsRsp) return false

        if (activationChannel != other.activationChannel) return false
        if (activationDate != other.activationDate) return false
        if (chargingMsisdn != other.chargingMsisdn) return false
        if (consentInfo != other.consentInfo) return false
        if (expiryChannel != other.expiryChannel) return false
        if (expiryDate != other.expiryDate) return false
        if (gateway != other.gateway) return false
        if (packageBillingPeriod != other.packageBillingPeriod) return false
        if (packageCurrency != other.packageCurrency) return false
        if (packageId != other.packageId) return false
        // compareTo keeps NaN equal to NaN and 0.0 apart from -0.0, matching how Double.hashCode
        // treats them.
        if (packagePrice.compareTo(other.packagePrice) != 0) return false
        if (packageType != other.packageType) return false
        if (paymentMethod != other.paymentMethod) return false
        if (platformId != other.platformId) return false
        if (isRecurringEnabled != other.isRecurringEnabled) return false
        if (renewalDate != other.renewalDate) return false
        if (state != other.state) return false
        if (subscriptionFrom != other.subscriptionFrom) return false
        if (transactionId != other.transactionId) return false
        if (unsubscriptionDate != other.unsubscriptionDate) return false
        if (userId != other.userId) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Folds each field as 31 * result + hash with Int wrap-around, starting from
     * activationChannel. For example, activationChannel "a" seeds 97 and the next step is 31 * 97
     * + activationDate.hashCode(). Throws on the first unset lateinit field.
     */
    override fun hashCode(): Int {
        var result = activationChannel.hashCode()
        result = 31 * result + activationDate.hashCode()
        result = 31 * result + chargingMsisdn.hashCode()
        result = 31 * result + consentInfo.hashCode()
        result = 31 * result + expiryChannel.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + gateway.hashCode()
        result = 31 * result + packageBillingPeriod.hashCode()
        result = 31 * result + packageCurrency.hashCode()
        result = 31 * result + packageId.hashCode()
        result = 31 * result + packagePrice.hashCode()
        result = 31 * result + packageType.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + platformId.hashCode()
        // The recurring flag adds 1 or 0.
        result = 31 * result + (if (isRecurringEnabled) 1 else 0)
        result = 31 * result + renewalDate.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + subscriptionFrom.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + unsubscriptionDate.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }


    /**
     * Reads every lateinit field, so it throws on an incomplete record instead of printing it.
     */
    override fun toString(): String {
        return "UnsubsRsp(activationChannel=$activationChannel, activationDate=$activationDate, chargingMsisdn=$chargingMsisdn, consentInfo=$consentInfo, expiryChannel=$expiryChannel, expiryDate=$expiryDate, gateway=$gateway, packageBillingPeriod=$packageBillingPeriod, packageCurrency=$packageCurrency, packageId=$packageId, packagePrice=$packagePrice, packageType=$packageType, paymentMethod=$paymentMethod, platformId=$platformId, isRecurringEnabled=$isRecurringEnabled, renewalDate=$renewalDate, state=$state, subscriptionFrom=$subscriptionFrom, transactionId=$transactionId, unsubscriptionDate=$unsubscriptionDate, userId=$userId, uuid=$uuid)"
    }

}
