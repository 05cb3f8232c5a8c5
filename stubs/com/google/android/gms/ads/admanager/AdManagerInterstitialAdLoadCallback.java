// A stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback (play-services-ads, not served in a usable form
// by Maven Central): the callbacks of an interstitial's load.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
