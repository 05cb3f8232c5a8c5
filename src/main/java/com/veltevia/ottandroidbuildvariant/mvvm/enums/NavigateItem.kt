/*
 * Sealed set of navigation requests; its one case pairs a content item with the navigation type to
 * apply to it.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.enums

import com.veltevia.mirevio.view.model.pages.ContentItem

sealed class NavigateItem(){
    data class NavigateToLastContent (
        val content:ContentItem,
        val type:NavigateType
    ):NavigateItem()
}
