/*
 * Carries a notification's title and body, which the constructor requires, plus optional image,
 * content, channel and link values that start as null and are set afterwards.
 */
package com.veltevia.ottandroidbuildvariant.utils.notification

class NotBundle {
    var title: String
    var body: String
    var imageUrl: String? = null
    var contentId: String? = null
    var channelId: String? = null
    var url: String? = null

    constructor(title: String, body: String) {
        this.title = title
        this.body = body
    }

    /**
     * Null optional fields print as 'null' inside quotes.
     */
    override fun toString(): String {
        return ("NotBundle{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", contentId='" + contentId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", url='" + url + '\'' +
                '}')
    }
}
