package priremex.repository

import domain.BillPaymentsRepository
import app.renvetia.PrireMexPreferences
import bills.datasource.PrireMexRemoteDataSource
import com.google.gson.Gson
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import network.result.FailedNetworkResponse
import wallet.TransactionLimits
import bill.NewBill
import bill.ValidateCustomerRef
import app.provision.data.AgentCommissionParams
import java.security.InvalidParameterException
import java.util.Locale
import network.safeApiCall
import network.safeApiCallWithErrorHandlers
import retrofit2.HttpException
import wallet5.InteractorProvider
import model.MerchantCategory
import model.Biller
import model.CourierValidation
import model.CreateBillResult
import model.CustomerRef
import model.RecentBill
import model.RecentBillsParams
import dto.BillDetails
import dto.CustomerRequest
import dto.CustomerValidationRequest
import dto.DestinationDetails
import dto.FeeResponse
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
import dto.toRecentBill

class BillPaymentsRepositoryImpl(
    private val localDataSource: PrireMexPreferences,
    private val remoteDataSource: PrireMexRemoteDataSource,
    private val bridgeManager: InteractorProvider,
    private val gson: Gson,
    private val denariusApi : BillsDenariusApi

) : BillPaymentsRepository {
    companion object{
        /**
         * Used for the withdrawal and its destination whenever the bill has no wallet or the
         * wallet has no currency.
         */
        private val defaultCurrency = "UGX"
    }

    // Turns an HTTP error into an exception carrying the server's message, or a category-specific fallback.
    private fun mapHttpError(e: Throwable, category: MerchantCategory): Throwable {
        if (e is HttpException) {
            // OkHttp's ResponseBody.string() consumes the body, so it can only be read once here.
            val errorBody = e.response()?.errorBody()?.string()
            // A missing error body becomes the text "null", which Gson parses to null, so every
            // read of errorResponse below has to stay null-safe.
            val errorResponse = gson.fromJson(errorBody.toString(), FailedNetworkResponse::class.java)

            // The first entry of a non-empty messages list takes precedence, then the single
            // message field, then the category's fallback text.
            val errorMessage = if (errorResponse?.error?.messages.isNullOrEmpty()) {
                errorResponse?.error?.message ?: errorMessageFor(category)
            } else {
                errorResponse?.error?.messages?.firstOrNull()
            }

            return Exception(errorMessage)
        }
        // Errors that are not HttpException are passed back unchanged.
        return e
    }
    /**
     * This is a `when` expression, so it must cover every MerchantCategory; adding a category will
     * not compile until it has a message here.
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
     * The response data is read as max first, then min, which is the order TransactionLimits takes
     * them.
     */
    override suspend fun getTransactionLimits(): TransactionLimits {
        return safeApiCall(apiCall = {
            val transactionLimits = remoteDataSource.getTransactionLimits()
            TransactionLimits(transactionLimits.data().max(), transactionLimits.data().min())
        })
    }

    override suspend fun getLoansMerchants(): List<Biller> {
        val loanMerchantsResponse = remoteDataSource.getLoansMerchants()
        return loanMerchantsResponse.toLoanBillers()
    }

    override suspend fun getMerchants(): List<Biller> {
        return safeApiCall(apiCall = {
            val merchantsResponse = remoteDataSource.getMerchants()
            merchantsResponse.toBillers()
        })
    }

    override suspend fun getBillDetails(billId: String): BillDetails {
        return safeApiCall(apiCall = {
            remoteDataSource.getBillDetails(billId).data
        })
    }

    override suspend fun getRecentBills(params: RecentBillsParams): List<RecentBill> {
        return safeApiCall(apiCall = {
            remoteDataSource.getRecentBills(params).map { it.toRecentBill() }
        })
    }

    /**
     * The raw amount is sent to the fee lookup, while toFeeResponse receives it converted with
     * toInt().
     */
    override suspend fun getAgentCommission(params: AgentCommissionParams): FeeResponse {
        return safeApiCall(apiCall = {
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
     * The currency comes from the user's wallets at call time rather than from the
     * ValidateCustomerRef input.
     */
    override suspend fun validateCustomerRef(customer: ValidateCustomerRef): CustomerRef {
        return safeApiCallWithErrorHandlers(
            apiCall = {
                val currency = bridgeManager.getInteractor().getUserWallets().currency

                val request = CustomerRequest(
                    customer.displayName,
                    customer.amount,
                    customer.customerRef,
                    currency.toString()
                )

                val response = remoteDataSource.validateCustomer(CustomerValidationRequest(request))

                response.toCustomerRef(
                    customer.merchantName,
                    customer.merchantCode,
                    customer.productCode,
                    customer.customerRef,
                    customer.merchantCategory,
                    customer.merchantDisplayName,
                    customer.institutionCode,
                    customer.merchantId
                )
            },
            onValidationError = { _, _, errorBody, _ ->
                throw Exception(gson.fromJson(errorBody, FailedNetworkResponse::class.java).data?.message)
            },
            onHttpError = { exception, _, _, _ ->
                throw mapHttpError(exception, customer.merchantCategory)
            }
        )
    }

    override suspend fun isCourierIdValid(phoneNumber: String): CourierValidation {
        return safeApiCall(apiCall = {
            denariusApi.validateCourierId(phoneNumber).data
        })
    }
    /**
     * The stack trace is printed and the same exception is rethrown, so callers still receive the
     * original error.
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
     * The enabled flag lives only in local preferences.
     */
    override suspend fun setBillingEnabled(enabled: Boolean) {
        localDataSource.setPrireMexState(enabled)
    }

    override suspend fun isBillingEnabled(): Boolean {
        return localDataSource.getPrireMexState()
    }

     /**
      * The wallet ID check throws InvalidParameterException while the request body is being built,
      * so no withdraw call is made without one.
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
                            phoneNumber = newBill.getPhoneNumber() ?: "",
                            customerName = newBill.getCustomerName(),
                            charge = newBill.getCharge() ?: 0,
                            commission = newBill.getCommission() ?: 0,
                            billerCode = newBill.getBillerCode(),
                            productCode = newBill.getProductCode(),
                            location = newBill.getLocation(),
                            merchantName = newBill.getMerchantName() ?: newBill.getMerchantDisplayName()
                        )
                    ),
                    WithdrawSource(
                        wallet = SourceWallet(
                            newBill.wallet?.denariusWalletId
                                ?: throw InvalidParameterException("Denarius Wallet ID is Null")
                        )
                    ),
                    WithdrawMetadata(
                        description = if (newBill.isLoan()) "${newBill.getMerchantDisplayName()}, Loan collection" else newBill.getMerchantDisplayName(),
                        shipping = if (newBill.isLoan()
                        ) Shipping(
                            newBill.getMerchantName(),
                            newBill.getPhoneNumber(),
                            newBill.getCustomerRef(),
                            newBill.getCharge(),
                            newBill.getCustomerName(),
                            newBill.getLocation()
                        ) else null
                    ),
                    newBill.getMerchantName() ?: newBill.getMerchantDisplayName()
                )
            )
        ).toCreateBillResult()
    }


}
