/*
 * Holds one String key and value and, when invoked with MutablePreferences, writes the value under
 * that key, replacing any earlier entry.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class AppDataStoreSaveValueClosure2(
    private val key: Preferences.Key<String>,
    private val value: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
