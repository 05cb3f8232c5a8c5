package com.veltevia.ottandroidbuildvariant.mvvm.datastore

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataStoreTest {

    @Test
    fun savedValueReadsBackAndUnsetKeyIsNull() = runBlocking {
        val store = AppDataStore(RuntimeEnvironment.getApplication())
        val key = stringPreferencesKey("test_language")
        store.saveValue(key, "bn")
        store.saveValue(intPreferencesKey("test_count"), 3)

        assertEquals("bn", store.getValue(key).first())
        assertEquals(3, store.getValue(intPreferencesKey("test_count")).first())
        assertNull(store.getValue(stringPreferencesKey("test_unset")).first())
    }
}
