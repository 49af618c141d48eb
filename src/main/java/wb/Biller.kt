package wb

import bills.LoanType
import bills.MerchantAccountType
import bills.MerchantCategory
import bills.MerchantItem
import merchant.MerchantUI

/**
 * One group of the merchants list: a category and its merchants. Placeholders while loading are
 * made with no arguments.
 */
data class Biller(
    val category: MerchantCategory? = null,
    val merchants: List<Merchant>? = null
)

/**
 * A biller or loan provider as the repository returns it; info is the loan type of a loan provider.
 */
data class Merchant(
    val id: String?,
    val name: String?,
    val provider: MerchantAccountType?,
    val displayName: String?,
    val logo: String?,
    val category: MerchantCategory?,
    val services: List<MerchantItem>?,
    val isPrePaid: Boolean?,
    val isEnabled: Boolean,
    val info: LoanType? = null
)

fun Merchant.toMerchantUI(): MerchantUI =
    MerchantUI(id, name, provider, displayName, logo, category, services, isPrePaid, isEnabled).also { it.info = info }
