/*
 * Holds a Float key and value and, when invoked as a suspend function, writes the value under the
 * key into the given MutablePreferences.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class AppDataStoreSaveValueClosure8(
    private val key: Preferences.Key<Float>,
    private val value: Float
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
