// A stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads, not served in a usable form by Maven Central):
// an ad request, built empty.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
