/*
 * Turns a Cast status code into the Cast library's readable name for it, for log lines.
 */
package com.mirevio.bongoplayerlib.cast;

import com.google.android.gms.cast.CastStatusCodes;

/** Readable names of Cast status codes, for logs. */
public final class StatusCodeMessages {
    /**
     * Private, so the class only offers its static helper.
     */
    private StatusCodeMessages() {
    }

    public static String getStatusMessage(int statusCode) {
        return CastStatusCodes.getStatusCodeString(statusCode);
    }
}
