/*
 * Two video kinds; name() returns the lowercase "live" or "vod".
 */
package com.veltevia.mirevio.view.model.pages

enum class VideoType{
    live,vod
}
