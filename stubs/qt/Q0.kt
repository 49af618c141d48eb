// Stands in for kotlin.text's String.substringAfterLast(delimiter) under the obfuscated name qt.Q0.
package qt

fun String.Q0(delimiter: String): String = substringAfterLast(delimiter)
