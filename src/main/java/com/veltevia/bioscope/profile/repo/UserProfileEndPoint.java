/*
 * Fetches the profile for a language code from an absolute path under /api, ignoring any base URL
 * path.
 */
package com.veltevia.bioscope.profile.repo;

import com.veltevia.bioscope.profile.model.UserProfile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserProfileEndPoint {

    @GET("/api/{language}/profile/me")
    Call<UserProfile> getProfileData(@Path("language") String languageCode);
}
