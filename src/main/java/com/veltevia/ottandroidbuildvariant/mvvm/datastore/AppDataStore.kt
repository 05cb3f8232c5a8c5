/*
 * Every AppDataStore shares the one DataStore that the file-level delegate keeps for
 * app_data_store; writes suspend until the edit is stored, and reads are flows over the store's
 * data.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Kept at top level so that only one DataStore exists for the file; two active on the same file
 * make DataStore throw.
 */
private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "app_data_store")

/**
 * The app's DataStore preferences, injected into the MVVM base screens. Each saveValue writes one
 * typed key; getValue reads a key back as a flow (null while it is unset).
 */
class AppDataStore @Inject constructor(private val context: Context) {

    suspend fun saveValue(key: Preferences.Key<String>, value: String) {
        context.appPreferences.edit(AppDataStoreSaveValueClosure2(key, value))
    }

    suspend fun saveValue(key: Preferences.Key<Int>, value: Int) {
        context.appPreferences.edit(AppDataStoreSaveValueClosure4(key, value))
    }

    suspend fun saveValue(key: Preferences.Key<Boolean>, value: Boolean) {
        context.appPreferences.edit(AppDataStoreSaveValueClosure6(key, value))
    }

    suspend fun saveValue(key: Preferences.Key<Float>, value: Float) {
        context.appPreferences.edit(AppDataStoreSaveValueClosure8(key, value))
    }

    // The flow emits on every change to the store, including changes to other keys, so the same
    // value can repeat.
    fun <T> getValue(key: Preferences.Key<T>): Flow<T?> =
        context.appPreferences.data.map { it[key] }
}
