package com.veltevia.bioscope.subscription.model;

/**
 * Body of a subscribe or upgrade request (SubscriptionEndPoint); no caller sets its fields.
 */
public class SubscribeRequest {
}
