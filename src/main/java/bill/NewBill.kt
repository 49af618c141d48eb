/*
 * Holds the data for a new bill payment: the amount, merchant and customer references and charges,
 * plus phone, wallet and email fields that stay mutable and default to null, with isLoan false.
 */
package bill

import app.model4.UserWallet
import bills.MerchantAccountType

data class NewBill(
    val amount: Int,
    val serviceId: String?,
    val provider: MerchantAccountType?,
    val customerRef: String?,
    val customerName: String?,
    val requestRef: String?,
    val transactionRef: String?,
    val merchantDisplayName: String?,
    val charge: Int?,
    val sbCharge: Int?,
    val serviceName: String?,
    var phoneNumber:String? = null,
    var wallet:UserWallet? = null,
    var email:String? = null,
    val isLoan:Boolean = false,
    val merchantName: String?=null,
)
