/*
 * Three states a vote button can show: liked, disliked or neutral.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.enums

enum class UserVoteButtonStates {
    LIKED,DISLIKED,NEUTRAL;
}
