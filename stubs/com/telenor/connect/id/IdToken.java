// A stand-in for Telenor Connect's IdToken (a signed JWT of the signed-in user); the SDK is not served by Maven Central.
package com.telenor.connect.id;

public class IdToken {
    private final String serializedSignedJwt;

    public IdToken(String serializedSignedJwt) {
        this.serializedSignedJwt = serializedSignedJwt;
    }

    public String getSerializedSignedJwt() {
        return serializedSignedJwt;
    }
}
