/*
 * Supplies the introduction dialog with wallet interest data. In init it starts collecting the use
 * case's stream in viewModelScope and turns each non-null value into a WalletInterestUpdated
 * action. It then invokes the use case with Unit. onReduceState turns each action into a new
 * ViewState.
 */
package com.gartara.wallet_interest.presentation.introduction

import androidx.lifecycle.viewModelScope
import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class IntroductionViewModel(
    private val observeWalletInterestUseCase: ObserveWalletInterestUseCase
) : BaseViewModel<IntroductionViewModel.ViewState, IntroductionViewModel.ViewAction>(
    ViewState()
) {


    init {
        // The collector is launched before the use case is invoked below. Null values from the
        // stream are dropped, so the state never goes back to null.
        viewModelScope.launch {
            observeWalletInterestUseCase
                .observe()
                .collect {
                    if (it != null) {
                        sendAction(ViewAction.WalletInterestUpdated(it))
                    }
                }
        }
        observeWalletInterestUseCase(Unit)
    }

    data class ViewState(val walletInterest: WalletInterest? = null) : BaseViewModel.ViewState
    sealed class ViewAction : BaseViewModel.ViewAction {
        data class WalletInterestUpdated(val walletInterest: WalletInterest?) : ViewAction()
    }

    /**
     * Each update builds a brand-new ViewState rather than merging into currentState.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.WalletInterestUpdated -> ViewState(walletInterest = viewAction.walletInterest)
        }
    }
}
