/*
 * Mutable deposit form state; saving as a new number starts enabled.
 */
package app.model3

data class MobileMoneyDepositFormDataHolder(
    var amount: String? = "",
    var phoneNumber: String? = "",
    var saveAsNewMobileMoneyNumber: Boolean = true,
    var countryCode: String? = ""
)
