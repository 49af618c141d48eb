/*
 * Holds an event's named properties, each wrapped in an EventValue, and exports them either as an
 * Android Bundle or as a map of resolved values.
 */
package analytics2

import android.os.Bundle
import app.bundle.toBundle

abstract class AnalyticsEventBase(open val name: String) {
    private val properties = mutableMapOf<String, EventValue<*>>()

    protected fun <T> addProperty(name: String, value: T) {
        // Reusing a name replaces the earlier value.
        properties[name] = EventValue(value)
    }

    fun toBundle(): Bundle = properties.toBundle()

    fun toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        properties.forEach { (key, value) ->
            map[key] = value.resolve()
        }
        return map
    }
}
