/*
 * Holds a subscription response that Gson fills by reflection, with each SerializedName key mapped
 * to one field. Only consentUrl is public, so other code can read it and reassign it. Every other
 * field is private and shows up only through equals, hashCode and toString. The no-argument
 * constructor runs the field initializers, so a JSON key that is absent keeps its empty-string,
 * false or 0.0 default.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class ConsentUrlRsp {
    @SerializedName("activationChannel")
    private var activationChannel:String=""

    @SerializedName("activationDate")
    private var activationDate:String=""

    @SerializedName("chargingMsisdn")
    private var chargingMsisdn:String=""

    /**
     * Defaults to a ConsentInfo built from four empty strings. Its own equals and hashCode feed
     * into this class's equals and hashCode.
     */
    @SerializedName("consentInfo")
    private var consentInfo:ConsentInfo= ConsentInfo("", "", "", "")

    /**
     * The one field readable from outside, and it is mutable. Other code can overwrite the
     * deserialized URL after parsing.
     */
    @SerializedName("consentUrl")
    var consentUrl:String=""

    @SerializedName("expiryChannel")
    private var expiryChannel:String=""

    @SerializedName("expiryDate")
    private var expiryDate:String=""

    @SerializedName("failedCallbackUrl")
    private var failedCallbackUrl:String=""

    @SerializedName("id")
    private var id:String=""

    @SerializedName("isSelfManaged")
    private var isSelfManaged:Boolean=false

    @SerializedName("packageBillingPeriod")
    private var packageBillingPeriod:String=""

    @SerializedName("packageId")
    private var packageId:String=""

    /**
     * Stored as a Double. equals compares it with compareTo rather than with the == operator.
     */
    @SerializedName("packagePrice")
    private var packagePrice:Double=0.0

    @SerializedName("packageType")
    private var packageType:String=""

    @SerializedName("paymentMethod")
    private var paymentMethod:String=""

    @SerializedName("platformId")
    private var platformId:String=""

    @SerializedName("referenceId")
    private var referenceId:String=""

    @SerializedName("renewalDate")
    private var renewalDate:String=""

    @SerializedName("state")
    private var state:String=""

    @SerializedName("subscriptionFrom")
    private var subscriptionFrom:String=""

    @SerializedName("successCallbackUrl")
    private var successCallbackUrl:String=""

    @SerializedName("transactionId")
    private var transactionId:String=""

    @SerializedName("unsubscriptionDate")
    private var unsubscriptionDate:String=""

    @SerializedName("userId")
    private var userId:String=""

    /**
     * Compares all 24 fields in declaration order and returns false at the first mismatch. The
     * `is` check means a value of any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentUrlRsp) return false

        if (activationChannel != other.activationChannel) return false
        if (activationDate != other.activationDate) return false
        if (chargingMsisdn != other.chargingMsisdn) return false
        if (consentInfo != other.consentInfo) return false
        if (consentUrl != other.consentUrl) return false
        if (expiryChannel != other.expiryChannel) return false
        if (expiryDate != other.expiryDate) return false
        if (failedCallbackUrl != other.failedCallbackUrl) return false
        if (id != other.id) return false
        if (isSelfManaged != other.isSelfManaged) return false
        if (packageBillingPeriod != other.packageBillingPeriod) return false
        if (packageId != other.packageId) return false
        // compareTo gives total ordering semantics: NaN equals NaN, and -0.0 differs from 0.0.
        // With ==, 0.0 and -0.0 would be equal while their Double hash codes differ, which would
        // break the equals/hashCode contract.
        if (packagePrice.compareTo(other.packagePrice) != 0) return false
        if (packageType != other.packageType) return false
        if (paymentMethod != other.paymentMethod) return false
        if (platformId != other.platformId) return false
        if (referenceId != other.referenceId) return false
        if (renewalDate != other.renewalDate) return false
        if (state != other.state) return false
        if (subscriptionFrom != other.subscriptionFrom) return false
        if (successCallbackUrl != other.successCallbackUrl) return false
        if (transactionId != other.transactionId) return false
        if (unsubscriptionDate != other.unsubscriptionDate) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Folds each field into the result with multiplier 31, in the same order that equals checks
     * them. Objects that equals accepts therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = activationChannel.hashCode()
        result = 31 * result + activationDate.hashCode()
        result = 31 * result + chargingMsisdn.hashCode()
        result = 31 * result + consentInfo.hashCode()
        result = 31 * result + consentUrl.hashCode()
        result = 31 * result + expiryChannel.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + failedCallbackUrl.hashCode()
        result = 31 * result + id.hashCode()
        // Booleans contribute 1 for true and 0 for false. With every other field at its default,
        // flipping only this flag changes the final hash.
        result = 31 * result + (if (isSelfManaged) 1 else 0)
        result = 31 * result + packageBillingPeriod.hashCode()
        result = 31 * result + packageId.hashCode()
        // Double.hashCode depends on the value's bits, which matches the compareTo-based check in
        // equals. For example, 0.0 and -0.0 hash differently and are also unequal.
        result = 31 * result + packagePrice.hashCode()
        result = 31 * result + packageType.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + platformId.hashCode()
        result = 31 * result + referenceId.hashCode()
        result = 31 * result + renewalDate.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + subscriptionFrom.hashCode()
        result = 31 * result + successCallbackUrl.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + unsubscriptionDate.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    /**
     * Prints every field, private ones included, such as chargingMsisdn and userId. Anything that
     * logs this object writes out all of those values.
     */
    override fun toString(): String {
        return "ConsentUrlRsp(activationChannel=$activationChannel, activationDate=$activationDate, chargingMsisdn=$chargingMsisdn, consentInfo=$consentInfo, consentUrl=$consentUrl, expiryChannel=$expiryChannel, expiryDate=$expiryDate, failedCallbackUrl=$failedCallbackUrl, id=$id, isSelfManaged=$isSelfManaged, packageBillingPeriod=$packageBillingPeriod, packageId=$packageId, packagePrice=$packagePrice, packageType=$packageType, paymentMethod=$paymentMethod, platformId=$platformId, referenceId=$referenceId, renewalDate=$renewalDate, state=$state, subscriptionFrom=$subscriptionFrom, successCallbackUrl=$successCallbackUrl, transactionId=$transactionId, unsubscriptionDate=$unsubscriptionDate, userId=$userId)"
    }

}
