// A stand-in for Google Mobile Ads' AdListener (play-services-ads, not served in a usable form by Maven Central): the
// callbacks of a banner's load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
