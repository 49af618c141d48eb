/*
 * Implements the billing repository on top of three stores: a remote data source for limits,
 * merchants, bills, fees and customer validation; a separate payment API for courier lookup and
 * bill creation; and local preferences for the billing on/off flag. Most remote reads are wrapped
 * in ApiCallHelper.call, while fetchBills and createBill call their sources directly. Customer
 * validation passes its own client and server error handlers, which turn error bodies into
 * exceptions carrying the server's text or a per-category fallback from errorMessageFor. Creating
 * a bill means building one nested withdraw request from a NewBill and mapping the reply.
 */
package priremex.repository

import app.billing.BillingRepository2
import app.renvetia.PrireMexPreferences
import bills.datasource.PrireMexRemoteDataSource
import com.google.gson.Gson
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import network.result.FailedNetworkResponse
import app.model4.TransactionLimits
import bill.NewBill
import bill.ValidateCustomerRef
import app.provision.data.GetAgentCommissionParams
import java.security.InvalidParameterException
import java.util.Locale
import network.ApiCallHelper
import retrofit2.HttpException
import wallet5.InteractorProvider
import bills.MerchantCategory
import wb.Biller
import com.gartara.domain.entity.commission.AgentCommission
import com.gartara.domain.entity.wallet.CourierWallet
import dto.CreateBillResult
import merchant.CustomerRef
import app.bill.RecentBill
import billsrequests.RecentBillsParams
import dto.BillDetails
import dto.CustomerRequest
import billsmodels.CustomerRequest as CustomerValidationRequest
import dto.DestinationDetails
import dto.Shipping
import dto.SourceWallet
import dto.WithdrawDestination
import dto.WithdrawMetadata
import dto.WithdrawRequest
import dto.WithdrawRequestBody
import dto.WithdrawSource
import dto.toBillers
import dto.toCreateBillResult
import dto.toCustomerRef
import dto.toLoanBillers
import dto.toFeeResponse
import dto.toRecentBill

