/*
 * Implements WalletApi over two remote sources. RemoteService creates top-ups and lists
 * mobile-network operators, and DenariusDatasource answers one transaction's status and the
 * transactions filtered by status. Every method runs its remote call inside ApiCallHelper.call,
 * and most reduce the response to a small result type such as an id, a status or a flag.
 */
package app.payment2

import app.data.api.WalletApi
import app.model4.RequestStatus
import app.model4.TopUpNotification
import app.topup.MobileMoneyDepositConfigProvider
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService
import models.TopUpDepositRequest
import network.ApiCallHelper
import topup.model.MnoProvider
import topup.model.PendingTopUp2
import transactions.TopUpResult

/**
 * Serves WalletApi: top-up requests and the operator list through the payment gateway, their
 * states through Denarius.
 */
class PaymentRepositoryImpl(
    private val mapper: MobileMoneyDepositConfigProvider,
    private val service: RemoteService,
    private val datasource: DenariusDatasource
) : WalletApi {

    /**
     * Wraps the arguments in a Deposit in the order amount, currency, institution, phone,
     * walletId, subtype. phone may be null and is passed through, and only the response's data id
     * is kept.
     */
    override suspend fun createTopUp(
        currency: String,
        amount: Int,
        institution: String,
        phone: String?,
        walletId: String,
        subtype: String
    ): TopUpResult = ApiCallHelper.call(block = {
        val response = service.sendTopUpRequest(
            TopUpDepositRequest(TopUpDepositRequest.Deposit(amount, currency, institution, phone, walletId, subtype))
        )
        TopUpResult(response.data.id)
    })

    override suspend fun getPaymentMethods(): List<MnoProvider> = ApiCallHelper.call(block = {
        service.getMNOProviders()
    })

    /**
     * The state of the deposit with this id; a state the app does not know reads as PENDING.
     */
    override suspend fun getWallet(id: String): TopUpNotification = ApiCallHelper.call(block = {
        val data = datasource.getTransactionStatus(id).data
        val status = RequestStatus.values().firstOrNull { it.name.equals(data.status, ignoreCase = true) }
            ?: RequestStatus.PENDING
        TopUpNotification(status, data.message.orEmpty())
    })

    /**
     * True when the status query returns at least one transaction: an empty list gives
     * PendingTopUp2(false), one item gives true.
     */
    override suspend fun getWalletSummary(): PendingTopUp2 = ApiCallHelper.call(block = {
        PendingTopUp2(datasource.getTransactionsByStatus().data.isNotEmpty())
    })
}
