/*
 * Handles the HTTP check behind scrub previews: the preview bar is enabled when the response
 * succeeds and disabled on a network failure.
 */
package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PreviewCheckCallback implements Callback {

    public final BongoPlayer player;
    public final String previewUrl;

    public PreviewCheckCallback(BongoPlayer player, String previewUrl) {
        this.player = player;
        this.previewUrl = previewUrl;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A null response leaves the bar unchanged.
        if (response != null) {
            if (player.previewTimeBar != null) {
                player.previewTimeBar.setPreviewEnabled(response.isSuccessful());
            }
            // The response is closed once its status has been read, so its connection and body are
            // released.
            response.close();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (player.previewTimeBar != null) {
            player.previewTimeBar.setPreviewEnabled(false);
        }
    }
}
