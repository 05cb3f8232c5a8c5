/*
 * Mutable event context whose fields default to false or null.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

class ExtraInfo {

    var isPaid = false
    var contentData: ContentData? = null
    var medium: String? = null
    var buttonText: String? = null

}
