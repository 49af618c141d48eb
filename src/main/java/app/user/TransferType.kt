/*
 * Transfer target: a customer by phone and country code, or a numbered driver.
 */
package app.user

sealed class TransferType {
    data class Customer(val phoneNumber: String, val countryCode: String) : TransferType()
    data class GartaRa(val gartaRaNumber: Int, val vehicleType: String, val accountId: String = "") : TransferType()
}