class BillPaymentsRepositoryImpl(
    private val localDataSource: PrireMexPreferences,
    private val remoteDataSource: PrireMexRemoteDataSource,
    private val bridgeManager: InteractorProvider,
    private val gson: Gson,
    private val denariusApi : BillsDenariusApi

) : BillingRepository2 {
    companion object{
        /**
         * Currency used when the user's wallet (fetchCustomer) or the bill's wallet
         * (createBillWithDenarius) has no currency.
         */
        private val defaultCurrency = "UGX"
    }

    // Turns an HTTP error into an exception carrying the server's message, or a category-specific fallback.
    private fun mapHttpError(e: Throwable, category: MerchantCategory?): Throwable {
        // Only HttpException is rewritten; any other throwable is returned unchanged.
        if (e is HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            // A missing body becomes the text "null" through toString(), which Gson parses to
            // null, so the safe calls below handle that case.
            val errorResponse = gson.fromJson(errorBody.toString(), FailedNetworkResponse::class.java)

            // Message order: the first entry of errors when that list is non-empty, else the
            // top-level message, else the category fallback; for example errors ["Bad ref"] with
            // message "x" gives "Bad ref". With no category and no server text, the exception's
            // message is null.
            val errorMessage = if (errorResponse?.errors.isNullOrEmpty()) {
                errorResponse?.message ?: category?.let { errorMessageFor(it) }
            } else {
                errorResponse?.errors?.firstOrNull()
            }

            return Exception(errorMessage)
        }
        return e
    }
    /**
     * Because this when is an expression with no else branch, it must name every MerchantCategory
     * value, so a new category will not compile until it gets a message here.
     */
    private fun errorMessageFor(category: MerchantCategory): String =
        when (category) {
            MerchantCategory.WATER,
            MerchantCategory.ELECTRICITY -> "Meter Number is Invalid"

            MerchantCategory.TV -> "Smart card Number is Invalid"
            MerchantCategory.TAX -> "The PRN number you have entered is incorrect"
            MerchantCategory.LOANS -> "The loan reference is invalid"
        }
    /**
     * Only the min and max from the limits response are kept; despite the name, no other profile
     * data is read.
     */
    override suspend fun fetchAgentProfile(): TransactionLimits {
        return ApiCallHelper.call(block = {
            val transactionLimits = remoteDataSource.getTransactionLimits()
            TransactionLimits(max = transactionLimits.data.max, min = transactionLimits.data.min)
        })
    }

    /**
     * Reads the loan merchants without ApiCallHelper, so any network or HTTP error reaches the
     * caller unmapped.
     */
    override suspend fun fetchBills(): List<Biller> {
        val loanMerchantsResponse = remoteDataSource.getLoansMerchants()
        return loanMerchantsResponse.toLoanBillers()
    }

    /**
     * Returns the general merchant list mapped to Biller objects.
     */
    override suspend fun fetchPendingBills(): List<Biller> {
        return ApiCallHelper.call(block = {
            val merchantsResponse = remoteDataSource.getMerchants()
            merchantsResponse.toBillers()
        })
    }

    override suspend fun fetchBill(billId: String): BillDetails {
        return ApiCallHelper.call(block = {
            remoteDataSource.getBillDetails(billId).data
        })
    }

    override suspend fun fetchRecentBills(params: RecentBillsParams): List<RecentBill> {
        return ApiCallHelper.call(block = {
            remoteDataSource.getRecentBills(params).map { it.toRecentBill() }
        })
    }

    /**
     * The amount goes to getFees unchanged but is converted with toInt() for the fee mapping, and
     * the institution is lowercased with the device's default locale before the request.
     */
    override suspend fun fetchAgentCommission(params: GetAgentCommissionParams): AgentCommission {
        return ApiCallHelper.call(block = {
            val amount = params.amount
            val feeDataResponse = remoteDataSource.getFees(
                params.amount,
                params.type,
                params.subtype,
                params.institution?.lowercase(Locale.getDefault())

            )
            feeDataResponse.toFeeResponse(amount.toInt())
        })
    }

    /**
     * Currency comes from getUserWallet(false), falling back to the default when there is no
     * wallet or it has no currency. Client errors parse the raw error body for its message. Server
     * errors go through mapHttpError, which uses the errors list first. Both attach the category
     * text when the server gives none.
     */
    override suspend fun fetchCustomer(customer: ValidateCustomerRef): CustomerRef {
        return ApiCallHelper.call(
            block = {
                val currency = bridgeManager.interactor.getUserWallet(false)?.currency

                val request = CustomerRequest(
                    customer.displayName,
                    customer.amount,
                    customer.customerRef,
                    currency?.toString() ?: defaultCurrency
                )

                val response = remoteDataSource.validateCustomer(CustomerValidationRequest(request))

                response.toCustomerRef(
                    customer.merchant,
                    customer.provider,
                    customer.customerRef,
                    customer.category,
                    customer.displayName,
                    customer.merchantServiceId
                )
            },
            onClientError = { _, _, errorBody, _ ->
                throw Exception(
                    gson.fromJson(errorBody, FailedNetworkResponse::class.java)?.message
                        ?: customer.category?.let { errorMessageFor(it) }
                )
            },
            onServerError = { exception, _, _, _ ->
                throw mapHttpError(exception, customer.category)
            }
        )
    }

    /**
     * Checks a courier by phone number through the payment API and returns the response's data.
     */
    override suspend fun fetchCourier(phoneNumber: String): CourierWallet {
        return ApiCallHelper.call(block = {
            denariusApi.validateCourierId(phoneNumber).data
        })
    }
    /**
     * The stack trace is printed and the same exception is rethrown, so callers still see the
     * original failure.
     */
    override suspend fun createBill(newBill: NewBill): CreateBillResult {
        return try {
            createBillWithDenarius(newBill)
        } catch (error: Exception) {
            error.printStackTrace()
            throw error
        }
    }

    /**
     * The enabled flag is stored only in local preferences, and isBillingEnabled reads the same
     * value back.
     */
    override suspend fun setBillingEnabled(enabled: Boolean) {
        localDataSource.setPrireMexState(enabled)
    }

    override suspend fun isBillingEnabled(): Boolean {
        return localDataSource.getPrireMexState()
    }

     /**
      * Arguments are evaluated before withdraw is called, so a bill without a payment wallet ID
      * throws InvalidParameterException and sends nothing. A null phone number becomes "", and a
      * null charge or commission becomes 0. Loan bills get ", Loan collection" added to the
      * description plus a Shipping block built from the bill; other bills use the display name and
      * no shipping. merchantName falls back to merchantDisplayName in both the destination details
      * and the last request argument.
      */
     private suspend fun createBillWithDenarius(newBill: NewBill): CreateBillResult {
        return denariusApi.withdraw(
            WithdrawRequestBody(
                WithdrawRequest(
                    newBill.amount,
                    newBill.wallet?.currency ?: defaultCurrency,
                    WithdrawDestination(
                        currency = newBill.wallet?.currency ?: defaultCurrency,
                        details = DestinationDetails(
                            phoneNumber = newBill.phoneNumber ?: "",
                            customerName = newBill.customerName,
                            charge = newBill.charge ?: 0,
                            commission = newBill.sbCharge ?: 0,
                            billerCode = newBill.serviceId,
                            productCode = newBill.requestRef,
                            location = newBill.serviceName,
                            merchantName = newBill.merchantName ?: newBill.merchantDisplayName
                        )
                    ),
                    WithdrawSource(
                        wallet = SourceWallet(
                            newBill.wallet?.denariusWalletId
                                ?: throw InvalidParameterException("Denarius Wallet ID is Null")
                        )
                    ),
                    WithdrawMetadata(
                        description = if (newBill.isLoan) "${newBill.merchantDisplayName}, Loan collection" else newBill.merchantDisplayName,
                        shipping = if (newBill.isLoan
                        ) Shipping(
                            newBill.merchantName,
                            newBill.phoneNumber,
                            newBill.customerRef,
                            newBill.charge,
                            newBill.customerName,
                            newBill.serviceName
                        ) else null
                    ),
                    newBill.merchantName ?: newBill.merchantDisplayName
                )
            )
        ).toCreateBillResult()
    }


}
