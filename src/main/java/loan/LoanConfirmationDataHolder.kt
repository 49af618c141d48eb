/*
 * Parcelable data for a loan confirmation, so it can travel in a Bundle or Intent. Parcelize
 * generates the CREATOR, which is why the ParcelCreator lint warning is suppressed.
 */
package loan

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import merchant.CustomerRef
import bills.LoanType
import merchant.MerchantUI

@SuppressLint("ParcelCreator")
@Parcelize
data class LoanConfirmationDataHolder(
    val phoneNumber: String,
    val note: String,
    val amount: Int,
    val currency: String,
    val merchant: MerchantUI,
    val type: LoanType,
    val customerRef: CustomerRef?,
    val agentCommission: Double = 0.01,
    val courierName: String? = null
) : Parcelable
