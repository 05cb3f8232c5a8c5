/*
 * Names eleven image kinds: shaped thumbnails and logos, per-device hero images and artist
 * avatars.
 */
package com.veltevia.mirevio.view.model.pages

enum class ImageType {
    THUMB_LANDSCAPE,
    THUMB_PORTRAIT,
    THUMB_SQUARE,
    LOGO_SQUARE,
    LOGO_LANDSCAPE,
    HERO_TV,
    HERO_LAPTOP,
    HERO_TAB,
    HERO_SMARTPHONE,
    HERO_MOBILE,
    ARTIST_AVATAR
}
