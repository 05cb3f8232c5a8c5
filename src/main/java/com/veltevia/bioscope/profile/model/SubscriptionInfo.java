package com.veltevia.bioscope.profile.model;

/**
 * The user's subscription as the profile shows it (SubscriptionEndPoint); no caller reads its fields.
 */
public class SubscriptionInfo {
}
