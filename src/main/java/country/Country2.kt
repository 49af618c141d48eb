/*
 * Lists three countries, each with a two-letter code, a default city code and a dialing prefix.
 */
package country

enum class Country2(private val code: String, val defaultCity: String, private val phoneCode: String) {
  UGANDA("UG", "KLA", "+256"),
  KENYA("KE", "NBO", "+254"),
  NIGERIA("NG", "NGN", "+234");

  fun matchesCountryCode(countryCode: String): Boolean{
        // Case-insensitive, so "ke" matches KENYA.
        return code.equals(countryCode.uppercase(), ignoreCase = true)
  }
}
