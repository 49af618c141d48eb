package merchant

import android.os.Parcelable
import app.bill.PackageOptionUI
import bills.MerchantAccountType
import bills.MerchantCategory
import bills.MerchantItem
import kotlinx.parcelize.Parcelize

/**
 * A bill being prepared: the merchant and reference the payer entered (CustomerRefFragment), the
 * customer the server validated (name, account, limit, fee) and the amount or TV package picked on
 * the payment options screen. It travels between the screens as a fragment argument.
 */
@Parcelize
data class CustomerRef(
    var merchant: String? = null,
    var cashin: MerchantAccountType? = null,
    var displayName: String? = null,
    var prePaid: Boolean = false,
    var category: MerchantCategory? = null,
    var customerReference: String? = null,
    var cin: String? = null,
    var image: String? = null,
    var agentPhoneNumber: String? = null,
    var status: List<MerchantItem>? = null,
    var paymentCategory: String? = null,
    var title: String? = null,
    var iconRes: Int? = null,
    var limit: Int? = null,
    var fee: Int? = null,
    var amount: Int? = null,
    var merchantCode: String? = null,
    var merchantType: MerchantAccountType? = null,
    var reference: String? = null,
    var description: String? = null,
    var currencyCode: String? = null,
    var accountNumber: String? = null,
    var customerId: String? = null,
    var name: String? = null,
    var selectedPackage: PackageOptionUI? = null,
    var selectedAmountText: String? = null,
    var packageName: String? = null
) : Parcelable {
    /** The TV biller's packages, which CustomerRefFragment puts in status. */
    val merchantItems: List<MerchantItem>? get() = status
}
