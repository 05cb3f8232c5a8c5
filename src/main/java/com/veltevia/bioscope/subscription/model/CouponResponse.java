package com.veltevia.bioscope.subscription.model;

/**
 * Answer to a coupon submit (CouponEndPoint); no caller reads its fields.
 */
public class CouponResponse {
}
