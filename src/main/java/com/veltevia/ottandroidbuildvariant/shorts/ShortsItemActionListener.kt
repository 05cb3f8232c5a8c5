/*
 * Callbacks that ShortsVideoAdapter passes to every ShortsVideoHolder so the screen can handle
 * share, comment, voting and my-list changes, learn which item or page is showing, and answer
 * whether the user is logged in.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

interface ShortsItemActionListener {
    fun onClickShare(content: ContentDetailsResponse)
    fun onClickComment(content: ContentDetailsResponse)
    fun voteContent(voteType: UserVoteTypes, content: ContentDetailsResponse)
    fun isUserLoggedIn(): Boolean
    fun onItemVisible(position: Int, holder: ShortsVideoHolder, content: ContentDetailsResponse)
    fun updateVoteStatus(voteType: UserVoteTypes, content: ContentDetailsResponse)
    fun addToMyList(add: Boolean, content: ContentDetailsResponse)
    fun onPageSelected(position: Int)
}
