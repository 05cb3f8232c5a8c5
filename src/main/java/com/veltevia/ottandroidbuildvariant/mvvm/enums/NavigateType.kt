/*
 * Navigation targets, each holding a fixed string label alongside its constant.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.enums

enum class NavigateType(val label:String) {
    LOGIN("LOGIN"),
    VALUE_PROPOSITION("VALUE_PROPOSITION"),
    VIDEO_DETAILS("VIDEO_DETAILS"),
    EMPTY("");
}
