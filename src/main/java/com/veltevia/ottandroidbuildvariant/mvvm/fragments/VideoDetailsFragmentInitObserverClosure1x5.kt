/*
 * Handles the other-tab response by caching its items and rebuilding the pager from them and the
 * last cached more-like response. Both callbacks share the two references, so whichever answer
 * arrives second draws both sections.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.model.VodDetailsOtherTabResponse
import com.veltevia.mirevio.view.model.DetailsTabItems
import java.util.concurrent.atomic.AtomicReference

internal class VideoDetailsFragmentInitObserverClosure1x5(
    private val itemsRef: AtomicReference<List<DetailsTabItems>?>,
    private val fragment: VideoDetailsFragment,
    private val moreLikeRef: AtomicReference<MoreLikeListResponse?>,
) : Function1<VodDetailsOtherTabResponse, Unit> {
    override fun invoke(response: VodDetailsOtherTabResponse) {
        itemsRef.set(response.items)
        // The more-like response may still be null here if it has not arrived yet.
        fragment.setupViewPager(
            moreLikeRef.get(),
            response.items,
        )
    }
}
