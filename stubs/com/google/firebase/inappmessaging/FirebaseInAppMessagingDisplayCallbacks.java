// A stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served by Maven Central).
package com.google.firebase.inappmessaging;

/**
 * Unlike the SDK's interface, this declares none of the callbacks and has only one error reason.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR
    }
}
