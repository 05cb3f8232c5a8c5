/*
 * Describes a coupon parsed by Gson. Callers can read and write couponCode, discount,
 * discountType, packages, status, totalUsed and usageLimit. The other fields are private and
 * appear only in equals, hashCode and toString. Every field except packages has a non-null
 * default, so an absent key leaves "" or 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class CouponRsp {
    @SerializedName("countryCode")
    private var countryCode:String=""

    @SerializedName("couponCode")
    var couponCode:String=""

    @SerializedName("couponId")
    private var couponId:String=""

    @SerializedName("currency")
    private var currency:String=""

    @SerializedName("discount")
    var discount:Int=0

    @SerializedName("discountType")
    var discountType:String=""

    @SerializedName("from")
    private var from:String=""

    /**
     * The only nullable field, left null when the JSON has no packages key. hashCode maps that
     * null to 0.
     */
    @SerializedName("packages")
    var packages:List<PackageItem>?=null

    @SerializedName("platformId")
    private var platformId:String=""

    @SerializedName("status")
    var status:String=""

    @SerializedName("to")
    private var to:String=""

    @SerializedName("totalUsed")
    var totalUsed:Int=0

    @SerializedName("usageLimit")
    var usageLimit:Int=0

    @SerializedName("uuid")
    private var uuid:String=""

    /**
     * Checks all 14 fields in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponRsp) return false

        if (countryCode != other.countryCode) return false
        if (couponCode != other.couponCode) return false
        if (couponId != other.couponId) return false
        if (currency != other.currency) return false
        if (discount != other.discount) return false
        if (discountType != other.discountType) return false
        if (from != other.from) return false
        if (packages != other.packages) return false
        if (platformId != other.platformId) return false
        if (status != other.status) return false
        if (to != other.to) return false
        if (totalUsed != other.totalUsed) return false
        if (usageLimit != other.usageLimit) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + couponCode.hashCode()
        result = 31 * result + couponId.hashCode()
        result = 31 * result + currency.hashCode()
        // Int fields are added as they are, with no hashCode call. For example, a discount of 10
        // adds 10 after the running result is multiplied by 31, and the arithmetic wraps silently
        // on overflow.
        result = 31 * result + discount
        result = 31 * result + discountType.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + (packages?.hashCode() ?: 0)
        result = 31 * result + platformId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + totalUsed
        result = 31 * result + usageLimit
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is split across two literals joined with +. It still yields one line listing
        // all 14 fields.
        return "CouponRsp(countryCode=$countryCode, couponCode=$couponCode, couponId=$couponId, currency=$currency, " +
                "discount=$discount, discountType=$discountType, from=$from, packages=$packages, platformId=$platformId, status=$status, to=$to, totalUsed=$totalUsed, usageLimit=$usageLimit, uuid=$uuid)"
    }


}
