/*
 * Holds one subscription record as Gson parses it from JSON and gives it value equality over all
 * 23 mapped fields. Gson writes the backing fields reflectively, so the private setters only keep
 * other Kotlin code from changing a parsed record. The private fields are read only by equals,
 * hashCode and toString. hashCode and toString read every lateinit field and throw if any is
 * unset; equals throws too once its comparisons reach one.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one subscription record. The public fields are lateinit, so reading one the JSON
 * omitted throws UninitializedPropertyAccessException; the private ones are null when omitted.
 */
class Subscription {
      @SerializedName("activationChannel")
      private var activationChannel: String? = null
      @SerializedName("activationDate")
      private var activationDate: String? = null
      @SerializedName("chargingMsisdn")
      private var chargingMsisdn: String? = null
      /**
       * A JSON null here also leaves the lateinit unset, the same as an absent key, because Gson
       * stores null into the backing field.
       */
      @SerializedName("expiryDate")
      lateinit var expiryDate: String
            private set
            /**
             * Nested object, so record equality and hashing defer to ConsentInfo's own equals and
             * hashCode.
             */
            @SerializedName("consentInfo")
            private var consentInfo: ConsentInfo? = null
            @SerializedName("expiryChannel")
            private var expiryChannel: String? = null
            @SerializedName("gateway")
           lateinit var gateway: String
               private set
           @SerializedName(value = "packageBillingPeriod")
           lateinit var packageBillingPeriod : String
               private set
           @SerializedName(value = "packageCurrency")
           lateinit var packageCurrency: String
               private set
           @SerializedName(value = "packageId")
           lateinit var packageId : String
               private set
           /**
            * Stays 0.0 when the key is absent, so a price of 0 and a missing price look the same.
            */
           @SerializedName(value = "packagePrice")
           var packagePrice : Double = 0.0
               private set
           @SerializedName(value = "packageType")
           lateinit var packageType : String
               private set
           @SerializedName(value = "paymentMethod")
           private var paymentMethod: String? = null
           @SerializedName(value = "platformId")
           private var platformId: String? = null
           /**
            * Stays false when the key is absent.
            */
           @SerializedName(value = "recurringEnabled")
           var isRecurringEnabled: Boolean = false
               private set
           @SerializedName(value = "renewalDate")
           private var renewalDate: String? = null
           @SerializedName(value = "state")
           lateinit var state : String
               private set
           /**
            * Filled from the JSON key graceState, not from a key matching its name.
            */
           @SerializedName(value = "graceState")
           private var isOnGrace = false
           @SerializedName(value = "subscriptionFrom")
           private var subscriptionFrom: String? = null
           @SerializedName(value = "transactionId")
           lateinit var transactionId : String
               private set
           @SerializedName(value = "unsubscriptionDate")
           private var unsubscriptionDate: String? = null
           @SerializedName(value = "userId")
           private var userId: String? = null
           @SerializedName(value = "uuid")
           lateinit var uuid : String
               private set




    /**
     * Checks identity first, so an instance equals itself even with unset lateinit fields. It then
     * compares the 23 fields in the same order hashCode hashes them and stops at the first
     * mismatch. Nullable fields treat two nulls as equal. The other object's private fields are
     * reachable because Kotlin private is scoped to the class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscription) return false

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
        // Uses compareTo instead of ==, so two NaN prices are equal and 0.0 differs from -0.0;
        // this matches Double.hashCode, keeping equal records at equal hashes.
        if (packagePrice.compareTo(other.packagePrice) != 0) return false
        if (packageType != other.packageType) return false
        if (paymentMethod != other.paymentMethod) return false
        if (platformId != other.platformId) return false
        if (isRecurringEnabled != other.isRecurringEnabled) return false
        if (renewalDate != other.renewalDate) return false
        if (state != other.state) return false
        if (isOnGrace != other.isOnGrace) return false
        if (subscriptionFrom != other.subscriptionFrom) return false
        if (transactionId != other.transactionId) return false
        if (unsubscriptionDate != other.unsubscriptionDate) return false
        if (userId != other.userId) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field as 31 * result + hash, with Int overflow wrapping. Nullable fields use
        // Kotlin's Any?.hashCode() extension, which yields 0 for null: with activationChannel null
        // and activationDate "a", result goes 0, then 31 * 0 + 97 = 97. Reordering the steps
        // changes every hash value.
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
        // Booleans fold in as 1 or 0.
        result = 31 * result + (if (isRecurringEnabled) 1 else 0)
        result = 31 * result + renewalDate.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + (if (isOnGrace) 1 else 0)
        result = 31 * result + subscriptionFrom.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + unsubscriptionDate.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }


    /**
     * Prints fields in equals order, with absent private values shown as null and nested objects
     * through their own toString.
     */
    override fun toString(): String {
        return "Subscription(activationChannel=$activationChannel, activationDate=$activationDate, chargingMsisdn=$chargingMsisdn, consentInfo=$consentInfo, expiryChannel=$expiryChannel, expiryDate=$expiryDate, gateway=$gateway, packageBillingPeriod=$packageBillingPeriod, packageCurrency=$packageCurrency, packageId=$packageId, packagePrice=$packagePrice, packageType=$packageType, paymentMethod=$paymentMethod, platformId=$platformId, isRecurringEnabled=$isRecurringEnabled, renewalDate=$renewalDate, state=$state, isOnGrace=$isOnGrace, subscriptionFrom=$subscriptionFrom, transactionId=$transactionId, unsubscriptionDate=$unsubscriptionDate, userId=$userId, uuid=$uuid)"
    }

}
