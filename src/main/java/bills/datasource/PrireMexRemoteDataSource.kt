/*
 * Turns plain parameters into the request objects that the bills, merchants and loan endpoints
 * expect, and hands each one to one of three injected API interfaces. The class keeps no state
 * between calls. Callers get back the decoded response, or its data field for customer validation.
 */
package bills.datasource

import com.gartara.bills_payments.data.source.remote.BillsApi
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import com.gartara.bills_payments.data.source.remote.MerchantsApi
import billsmodels.BillDetailsResponse
import billsmodels.CustomerRequest
import dto.CustomerValidation
import billsmodels.FeeResponse
import billsmodels.LoanMerchantsResponse
import billsmodels.MerchantsResponse
import billsmodels.RecentBill
import billsmodels.TransactionLimitsRequest
import billsmodels.TransactionLimitsResponse
import network.ApiCallHelper
import billsrequests.GlovoRequest
import billsrequests.GlovoRequestParams
import billsrequests.LoanParams
import billsrequests.LoanRequest
import billsrequests.RecentBillsParams

/**
 * Only some calls go through ApiCallHelper.call. getFees, getBillDetails, getMerchants, getTransactionLimits
 * and validateCustomer return the API result directly.
 */
class PrireMexRemoteDataSource(
    private val merchantsApi: MerchantsApi,
    private val billsApi: BillsApi,
    private val billsDenariusApi: BillsDenariusApi,
) {
    /**
     * The bearer token goes inside the GlovoRequest body together with the params. It is not set
     * as a separate header here.
     */
    suspend fun createGlovoRequest(glovoRequestParams: GlovoRequestParams, bearerToken: String) {
        return ApiCallHelper.call(block = { billsDenariusApi.createGlovoRequest(GlovoRequest(bearerToken, glovoRequestParams)) })
    }
    /**
     * The loan params are wrapped in a LoanRequest before being sent, and the function returns
     * Unit.
     */
    suspend fun createLoan(loanParams: LoanParams) {
        return ApiCallHelper.call(block = { billsDenariusApi.createLoan(LoanRequest(loanParams)) })
    }
    /**
     * The institution is passed on as given, so a null value reaches getAgentFees unchanged.
     */
    suspend fun getFees(amount: Double, type: String, subtype: String, institution: String?): FeeResponse {
        // toInt truncates toward zero, so 1500.99 is sent as 1500.
        return billsDenariusApi.getAgentFees(amount = amount.toInt(), type = type, subtype = subtype, institution = institution)
    }
    suspend fun getBillDetails(billId: String): BillDetailsResponse = billsDenariusApi.getBillDetails(billId)

    suspend fun getLoansMerchants(): LoanMerchantsResponse = ApiCallHelper.call(block = { merchantsApi.loanMerchants() })
    suspend fun getMerchants(): MerchantsResponse = merchantsApi.merchants()

    /**
     * Only walletId and source are read from the params, and they are passed to getRecentBills as
     * named arguments.
     */
    suspend fun getRecentBills(recentBillsParams: RecentBillsParams): List<RecentBill> =
        ApiCallHelper.call(block = {
            billsApi.getRecentBills(
                walletId = recentBillsParams.walletId,
                source = recentBillsParams.source
            )
        })

    /**
     * The request body is a TransactionLimitsRequest built with its default constructor values, so
     * the caller has nothing to supply.
     */
    suspend fun getTransactionLimits(): TransactionLimitsResponse = billsApi.getTransactionLimits(TransactionLimitsRequest())

    /**
     * Only the data field of the response is returned. The rest of the envelope is dropped here.
     */
    suspend fun validateCustomer(customer: CustomerRequest): CustomerValidation = merchantsApi.validateCustomer(customer).data
}
