package com.veltevia.bioscope.profile.model;

/**
 * The user's profile (UserProfileEndPoint); no caller reads its fields.
 */
public class UserProfile {
}
