package com.veltevia.bioscope.subscription.model.subscribe;

/**
 * Answer to a subscribe, upgrade or renewal request (SubscriptionEndPoint); no caller reads its fields.
 */
public class SubscriptionResponse {
}
