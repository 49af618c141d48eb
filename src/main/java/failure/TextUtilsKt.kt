package failure

/**
 * This will ensure the when statement as an expression is exhaustive,
 * or provide a compile time error
 */
val <T> T.exhaustive: T
    get() = this

/**
 * Removes every run of whitespace, including tabs and newlines: "a  b\n" becomes "ab".
 */
fun String.removeWhitespace(): String = "\\s+".toRegex().replace(this, "")
