package com.veltevia.bioscope.subscription.model.otp;

/**
 * Answer to a subscription OTP request (SubscriptionEndPoint); no caller reads its fields.
 */
public class OtpResponse {
}
