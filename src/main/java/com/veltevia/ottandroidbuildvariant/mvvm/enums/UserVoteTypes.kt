/*
 * Vote kinds, each exposing its private string value only through getValue.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.enums

enum class UserVoteTypes(private val value:String) {
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    NEUTRAL("NEUTRAL");

    fun getValue() = this.value
}
