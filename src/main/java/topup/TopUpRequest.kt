/*
 * Top-up inputs; the amount stays text until SendTopUpUseCase parses it.
 */
package topup

data class TopUpRequest(
    val amount: String,
    val phone: String,
    val countryIsoCode: String,
    val currency: String
)
