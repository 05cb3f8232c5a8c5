// A stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served in a usable form by Maven Central): why an
// ad did not load. With no ads service here every load ends in NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError {

    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
