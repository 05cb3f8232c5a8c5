/*
 * Returns the activity's default ViewModelProvider.Factory, reading it at each call and not when
 * this object is built.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShortsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
