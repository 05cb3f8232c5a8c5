/*
 * Subclasses report whether a page is loading and whether the last page is in, and loadMoreItems
 * fetches the next one. onScrolled calls it on each downward scroll step that shows the last row.
 */
package com.veltevia.ottandroidbuildvariant.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list scrolled down shows its last item, unless a page is loading
 * or the last page has been reached. Works with a LinearLayoutManager (GridLayoutManager too).
 */
abstract class PaginationListener : RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        // Any other layout manager makes this listener do nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (isLoading() || isLastPage()) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // An empty list reports -1 and loads nothing. With 20 rows, showing row 19 loads.
        if (lastVisible >= 0 && lastVisible >= layoutManager.itemCount - 1) {
            loadMoreItems()
        }
    }
}
