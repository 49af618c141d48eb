/*
 * Sends withdrawals, fee lookups and limit checks to remote services through ApiCallHelper. It
 * also builds amount suggestions locally from the user's wallet and the interactor's feature
 * range. validatePhone calls the service directly.
 */
package repository

import app.mobilemoney.DestinationRequest
import app.mobilemoney.GetTransferFeesRequest
import app.mobilemoney.LimitCheckRequest
import app.mobilemoney.MobileMoneyRequest
import app.mobilemoney.SourceRequest
import app.mobilemoney.TransactionLimitsRequest
import com.gartara.data.entity.withdraw.request.WalletRequest
import app.mobilemoney.WithdrawalRequest
import app.mobilemoney.WithdrawalRequestWrapper
import app.model4.TransactionLimits
import app.model4.TransactionType
import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService
import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService
import model.Recipient
import model.Transaction
import network.ApiCallHelper
import wallet5.InteractorProvider

class TransactionRepositoryImpl(
    private val transactionsService: TransactionsService,
    private val withdrawalsService: WithdrawalsService,
    private val legacyBridgeManager: InteractorProvider
) : TransactionRepository {
    /**
     * Selects which feature range getFeatureRange returns for the amount suggestions.
     */
    private val walletType = TransactionType.WALLET_TO_MOBILE_MONEY
    override suspend fun makeTransaction(amount: Double, recipient: Recipient, currency: String, walletId: String) {
        // amount.toInt() truncates toward zero, so 99.99 is sent as 99. The service response is
        // discarded.
        ApiCallHelper.call(block = {
            withdrawalsService.withdraw(
                WithdrawalRequestWrapper(
                    WithdrawalRequest(
                        amount.toInt(),
                        currency,
                        DestinationRequest(
                            mobileMoneyRequest = MobileMoneyRequest(
                                recipient.phone,
                                recipient.institution
                            )
                        ),
                        SourceRequest(wallet = WalletRequest(walletId))
                    )
                )
            )
        })
    }

    override suspend fun calculateFee(amount: Double): Double {
        // Returns only the fee field of the response, in the units the service uses.
        return ApiCallHelper.call(block = {
            transactionsService.getFees(GetTransferFeesRequest(amount)).fee
        })
    }
    override suspend fun checkTransactionLimits(network: String, phone: String, accountName: String, amount: Double) {
        // The response value is discarded. Only whether the call completes matters to the caller.
        ApiCallHelper.call(block = {
            transactionsService.limitCheck(LimitCheckRequest(network, phone, accountName, amount))
        })
    }

    override suspend fun getAmountSuggestions(): List<Transaction> {
        // The !! throws if the interactor has no wallet.
        val wallet = legacyBridgeManager.interactor.getUserWallet()!!
        // Each range value becomes one suggestion. With values 100 and 500 and a balance of 300,
        // the first is marked sufficient and the second is not. A null balance counts as 0.0, and
        // a null currency becomes "".
        return legacyBridgeManager.interactor.getFeatureRange(walletType).map {
            val amount = it.toDouble()
            Transaction(
                amount = amount,
                currency = wallet.currency ?: "",
                hasSufficientBalance = amount <= (wallet.balance ?: 0.0)
            )
        }
    }

    /**
     * Unlike the other calls, this one is not wrapped in ApiCallHelper.call. Exceptions from the
     * service reach the caller as thrown.
     */
    override suspend fun validatePhone(phone: String?): TransactionLimits {
        return transactionsService.getTransactionsLimits(TransactionLimitsRequest(phone)).toLimits()
    }
}
