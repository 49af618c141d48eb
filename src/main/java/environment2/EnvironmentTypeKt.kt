/*
 * Maps an exact, case-sensitive constant name to EnvironmentType, returning null for any unmatched
 * string.
 */
package environment2

fun String.parseEnvironmentType(): EnvironmentType? {
    return try {
        EnvironmentType.valueOf(this)
    } catch (ex: Exception) {
        null
    }
}
