// A stand-in for Telenor Connect's ConnectCallback (a sign-in service); the SDK is not served by Maven Central.
// The result callback of a Connect sign-in; nothing signs in here, so the stand-in never calls it.
package com.telenor.connect;

public interface ConnectCallback {
    void onSuccess(Object successData);

    void onError(Object errorData);
}
