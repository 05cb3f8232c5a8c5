package com.veltevia.bioscope.profile.model.history;

/**
 * One page of the user's watch history (UserHistoryEndPoint); no caller reads its fields.
 */
public class HistoryResponse {
}
