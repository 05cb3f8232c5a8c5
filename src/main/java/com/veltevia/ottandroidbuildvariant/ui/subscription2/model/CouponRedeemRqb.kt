/*
 * Request body for redeeming a coupon, serialized by Gson from four caller-supplied fields plus a
 * fixed activation channel. The class defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class CouponRedeemRqb() {
    @SerializedName("packageId")
    private var packageId:String?=null

    @SerializedName("transactionId")
    private var transactionId:String?=null

    @SerializedName("subscriptionFrom")
    private var subscriptionFrom:String?=null

    @SerializedName("couponCode")
    private var couponCode:String?=null

    /**
     * No constructor parameter sets this field, so every instance carries "ANDROID-MOBILE" unless
     * Gson overwrites it while parsing.
     */
    @SerializedName("activationChannel")
    private var activationChannel:String?="ANDROID-MOBILE"

    /**
     * Delegates to this(), which runs all field initializers first, keeping activationChannel's
     * default. The four arguments are then assigned, and nulls are accepted.
     */
    constructor(packageId:String?, transactionId:String?, subscriptionFrom:String?, couponCode:String?) : this() {
        this.packageId = packageId
        this.transactionId = transactionId
        this.subscriptionFrom = subscriptionFrom
        this.couponCode = couponCode
    }

    /**
     * Ignores this instance's values and builds a new object from the arguments alone. Three of
     * them are non-null, while subscriptionFrom may be null.
     */
    fun copy(packageId:String, transactionId:String, subscriptionFrom:String?, couponCode:String): CouponRedeemRqb {
        return CouponRedeemRqb(packageId, transactionId, subscriptionFrom, couponCode)
    }

    override fun toString(): String {
        return "CouponRedeemRqb(packageId=$packageId, transactionId=$transactionId, subscriptionFrom=$subscriptionFrom, couponCode=$couponCode, activationChannel=$activationChannel)"
    }
}
