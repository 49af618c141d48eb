// Stands in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served by the
// registry): values come from the defaults set from an XML resource; fetchAndActivate completes
// with nothing new to activate, as when no fetched values are newer.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a defaults map: entry elements, each with a key and a value. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parsed = mutableMapOf<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.eventType != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> tag = parser.name
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry" && key != null && value != null) parsed[key!!] = value!!
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
                parser.next()
            }
        }
        defaults.clear()
        defaults.putAll(parsed)
        return Tasks.forResult(null)
    }

    /** No fetched values are ever newer than the active ones, so nothing is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The active value; an unknown key gives "", as Remote Config's static default. */
    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val context = FirebaseApp.getInstance().applicationContext
            return instance?.takeIf { it.context === context }
                ?: FirebaseRemoteConfig(context).also { instance = it }
        }
    }
}
