// Stands in for kotlin.text's String.replace(oldValue, newValue) under the obfuscated name qt.E.
package qt

fun String.E(oldValue: String, newValue: String): String = replace(oldValue, newValue)
