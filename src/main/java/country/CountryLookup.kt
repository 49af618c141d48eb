/*
 * Resolves a code to a Country2, excluding NIGERIA and defaulting to UGANDA.
 */
package country

fun String.findCountry(): Country2 {
  return Country2.values().filterNot { it == Country2.NIGERIA }.firstOrNull {
    return@firstOrNull it.matchesCountryCode(this)
  } ?: Country2.UGANDA
}
