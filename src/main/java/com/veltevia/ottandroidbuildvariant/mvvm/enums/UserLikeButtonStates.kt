/*
 * Two states for a like button: content added or not added.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.enums

enum class UserLikeButtonStates {
    ADDED,NOT_ADDED;
}
