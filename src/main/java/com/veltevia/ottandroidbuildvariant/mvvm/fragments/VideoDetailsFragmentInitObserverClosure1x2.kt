/*
 * Stores the list of accessible TVOD ids it receives in the shared singleton, then refreshes the
 * download button.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

internal class VideoDetailsFragmentInitObserverClosure1x2(
    private val fragment: VideoDetailsFragment,
) : Function1<List<String?>, Unit> {
    override fun invoke(accessibleTvodIds: List<String?>) {
        fragment.apply {
            BaseSingleton.recentItems = accessibleTvodIds
            // The store comes first, so anything reading the singleton during the refresh sees the
            // new list.
            updateDownloadButton()
        }
    }
}
