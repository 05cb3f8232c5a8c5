/*
 * Error callback that opens the error screen, resolving the message resource to text and passing
 * it with the error type as navigation arguments.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.navigation.fragment.findNavController
import com.veltevia.ottandroidbuildvariant.base.ErrorType
import com.veltevia.ottandroidbuildvariant.utils.navigateSafely

internal class VideoDetailsFragmentInitObserverClosure3x1(
    private val fragment: VideoDetailsFragment,
) : Function2<ErrorType, Int, Unit> {
    override fun invoke(errorType: ErrorType, messageResId: Int) {
        val navController = fragment.findNavController()
        val action =
            VideoDetailsFragmentDirections.actionVideoDetailsFragmentToErrorFragment(
                fragment.getString(messageResId),
                errorType.name,
            )
        navController.navigateSafely(action)
    }
}
