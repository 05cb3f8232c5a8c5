/*
 * Handles a more-like-this response by caching it in a shared reference, then rebuilding the view
 * pager from it and whatever tab items the paired callback last stored.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.model.DetailsTabItems
import java.util.concurrent.atomic.AtomicReference

internal class VideoDetailsFragmentInitObserverClosure1x4(
    private val moreLikeRef: AtomicReference<MoreLikeListResponse?>,
    private val fragment: VideoDetailsFragment,
    private val listRef: AtomicReference<List<DetailsTabItems>?>,
) : Function1<MoreLikeListResponse, Unit> {
    override fun invoke(response: MoreLikeListResponse) {
        // Stored first so the tab-items callback, arriving later, can pass this response along
        // too.
        moreLikeRef.set(response)
        fragment.setupViewPager(
            response,
            listRef.get(),
        )
    }
}
