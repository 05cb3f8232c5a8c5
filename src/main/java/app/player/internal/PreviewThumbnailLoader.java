/*
 * Supplies thumbnail images for the preview seek bar. Each preview request pauses playback if it
 * is running. Then, when thumbnails are on and the bar allows previews, it loads the image for the
 * scrubbed position into the thumbnail view through Glide, caching it on disk.
 */
package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.previewseekbar.PreviewLoader;

public final class PreviewThumbnailLoader implements PreviewLoader {

    public final BongoPlayer player;

    public PreviewThumbnailLoader(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final void loadPreview(long currentPosition, long max) {
        if (player.previewThumb == null) {
            return;
        }
        if (player.player != null && player.player.isPlaying()) {
            player.player.setPlayWhenReady(false);
        }
        if (player.previewThumbEnabled && player.previewTimeBar.isPreviewEnabled()) {
            String previewUrl = player.buildPreviewUrl(currentPosition);
            // When no URL is built for this position, nothing is loaded and the view keeps its
            // earlier image.
            if (previewUrl != null) {
                Glide
                        .with(player.previewThumb)
                        .load(previewUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(player.previewThumb);
            }
        }
    }
}
