package com.veltevia.bioscope.profile.model;

/**
 * One payment of the user's payment history (PaymentHistoryEndPoint); no caller reads its fields.
 */
public class PaymentHistoryItem {
}
