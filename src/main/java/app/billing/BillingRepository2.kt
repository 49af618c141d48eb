/*
 * Declares the billing data operations: reading agent limits, billers, bill details, recent bills,
 * commission, customer and courier data, creating a bill, and writing or reading a billing-enabled
 * flag. The interface fixes no call order, and implementations decide where the data comes from.
 */
package app.billing

import app.bill.RecentBill
import app.model4.TransactionLimits
import app.provision.data.GetAgentCommissionParams
import bill.NewBill
import bill.ValidateCustomerRef
import billsrequests.RecentBillsParams
import com.gartara.domain.entity.commission.AgentCommission
import com.gartara.domain.entity.wallet.CourierWallet
import dto.BillDetails
import dto.CreateBillResult
import merchant.CustomerRef
import wb.Biller

/**
 * All calls suspend, so callers need a coroutine.
 */
interface BillingRepository2 {

    suspend fun fetchAgentProfile(): TransactionLimits
    suspend fun fetchBills(): List<Biller>
    /**
     * Returns the same Biller type as fetchBills, so callers can't tell pending entries apart by
     * type alone.
     */
    suspend fun fetchPendingBills(): List<Biller>
    suspend fun fetchBill(billId: String): BillDetails
    suspend fun fetchRecentBills(recentBillsRequest: RecentBillsParams): List<RecentBill>
    suspend fun fetchAgentCommission(getAgentCommission: GetAgentCommissionParams): AgentCommission
    suspend fun fetchCustomer(customerRef: ValidateCustomerRef): CustomerRef
    suspend fun fetchCourier(courierId: String): CourierWallet
    suspend fun createBill(newBill: NewBill): CreateBillResult
    suspend fun setBillingEnabled(enabled: Boolean)
    suspend fun isBillingEnabled(): Boolean

}
