/*
 * Immutable holder for a mobile money deposit's currency, country, amount limits, phone number,
 * commission flag and validation regex.
 */
package app.payment

data class MobileMoneyDepositConfig(
    val currency: String?,
    val countryIsoCode: String?,
    val minAmount: Double,
    val maxAmount: Double,
    val countryCode: Int,
    val phoneNumber: String?,
    val withCommission: Boolean,
    val mpesaRegex: Regex?
)
