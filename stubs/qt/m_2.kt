// Stands in for kotlin.text's StringsKt facade under the obfuscated name qt.m_2.
package qt

object m_2 {
    /** String.toIntOrNull(). */
    fun k(string: String): Int? = string.toIntOrNull()

    /** String.capitalize(). */
    @Suppress("DEPRECATION")
    fun o(string: String): String = string.capitalize()

    /** CharSequence.isBlank(). */
    fun x(text: CharSequence): Boolean = text.isBlank()

    /** CharSequence.trim(). */
    fun W0(text: CharSequence): CharSequence = text.trim()

    /** String.take(n); the receiver is checked non-null as Kotlin's own parameter check does. */
    fun b1(string: String?, n: Int): String = string!!.take(n)
}
