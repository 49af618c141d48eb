/*
 * Carries payment type, amount, currency and the payer's phone details.
 */
package app.analytics

class PaymentData(
    val type: String,
    val amount: Double,
    val currency: String,
    val countryCode: String,
    val phoneNumber: String
)
