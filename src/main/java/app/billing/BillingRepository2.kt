package app.billing

import app.bills.Biller
import app.bills.Courier
import app.bills.CreatedBill
import app.bills.CustomerRef
import app.bills.NetworkModule
import app.bills.RecentBillsParams
import app.model4.TransactionLimits2
import app.provision.data.AgentCommissionParams
import app.rental.AgentCommission
import app.rental.RentalState
import bill.NewBill
import bill.ValidateCustomerRef
import java.util.List

/**
 * Every List here is java.util.List from the import, not Kotlin's read-only List. All calls
 * suspend, so callers need a coroutine.
 */
interface BillingRepository2 {

    suspend fun fetchAgentProfile(): TransactionLimits2
    suspend fun fetchBills(): List<Biller>
    suspend fun fetchPendingBills(): List<Biller>
    suspend fun fetchBill(billId: String): RentalState
    suspend fun fetchRecentBills(recentBillsRequest: RecentBillsParams): List<NetworkModule>
    suspend fun fetchAgentCommission(getAgentCommission: AgentCommissionParams): AgentCommission
    suspend fun fetchCustomer(customerRef: ValidateCustomerRef): CustomerRef
    suspend fun fetchCourier(courierId: String): Courier
    suspend fun createBill(newBill: NewBill): CreatedBill
    /**
     * isBillingEnabled reads back the flag set here.
     */
    suspend fun setBillingEnabled(enabled: Boolean)
    suspend fun isBillingEnabled(): Boolean

}
