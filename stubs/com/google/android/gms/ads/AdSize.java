// A stand-in for Google Mobile Ads' AdSize (play-services-ads, not served in a usable form by Maven Central): a banner
// size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
