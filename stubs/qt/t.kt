// Stands in for kotlin.text's CharSequence.contains(other) under the obfuscated name qt.t.
package qt

fun CharSequence.t(other: CharSequence): Boolean = contains(other)
