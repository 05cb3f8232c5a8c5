// A stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads, not served in a usable form by
// Maven Central).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
