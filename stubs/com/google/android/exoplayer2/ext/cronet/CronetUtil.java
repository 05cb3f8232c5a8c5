// A stand-in for ExoPlayer's Cronet extension (com.google.android.exoplayer:extension-cronet), not served by Maven Central.
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;

import androidx.annotation.Nullable;

import org.chromium.net.CronetEngine;

public final class CronetUtil {
    private CronetUtil() {
    }

    /** No Cronet provider is installed here, so no engine can be built. */
    @Nullable
    public static CronetEngine buildCronetEngine(Context context) {
        // Always null here; the library builds an engine when a provider exists.
        return null;
    }
}
