/*
 * Produces a token request by creating an ApiEndpointNew against the universal base URL and
 * wrapping its getToken call for the given body in a Single.
 */
package com.veltevia.ottandroidbuildvariant.login.model;

import com.veltevia.ottandroidbuildvariant.api.ApiClient;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.api.BaseUrlType;
import com.veltevia.ottandroidbuildvariant.api.Single;
import com.veltevia.ottandroidbuildvariant.login.LoginContract;

public class DefaultTokenInteractor implements LoginContract.TokenInteractor {
    @Override
    public Single<TokenResponse> generateToken(Object requestBody) {
        // A fresh endpoint is asked for on every call rather than kept on the interactor.
        ApiEndpointNew endpoint = (ApiEndpointNew) ApiClient.createApi(ApiEndpointNew.class, BaseUrlType.UNIVERSAL);
        // The request body passes through unchanged, so its type decides what getToken sends.
        Single<TokenResponse> singleResponse = Single.create(endpoint.getToken(requestBody));
        return singleResponse;
    }
}
