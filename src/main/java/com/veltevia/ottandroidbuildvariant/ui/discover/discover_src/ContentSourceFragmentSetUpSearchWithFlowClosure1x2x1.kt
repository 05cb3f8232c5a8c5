/*
 * Reacts to a search flow failure by calling onSearchFlow with an empty query and the fragment's
 * contentType.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src

import kotlinx.coroutines.flow.FlowCollector

// Error handler for the search flow.
internal class ContentSourceFragmentSetUpSearchWithFlowClosure1x2x1(private val fragment: ContentSourceFragment) :
    suspend (FlowCollector<String>, Throwable) -> Unit {
    /**
     * Throws if contentType is still null.
     */
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        fragment.onSearchFlow("", fragment.contentType!!)
    }
}
