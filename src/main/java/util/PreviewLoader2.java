/*
 * Builds the token for a signed HLS link. It is an MD5 digest over a fixed path prefix, the asset
 * code, the expiry time and the secret key, encoded as URL-safe Base64 without padding or line
 * breaks. ScreenUtil.buildHlsUrl places it next to the same expiry in the link path.
 */
package util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PreviewLoader2 {

    public static String createSignature(long endTime, String assetCode, String SecretKey) throws NoSuchAlgorithmException {
        String signature = null;


        // The expiry is appended as decimal digits directly after the asset code, with no
        // separator.
        String toEncrypt = "bioscope/hls/" + assetCode + endTime + SecretKey;

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(toEncrypt.getBytes());
        byte[] digest = md.digest();
        byte[] output = Base64.encode(digest, Base64.NO_PADDING);

        try {
            signature = new String(output, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (signature != null) {
            // Base64 output without NO_WRAP ends with a newline, which is removed here.
            signature = signature.replace("\n", "");
        }
        if (signature == null) return signature;
        // URL-safe form of the Base64 text
        signature = signature.replace("+", "-");
        signature = signature.replace("/", "_");
        signature = signature.replace("=", "");

        return signature;
    }
}
