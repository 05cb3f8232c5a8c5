/*
 * Supplies the Cast framework with a CastOptions built fresh on each call, with only the receiver
 * application id set; every other cast option stays at the builder's defaults.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * Gives CastContext its options (named in the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data): streams are cast to
 * the default media receiver, which plays the HLS URLs CastPresenterImpl loads.
 */
public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the Cast one.
        return null;
    }
}
