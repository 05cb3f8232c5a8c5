package com.veltevia.bioscope.subscription.model;

/**
 * A subscription package plan (PackagesEndPoint); no caller reads its fields.
 */
public class PackagePlan {
}
