/*
 * Error callback that ignores the message and only refreshes the download button, just as the
 * success callback does.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

internal class VideoDetailsFragmentInitObserverClosure1x3(
    private val fragment: VideoDetailsFragment,
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        fragment.apply {
            updateDownloadButton()
        }
    }
}
