/*
 * Carries the merchant, provider, customer reference and service details that
 * ValidateCustomerRefUseCase passes to fetchCustomer; every field except isPrePaid may be null.
 */
package bill

import bills.MerchantAccountType
import bills.MerchantCategory

data class ValidateCustomerRef(val merchant: String?, val provider: MerchantAccountType?,
                               val displayName: String?, val isPrePaid: Boolean,
                               val customerRef: String?, val currency: String?,
                               val merchantServiceId: String?, val category: MerchantCategory?,
                               val amount: Int?, val serviceName:String?, val phoneNumber:String?, val logo:String?
)
