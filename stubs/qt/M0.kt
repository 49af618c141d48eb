// Stands in for kotlin.text's String.substringAfter(delimiter) under the obfuscated name qt.M0.
package qt

fun String.M0(delimiter: String): String = substringAfter(delimiter)
