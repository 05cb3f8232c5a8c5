// A stand-in for Telenor Connect's ConnectSdk (a sign-in service); the SDK is not served by Maven Central.
// Nothing can sign in here: the SDK starts and holds no ID token.
package com.telenor.connect;

import android.content.Context;

import com.telenor.connect.id.IdProvider;
import com.telenor.connect.id.IdToken;

public final class ConnectSdk {
    private static IdToken idToken;

    private ConnectSdk() {
    }

    /**
     * Ignores every argument, so getIdToken stays null; the SDK's call sets up sign-in.
     */
    public static synchronized void sdkInitialize(Context context, IdProvider provider, boolean useStaging, boolean confidentialClient) {
    }

    /** The ID token of the signed-in user, or null when nobody signed in. */
    public static IdToken getIdToken() {
        return idToken;
    }
}
