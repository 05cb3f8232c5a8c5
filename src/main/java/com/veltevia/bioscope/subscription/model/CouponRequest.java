package com.veltevia.bioscope.subscription.model;

/**
 * Body of a coupon submit request (CouponEndPoint); no caller sets its fields.
 */
public class CouponRequest {
}
