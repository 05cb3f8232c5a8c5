package com.veltevia.bioscope.profile.coupon;

/**
 * Body of a scratch-card coupon redeem request (ApplyCouponEndPoint); no caller sets its fields.
 */
public class CouponRequest {
}
