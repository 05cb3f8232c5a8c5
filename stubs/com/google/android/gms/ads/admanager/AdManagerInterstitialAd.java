// A stand-in for Google Mobile Ads' AdManagerInterstitialAd (play-services-ads, not served in a usable form by Maven
// Central): there is no ads service here, so every load reports "no fill" on the main thread and no ad is ever handed out.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        // This also runs when called off the main thread, which the SDK's load rejects.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.NO_FILL));
    }

    public abstract void show(Activity activity);
}
