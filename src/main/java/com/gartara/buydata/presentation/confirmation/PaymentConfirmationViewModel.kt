/*
 * Every state change goes through sendAction and onReduceState, which copies the current ViewState
 * with the changed fields. Construction starts two collectors, one for wallet balance updates and
 * one for the cashback percentage. initializeInvoice stores the invoice, and purchase pays it and
 * wraps the outcome in a DataHolder as paymentStatus.
 */
package com.gartara.buydata.presentation.confirmation

import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase
import com.gartara.buydata.domain.usecase.PurchaseUseCase
import com.gartara.buydata_api.BuyDataAppCommunicationChannel
import com.gartara.buydata_api.domain.Invoice
import holder.DataHolder
import network.result.NetworkResult

/**
 * The invoice under review with the live wallet balance and the cashback percentage; purchase
 * pays the invoice from the wallet and tells the host app how it went.
 */
class PaymentConfirmationViewModel(
    private val observeWalletBalanceUseCase: ObserveWalletBalanceUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val getCashbackPercentageUseCase: GetCashbackPercentageUseCase,
    private val communicationChannel: BuyDataAppCommunicationChannel
) : BaseViewModel<PaymentConfirmationViewModel.ViewState, PaymentConfirmationViewModel.ViewAction>(ViewState()) {

    /**
     * A null means not yet known: no invoice set, no balance or cashback received, or no purchase
     * finished.
     */
    data class ViewState(
        val invoice: Invoice? = null,
        val walletBalance: Double? = null,
        val walletCurrency: String = "",
        val walletBlockedBalance: Double = 0.0,
        val cashbackPercentage: Float? = null,
        val paymentStatus: DataHolder<PaymentStatusUI>? = null
    ) : BaseViewModel.ViewState

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class InvoiceInitialized(val invoice: Invoice) : ViewAction()
        data class BalanceUpdated(
            val balance: Double?,
            val currency: String,
            val blockedBalance: Double
        ) : ViewAction()
        data class CashbackUpdated(val percentage: Float) : ViewAction()
        data class PaymentFinished(val status: PaymentStatusUI) : ViewAction()
    }

    init {
        launch {
            // A missing currency becomes an empty string and a missing blocked amount becomes 0.0,
            // matching ViewState's defaults.
            observeWalletBalanceUseCase.observe().collect {
                sendAction(
                    ViewAction.BalanceUpdated(
                        balance = it.balance,
                        currency = it.currency.orEmpty(),
                        blockedBalance = it.blockedWallet ?: 0.0
                    )
                )
            }
        }
        observeWalletBalanceUseCase(Unit)
        launch {
            getCashbackPercentageUseCase(Unit).collect {
                // Only Success updates the percentage, so errors and loading leave
                // cashbackPercentage null or at its last value.
                if (it is NetworkResult.Success) sendAction(ViewAction.CashbackUpdated(it.data))
            }
        }
    }

    /**
     * Calling this again replaces the invoice, and purchase reads whichever invoice is current at
     * the moment it is called.
     */
    fun initializeInvoice(invoice: Invoice) = sendAction(ViewAction.InvoiceInitialized(invoice))

    fun purchase() {
        // Without an invoice from initializeInvoice, the call does nothing.
        val invoice = currentState.invoice ?: return
        launchAndRegisterJob {
            // The host app hears of the outcome before the state changes, once for each Success or
            // Error result, while Loading results change nothing.
            purchaseUseCase(PurchaseUseCase.Parameters(invoice)).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        communicationChannel.notifyPurchaseSuccess()
                        sendAction(ViewAction.PaymentFinished(PaymentStatusUI.SUCCEED))
                    }
                    is NetworkResult.Error -> {
                        communicationChannel.notifyPurchaseFailure()
                        sendAction(ViewAction.PaymentFinished(PaymentStatusUI.FAILED))
                    }
                    is NetworkResult.Loading -> Unit
                }
            }
        }
    }

    /**
     * Each action replaces only its own fields; for example, BalanceUpdated(10.0, "USD", 2.0) sets
     * the three wallet fields and keeps invoice, cashback and paymentStatus as they were.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.InvoiceInitialized -> currentState.copy(invoice = viewAction.invoice)
            is ViewAction.BalanceUpdated -> currentState.copy(
                walletBalance = viewAction.balance,
                walletCurrency = viewAction.currency,
                walletBlockedBalance = viewAction.blockedBalance
            )
            is ViewAction.CashbackUpdated -> currentState.copy(cashbackPercentage = viewAction.percentage)
            is ViewAction.PaymentFinished -> currentState.copy(paymentStatus = DataHolder(viewAction.status))
        }
}

/**
 * How the purchase ended.
 */
enum class PaymentStatusUI {
    FAILED,
    SUCCEED
}
