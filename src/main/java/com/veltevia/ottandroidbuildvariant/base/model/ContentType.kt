/*
 * Two-constant enum that separates channels from content.
 */
package com.veltevia.ottandroidbuildvariant.base.model

enum class ContentType {
    CHANNEL,
    CONTENT;
}
