package bills.datasource

import com.gartara.bills_payments.data.source.remote.BillsApi
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import com.gartara.bills_payments.data.source.remote.MerchantsApi
import entities.BillDetailsResponse2
import entities.CustomerRequest
import entities.CustomerValidationResponse
import entities.FeeResponse
import entities.LoanMerchantsResponse
import entities.MerchantsResponse
import entities.RecentBill
import entities.TransactionLimitsRequest
import entities.TransactionLimitsResponse2
import network.callApi
import requests.GlovoRequest
import requests.GlovoRequestParams
import requests.LoanParams
import requests.LoanRequest
import requests.RecentBillsParams

/**
 * Only some calls go through callApi. getFees, getBillDetails, getMerchants, getTransactionLimits
 * and validateCustomer return the API result directly.
 */
class PrireMexRemoteDataSource(
    private val merchantsApi: MerchantsApi,
    private val billsApi: BillsApi,
    private val billsDenariusApi: BillsDenariusApi,
) {
    /**
     * The bearer token is sent inside the request object together with the params.
     */
    suspend fun createGlovoRequest(glovoRequestParams: GlovoRequestParams, bearerToken: String) {
        return callApi(block = { billsDenariusApi.createGlovoRequest(GlovoRequest(bearerToken, glovoRequestParams)) })
    }
    suspend fun createLoan(loanParams: LoanParams) {
        return callApi(block = { billsDenariusApi.createLoan(LoanRequest(loanParams)) })
    }
    suspend fun getFees(amount: Double, type: String, subtype: String, institution: String): FeeResponse {
        // toInt truncates toward zero, so 1500.99 is sent as 1500. The parameters are renamed:
        // type becomes cashIn, subtype becomes method and institution becomes subMethod.
        return billsDenariusApi.getFees(amount = amount.toInt(), cashIn = type, method = subtype, subMethod = institution)
    }
    suspend fun getBillDetails(billId: String): BillDetailsResponse2 = billsDenariusApi.getBillDetails(billId)

    suspend fun getLoansMerchants(): LoanMerchantsResponse = callApi(block = { merchantsApi.loanMerchants() })
    suspend fun getMerchants(): MerchantsResponse = merchantsApi.merchants()

    suspend fun getRecentBills(recentBillsParams: RecentBillsParams): List<RecentBill>? =
        callApi(block = {
            billsApi.getRecentBills(
                limit = recentBillsParams.limit,
                cursor = recentBillsParams.cursor
            )
        })

    suspend fun getTransactionLimits(): TransactionLimitsResponse2 = billsApi.getTransactionLimits(TransactionLimitsRequest())

    /**
     * Only the data field of the validation response is returned.
     */
    suspend fun validateCustomer(customer: CustomerRequest): CustomerValidationResponse = merchantsApi.validateCustomer(customer).data
}
