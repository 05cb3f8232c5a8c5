package com.veltevia.bioscope.subscription.model;

/**
 * Body of a subscription OTP request (SubscriptionEndPoint); no caller sets its fields.
 */
public class OtpRequest {
}
