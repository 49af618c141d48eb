/*
 * Implements the two airtime repositories. AirtimeRepositoryImpl keeps the saved number and intro
 * flag in the local data source and sends the provider list, limit check and purchase to the
 * server through ApiCallHelper.call. ConfigRepositoryImpl takes suggested amounts from the host's
 * interactor and transaction limits from the server.
 */
package airtime.repository

import airtime.AirtimeLocalDataSource
import app.model4.TransactionLimits
import app.model4.TransactionType
import com.gartara.airtime.data.remote.AirtimeService
import com.gartara.airtime.data.remote.WithdrawService
import model.AirtimeCheckRequest
import model.TimeLimitError
import model.TransactionLimitsRequest
import model.WithdrawRequest
import network.ApiCallHelper
import network.error.ApiException
import topup.model.MnoProvider
import wallet5.InteractorProvider

class AirtimeRepositoryImpl(
    private val airtimeService: AirtimeService,
    private val withdrawService: WithdrawService,
    private val localDataSource: AirtimeLocalDataSource
) : AirtimeRepository {

    /**
     * Throws IllegalStateException with "No saved number" when nothing has been saved, so callers
     * must either save a number first or handle the failure.
     */
    override suspend fun getAirtime(): Pair<String, String> =
        checkNotNull(localDataSource.getCountryCodeAndPhoneNumber()) { "No saved number" }

    override suspend fun isIntroShown(): Boolean = localDataSource.isAirtimeIntroShown()

    override suspend fun setIntroShown() = localDataSource.setAirtimeIntroShown()

    override suspend fun savePhone(countryCode: String, phone: String) =
        localDataSource.saveCountryCodeAndPhoneNumber(countryCode, phone)

    /**
     * The list is fetched from the server on every call and not kept here, so each provider lookup
     * makes a request.
     */
    override suspend fun getProviders(): List<MnoProvider> = ApiCallHelper.call(block = { airtimeService.getProvidersList() })

    /** A 429 of the check (the previous purchase to the number too recent) is a TimeLimitError. */
    override suspend fun checkAirtime(phone: String, amount: Double) = ApiCallHelper.call(
        block = { airtimeService.checkAirtimeLimits(AirtimeCheckRequest(phone, amount)) },
        onClientError = { _, code, body, response ->
            throw if (code == 429) TimeLimitError(response.message ?: body) else ApiException(response.message ?: body)
        }
    )

    /**
     * A purchase is sent as a withdrawal: the given amount and currency go from the wallet with
     * walletId to an airtime destination of the phone on the named provider.
     */
    override suspend fun buyAirtime(phone: String, amount: Double, provider: String, currency: String, walletId: String) =
        ApiCallHelper.call(block = {
            withdrawService.withdraw(
                WithdrawRequest(
                    WithdrawRequest.Withdrawal(
                        amount, currency,
                        WithdrawRequest.Destination(WithdrawRequest.Airtime(phone, provider)),
                        WithdrawRequest.Source(WithdrawRequest.Wallet(walletId))
                    )
                )
            )
        })
}

class ConfigRepositoryImpl(
    private val airtimeService: AirtimeService,
    private val legacyBridgeManager: InteractorProvider
) : ConfigRepository {

    /**
     * The suggested amounts come from the interactor's feature range for TransactionType.AIRTIME;
     * there is no network call here.
     */
    override suspend fun getSuggestions(): List<Double> =
        legacyBridgeManager.interactor.getFeatureRange(TransactionType.AIRTIME)

    /**
     * Limits are asked of the server on each call with a TransactionLimitsRequest built from its
     * defaults.
     */
    override suspend fun getTransactionLimits(): TransactionLimits =
        ApiCallHelper.call(block = { airtimeService.getTransactionLimits(TransactionLimitsRequest()) })
}
