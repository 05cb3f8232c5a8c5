/*
 * Thin wrapper over one private SharedPreferences file for storing and reading strings, booleans
 * and longs. Each save writes through a shared editor and commits right away, so a get made after
 * a save returns the new value.
 */
package com.veltevia.ottandroidbuildvariant.base.data.prefs

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtils(context: Context) {
    private var prefName = "PREF_com.veltevia.bioscope"
    private var preferences: SharedPreferences =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    /**
     * One editor, created at construction, is reused for every save. Each put is committed
     * straight away with a synchronous commit rather than apply.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()
    /***
     * Saving string input
     */
    fun saveString(key: String?, value: String?) {
        editor.putString(key, value)
        editor.commit()
    }

    /***
     * Saving boolean input
     */
    fun saveBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    /***
     * Saving long input
     */
    fun saveLong(key: String?, value: Long) {
        editor.putLong(key, value)
        editor.commit()
    }

    /***
     * Getting boolean value
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        // Like the other getters, this returns defaultValue when the key has never been saved.
        return preferences.getBoolean(key, defaultValue)
    }

    /***
     * Getting long value
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    /***
     * Getting string value
     */
    fun getString(key: String?, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

}
