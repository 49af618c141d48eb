/*
 * Builds an Android Bundle from analytics event values, picking the typed put by the runtime type
 * of each resolved value.
 */
package app.bundle

import android.os.Bundle
import analytics2.EventValue

fun Map<String, EventValue<*>>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach {
        // Each list element is put under the same key, so the last one written is the one kept. A
        // null resolved value falls to else and is stored as the string "null".
        when (val value = it.value.resolve()) {
            is List<*> -> value.forEach { v -> bundle.putString(it.key, v.toString()) }
            is Boolean -> bundle.putBoolean(it.key, value)
            is Long -> bundle.putLong(it.key, value)
            is Int -> bundle.putInt(it.key, value)
            is Float -> bundle.putFloat(it.key, value)
            is Double -> bundle.putDouble(it.key, value)
            is String -> bundle.putString(it.key, value)
            else -> bundle.putString(it.key, value.toString())
        }
    }

    return bundle
}
