package bills.model

import bills.MerchantCategory
import merchant.CustomerRef

/**
 * Tax payments (PRN) carry a minimum amount: the validated customer's limit.
 */
fun CustomerRef.requiresMinimumAmount(): Boolean = category == MerchantCategory.TAX
