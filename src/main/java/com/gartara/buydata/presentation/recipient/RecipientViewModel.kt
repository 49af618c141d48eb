/*
 * Holds the recipient screen's state: the chosen data bundle and provider, the default phone
 * number, the resulting invoice and a loading flag. Every change is sent as an action through
 * sendAction, and onReduceState turns each action into a copy of the previous state. When the view
 * model is created it starts collecting the default phone number. Call initializeArgs before
 * validateCustomer, because validation reads the bundle and provider from the current state, and
 * both are null until Initialize is reduced.
 */
package com.gartara.buydata.presentation.recipient

import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase
import com.gartara.buydata.presentation.recipient.RecipientViewModel.ViewAction.DefaultPhoneNumberUpdated
import com.gartara.buydata.presentation.recipient.RecipientViewModel.ViewAction.Initialize
import com.gartara.buydata.presentation.recipient.RecipientViewModel.ViewAction.Invoiced
import com.gartara.buydata.presentation.recipient.RecipientViewModel.ViewAction.Loading
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import holder.DataHolder
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult

@Suppress("EXPERIMENTAL_API_USAGE")
class RecipientViewModel(
    private val getDefaultPhoneNumberUseCase: GetDefaultPhoneNumberUseCase,
    private val validateCustomerUseCase: ValidateCustomerUseCase,
) : BaseViewModel<RecipientViewModel.ViewState, RecipientViewModel.ViewAction>(ViewState()) {

    data class ViewState(
        val selectedBundle: DataBundle? = null,
        val selectedProvider: DataProvider? = null,
        val defaultPhoneNumber: DataHolder<String>? = null,
        val invoice: DataHolder<Invoice>? = null,
        val isLoading: Boolean = false
    ) : BaseViewModel.ViewState


    sealed class ViewAction : BaseViewModel.ViewAction {
        data class Initialize(
            val selectedBundle: DataBundle,
            val selectedProvider: DataProvider
        ) : ViewAction()

        data class DefaultPhoneNumberUpdated(
            val phoneNumber: String
        ) : ViewAction()

        data class Invoiced(
            val invoice: Invoice
        ) : ViewAction()

        object Loading : ViewAction()
    }

    init {
        // Each value emitted by the use case, not only the first, sends a new action and replaces
        // the stored default number.
        launch {
            getDefaultPhoneNumberUseCase(Unit)
                .collect { sendAction(DefaultPhoneNumberUpdated(it.fullPhoneNumber)) }
        }
    }

    fun initializeArgs(dataBundle: DataBundle, provider: DataProvider) = sendAction(Initialize(dataBundle, provider))

    /**
     * The bundle and provider are read from currentState when the job starts, so a later
     * initializeArgs does not change a request already in flight.
     */
    fun validateCustomer(forPhoneNumber: String, setAsDefaultBillingNumber: Boolean = false) {
        launchAndRegisterJob {
            validateCustomerUseCase(
                ValidateCustomerUseCase.Parameters(
                    forPhoneNumber,
                    currentState.selectedBundle,
                    currentState.selectedProvider,
                    setAsDefaultBillingNumber
                )
            )
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> sendAction(Invoiced(result.data))
                        is NetworkResult.Error -> handleFailure(result.error) { validateCustomer(forPhoneNumber, setAsDefaultBillingNumber) }
                        is NetworkResult.Loading -> sendAction(ViewAction.Loading)
                    }
                }
        }
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState = when (viewAction) {
        is Initialize -> {
            // Only the bundle and provider change, so a default phone number that arrived earlier
            // is kept.
            currentState.copy(selectedBundle = viewAction.selectedBundle, selectedProvider = viewAction.selectedProvider)
        }
        is DefaultPhoneNumberUpdated -> {
            currentState.copy(defaultPhoneNumber = DataHolder(viewAction.phoneNumber))
        }
        is Invoiced -> {
            // This clears the flag that Loading set, so Loading followed by Success leaves
            // isLoading false with the invoice stored.
            currentState.copy(invoice = DataHolder(viewAction.invoice), isLoading = false)
        }
        Loading -> currentState.copy(isLoading = true)
    }
}
