// Stands in for kotlin.text's String.substringBeforeLast(delimiter) under the obfuscated name
// qt.U0.
package qt

fun String.U0(delimiter: String): String = substringBeforeLast(delimiter)
