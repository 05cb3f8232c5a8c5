/*
 * Callers pass toString(), so each constant's spelling is the topic name.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications

enum class FMTopic {
    user_anonymous,
    user_logged_in,
    user_subscribed,
    user_unsubscribed,

    sports,
    movies,
    dramas;
}
