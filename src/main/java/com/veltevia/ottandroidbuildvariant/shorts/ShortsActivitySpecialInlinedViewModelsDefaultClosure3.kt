/*
 * Returns CreationExtras from the given producer, and falls back to the activity's default extras
 * when the producer is null or returns null.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ShortsActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
