// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by Maven
// Central). No config server is reachable here: a fetch activates nothing, and every value comes
// from the in-app defaults set with setDefaultsAsync (a <defaultsMap> XML resource).
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    /**
     * The settings are only stored: with no fetch here, the interval limits nothing.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        readDefaults(parser)
        return Tasks.forResult(null)
    }

    private fun readDefaults(parser: XmlResourceParser) {
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) defaults[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
    }

    /** Nothing new is fetched, so the task's result (whether values changed) is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    /**
     * Only "true", in any case, counts as true here, while the SDK also reads 1, t, yes, y and on
     * as true.
     */
    fun getBoolean(key: String): Boolean = defaults[key].equals("true", ignoreCase = true)

    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
