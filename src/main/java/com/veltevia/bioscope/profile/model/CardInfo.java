package com.veltevia.bioscope.profile.model;

/**
 * The user's saved card details (UserCardInfoEndPoint); no caller reads its fields.
 */
public class CardInfo {
}
