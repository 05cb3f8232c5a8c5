/*
 * Static helpers for the player. Some derive pixel sizes from display metrics. Others build
 * playback addresses: a signed HLS link made from a PreviewLoader2 token and its expiry time, or a
 * live-stream link with viewer and user-agent query parameters.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.security.NoSuchAlgorithmException;

public abstract class ScreenUtil {
    public static int getSixteenDp() {
        Resources r = Resources.getSystem();
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.625, 16 × 2.625
        // + 0.5 = 42.5, which gives 42. It uses system resources, not an app context.
        return (int) (16 * r.getDisplayMetrics().density +.5f);
    }

    public static int getVideoHeight(Context context) {
        int height =-1;
        if (context != null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // 16:9 height for the screen width
            return (int) (width * 0.5625);
        }
        return height;
    }

    public static String buildHlsUrl(String contentFolder, String bioscopeLink, String assetCode, String secretkey) {
        // Time is in whole seconds. With a current time of 1,000,000 the expiry is 1,043,200, and
        // that same number goes into both the signature and the path.
        long currentTime = System.currentTimeMillis() / 1000L;
        // the signed link expires after 12 hours
        long endTime = currentTime + 43200L;
        String token = null;
        try {
            token = PreviewLoader2.createSignature(endTime, assetCode, secretkey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String hlsUrl ="";
        if (contentFolder!=null) {
            // With a folder the path is link/folder/token/expiry/asset.m3u8; without one, the
            // folder segment is left out.
            hlsUrl = bioscopeLink + "/" + contentFolder + "/" + token + "/" + endTime + "/" +assetCode + ".m3u8";
        }else{
            hlsUrl = bioscopeLink + "/" + token + "/" + endTime + "/" +assetCode + ".m3u8";
        }
        return hlsUrl;
    }

    /** Margin of the overlays drawn over the player, in pixels. */
    public static int defaultMargin() {
        return getSixteenDp();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The HLS address of a live feed on a stream server, with the viewer and the user agent as
     * query parameters (a null viewer is sent as "anonymous").
     */
    public static String buildStreamUrl(String userProfileId, String liveStreamServer, String liveFeedSymbol, String userAgent) {
        // An empty id is also sent as anonymous, and Uri.Builder percent-encodes both query
        // values.
        return Uri.parse(liveStreamServer + "/" + liveFeedSymbol + ".m3u8").buildUpon()
                .appendQueryParameter("user_id", userProfileId == null || userProfileId.isEmpty() ? "anonymous" : userProfileId)
                .appendQueryParameter("user_agent", userAgent)
                .build().toString();
    }
}
