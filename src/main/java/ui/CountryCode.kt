/*
 * Supported countries keyed by two-letter code, matched without regard to case.
 */
package ui

enum class CountryCode(val code: String) {

  UGANDA("UG"),
  NIGERIA("NG"),
  KENYA("KE");

  fun matchesCode(code: String) = this.code.equals(code.uppercase(), ignoreCase = true)
}
