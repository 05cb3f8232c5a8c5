/*
 * Turns one PlayListItem into an ExoPlayer MediaItem. The stream URL becomes the URI and the title
 * goes into the metadata. An ad tag adds an ads configuration, and a live item that also has an ad
 * tag gets live offsets. DRM data whose schema ExoPlayer recognises becomes a DRM configuration.
 * The string constants are intent action and extra key names, and createMediaItem reads none of
 * them.
 */
package com.mirevio.bongoplayerlib.helper;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.mirevio.bongoplayerlib.drm.model.DrmData;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public class MediaItemUtill {

    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String ACTION_VIEW_LIST =
            "com.google.android.exoplayer.demo.action.VIEW_LIST";

    // Activity extras.
    public static final String URI_EXTRA = "uri";
    public static final String MIME_TYPE_EXTRA = "mime_type";
    public static final String TITLE_EXTRA = "title";
    public static final String AD_TAG_URI_EXTRA = "ad_tag_uri";

    // DRM extras.
    public static final String DRM_SCHEME_EXTRA = "drm_scheme";
    public static final String DRM_LICENSE_URI_EXTRA = "drm_license_uri";
    public static final String DRM_KEY_REQUEST_PROPERTIES_EXTRA = "drm_key_request_properties";
    public static final String DRM_MULTI_SESSION_EXTRA = "drm_multi_session";
    public static final String DRM_FORCE_DEFAULT_LICENSE_URI_EXTRA =
            "drm_force_default_license_uri";
    public static final String PREFER_EXTENSION_DECODERS_EXTRA = "prefer_extension_decoders";

    public static final String DRM_SESSION_FOR_CLEAR_CONTENT = "drm_session_for_clear_content";

    // Activity extras
    public static final String CLIP_START_POSITION_MS_EXTRA = "clip_start_position_ms";
    public static final String CLIP_END_POSITION_MS_EXTRA = "clip_end_position_ms";

    public static final String SUBTITLE_URI_EXTRA = "subtitle_uri";
    public static final String SUBTITLE_MIME_TYPE_EXTRA = "subtitle_mime_type";
    public static final String SUBTITLE_LANGUAGE_EXTRA = "subtitle_language";



    /**
     * Builds the item in one pass over a fresh builder; a null item gives null, so callers must
     * check the result before handing it to a player.
     */
    public static MediaItem createMediaItem(PlayListItem item){
        if (item == null){
            return null;
        }

        Uri uri= Uri.parse(item.getStreamUrl());
        String title = item.getTitle();
        String adTagUri = item.getAdsTag();
        item.getSubtitleInfo();

        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(uri);



        // Only live items that also have an ad tag get the live offsets; every item plays from 0
        // to the end of the source.
        if (item.isLive() && adTagUri != null) {
            // The target and maximum live offsets come from PlayListItem constants and set how far
            // behind the live edge ExoPlayer aims to play and may fall.
            builder
                .setMediaMetadata(
                        new MediaMetadata.Builder()
                                .setTitle(title)
                                .build())
                .setLiveConfiguration(
                        new MediaItem.LiveConfiguration.Builder()
                                .setMaxOffsetMs(PlayListItem.LIVE_TV_MAX_OFFSET_MS)
                                .setTargetOffsetMs(PlayListItem.LIVE_TV_TARGET_OFFSET_MS)
                                .build())
                .setClippingConfiguration(
                        new MediaItem.ClippingConfiguration.Builder()
                                .setStartPositionMs(0)
                                .setEndPositionMs(C.TIME_END_OF_SOURCE)
                                .build());
        }else {
            // This branch sets the same title and clipping but no live configuration; a start of 0
            // and C.TIME_END_OF_SOURCE span the whole source, so the clipping trims nothing.
            builder
                    .setMediaMetadata(
                            new MediaMetadata.Builder()
                                    .setTitle(title)
                                    .build())
                    .setClippingConfiguration(
                            new MediaItem.ClippingConfiguration.Builder()
                                    .setStartPositionMs(0)
                                    .setEndPositionMs(C.TIME_END_OF_SOURCE)
                                    .build());
        }


        // This check runs after both branches, so a non-live item with an ad tag still gets ads,
        // only without the live offsets.
        if (adTagUri != null) {
            Uri adsUri= Uri.parse(adTagUri);
            builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(adsUri).build());
        }

        DrmData drmData = item.getDrmData();
        if (drmData!= null){
            @Nullable
            String schema = drmData.getSchema();
            // Util.getDrmUuid maps a known scheme name such as widevine, or a UUID string, to the
            // scheme's UUID and returns null for anything else.
            @Nullable
            UUID drmUUID =
                    Util.getDrmUuid(Util.castNonNull(schema));
            // An unrecognised schema leaves the item without a DRM configuration, so it is built
            // as clear content.
            if (drmUUID!= null){
                // The token goes on as an AxDrmMessage query parameter: a license URL L and a
                // token T give L?AxDrmMessage=T, whatever the provider.
                String url_final= drmData.getLicenseUrl()+"?AxDrmMessage="+drmData.getDrmToken();
                // This uses a single DRM session, and because forcing is off, a license URL
                // carried in the stream's DRM init data may be used instead of this one.
                builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(drmUUID).setLicenseUri(url_final).setMultiSession(false)
                        .setForceDefaultLicenseUri(false).build());
            }
        }


        return builder.build();
    }
}
