/*
 * Only a getter exposes the token; no setter or constructor assigns it.
 */
package com.veltevia.ottandroidbuildvariant.login.model;

/**
 * Answer of the token call (auth/api/login_check): the issued access token.
 */
public class TokenResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
