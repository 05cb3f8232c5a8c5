/*
 * Serves as a suspending transform from one search query to strings: it forwards every value from
 * the fragment's onSearchFlow for that query and the fragment's contentType into the collector,
 * with errors passed to the catch handler.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal class ContentSourceFragmentSetUpSearchWithFlowInvokeSuspendInlinedFlatMapLatestClosure1x1(
    private val fragment: ContentSourceFragment) : suspend (FlowCollector<String>, String) -> Unit {

    override suspend fun invoke(it: FlowCollector<String>, query: String): Unit =
        it.emitAll(
            fragment.onSearchFlow(query, fragment.contentType!!)
                .catch(ContentSourceFragmentSetUpSearchWithFlowClosure1x2x1(fragment))
        )
}
