// A stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not served in a usable form by Maven
// Central): the status handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the SDK's interface, this one declares no getAdapterStatusMap method.
 */
public interface InitializationStatus {
}
