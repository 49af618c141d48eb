/*
 * Turns a stream of wallet interest updates into ViewState for the earnings sheet. init launches a
 * collector on the use case's flow that sends each non-null value as an action. It then invokes
 * the use case once with Unit, after the collector is launched. onReduceState maps each action to
 * a fresh state holding only the latest interest.
 */
package com.gartara.wallet_interest.presentation.earnings

import androidx.lifecycle.viewModelScope
import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class EarningsViewModel(
    private val observeWalletInterestUseCase: ObserveWalletInterestUseCase
) : BaseViewModel<EarningsViewModel.ViewState, EarningsViewModel.ViewAction>(ViewState()) {

    // region Lifecycle

    init {
        // Set up observer
        viewModelScope.launch {
            // Null emissions are dropped, so the state keeps the last non-null interest.
            observeWalletInterestUseCase.observe().collect { walletInterest ->
                walletInterest?.let {
                    sendAction(ViewAction.WalletInterestUpdated(walletInterest = it))
                }
            }
        }

        with(observeWalletInterestUseCase) {
            this(Unit)
        }
    }

    // endregion

    // region Functions

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        // Each action replaces the whole state; currentState is ignored.
        return when (viewAction) {
            is ViewAction.WalletInterestUpdated -> {
                ViewState(
                    walletInterest = viewAction.walletInterest
                )
            }
        }
    }

    // endregion

    // region Data

    data class ViewState(
        val walletInterest: WalletInterest? = null
    ): BaseViewModel.ViewState

    sealed class ViewAction: BaseViewModel.ViewAction {
        /**
         * The field is nullable, yet init only sends non-null values.
         */
        data class WalletInterestUpdated(val walletInterest: WalletInterest?): ViewAction()
    }

    // endregion
}
