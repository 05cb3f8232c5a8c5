package com.veltevia.bioscope.profile.model;

/**
 * One page of a paged list answer (PaymentHistoryEndPoint); no caller reads its fields.
 */
public class PagedResponse<T> {
}
