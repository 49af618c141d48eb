// Stand-in for an obfuscated library name: the kotlin.text string functions capitalize and
// equals(other, ignoreCase), called as StringUtils.f(..).
package qt

object StringUtils {
    @Suppress("DEPRECATION")
    fun capitalize(text: String): String = text.capitalize()

    fun equals(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
