package com.veltevia.bioscope.subscription.model;

/**
 * Body of an auto-renewal toggle request (SubscriptionEndPoint); no caller sets its fields.
 */
public class RenewalRequest {
}
