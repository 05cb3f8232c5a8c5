package com.veltevia.mirevio.view.model.pages

/**
 * Three VOD kinds; the name() of short_ keeps its trailing underscore.
 */
enum class VodType{
    single,multipart,short_
}
