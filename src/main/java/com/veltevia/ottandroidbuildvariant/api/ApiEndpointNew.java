/*
 * Deprecated Retrofit interface with one endpoint, which posts a login body to
 * auth/api/login_check and parses the reply as a TokenResponse.
 */
package com.veltevia.ottandroidbuildvariant.api;

import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Deprecated
public interface ApiEndpointNew {

    //////////// Auth Endpoints ////////////

    @POST("auth/api/login_check")
    Call<TokenResponse> getToken(@Body Object requestBody);


}
