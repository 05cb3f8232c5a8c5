/*
 * Holds an Int key and value and, when invoked as a suspend function, stores the value under the
 * key in the given MutablePreferences.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class AppDataStoreSaveValueClosure4(
    private val key: Preferences.Key<Int>,
    private val value: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
