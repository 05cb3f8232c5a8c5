/*
 * Collects Boolean emissions, and on each one it marks the sheet logged in and then resumes the
 * pending comment action, whatever value was emitted.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import kotlinx.coroutines.flow.FlowCollector

internal class CommentsBottomSheetSetObserversClosure10x1(private val sheet: CommentsBottomSheet) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleLoading(value)
    }

    private suspend fun handleLoading(value: Boolean) {
        sheet.setLoggedIn(true)
        // isEditing is checked before isDeleting, so when both are set the edit runs; when neither
        // is set, a new comment is sent.
        if (sheet.isEditing) {
            sheet.editComment(sheet.selectedItem)
        } else if (sheet.isDeleting) {
            sheet.deleteComment(sheet.selectedItem)
        } else {
            sheet.sendComment()
        }
    }
}
