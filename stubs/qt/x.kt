// Stands in for kotlin.text's CharSequence.isBlank() under the obfuscated name qt.x.
package qt

fun CharSequence.x(): Boolean = isBlank()
