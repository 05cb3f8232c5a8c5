package com.veltevia.bioscope.profile.coupon;

/**
 * Answer to a scratch-card coupon redeem (ApplyCouponEndPoint); no caller reads its fields.
 */
public class CouponResponse {
}
