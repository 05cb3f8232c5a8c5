/*
 * Predicate that is true for any ArgsItem whose id equals the captured item's id, whatever its
 * other fields hold.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import com.veltevia.mirevio.view.model.ArgsItem

internal class CommentsBottomSheetOnDeleteClickedClosure1x1(val item: ArgsItem) : (ArgsItem) -> Boolean {
    override operator fun invoke(it: ArgsItem): Boolean {
        return it.id == item.id
    }
}
