// Stands in for kotlin.text's String.take(n) under the obfuscated name qt.b1.
package qt

fun String.b1(n: Int): String = take(n)
