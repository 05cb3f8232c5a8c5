/*
 * Names five content kinds: single or multipart VOD, feed, program and shorts.
 */
package com.veltevia.mirevio.view.model.pages

enum class ContentType {
    VOD_SINGLE,
    VOD_MULTIPART,
    FEED,
    PROGRAM,
    VOD_SHORTS
}
