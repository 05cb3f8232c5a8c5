/*
 * Gives the activity's ViewModelStore, fetched from the activity on each call.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ShortsActivitySpecialInlinedViewModelsDefaultClosure5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
