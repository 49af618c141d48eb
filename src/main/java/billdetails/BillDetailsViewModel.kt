/*
 * Turns the fetch and submit flows into one ViewState stream. Each NetworkResult becomes an action
 * that onReduceState returns as the next state, and BillDetailsFragment renders that state.
 * loadBill emits Loading, then Bill, or Initial plus failure handling with a retry. submit emits
 * Loading, tells the purchase callback the outcome, and then emits Completed or Failed.
 */
package billdetails

import app.provision.data.GetAgentCommissionUseCase
import app.provision.data.GetWalletBalanceUseCase
import bill.BillSubmitUseCase
import bill.FetchBillUseCase
import bill.NewBill
import bill.ValidateCustomerRefUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import dto.BillDetails
import dto.CreateBillResult
import kotlinx.coroutines.flow.collect
import merchant.CustomerRef
import network.result.NetworkResult
import purchase.PurchaseCallback
import wallet5.InteractorProvider

/**
 * Shows one paid bill (fetched by its id) or pays a bill being prepared: the payment is made from
 * the user's wallet once the PIN is confirmed, and the host is told whether it succeeded.
 */
class BillDetailsViewModel(
    private val billSubmitUseCase: BillSubmitUseCase,
    private val fetchBillUseCase: FetchBillUseCase,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val interactorProvider: InteractorProvider,
    private val communicationChannel: PurchaseCallback,
    private val getAgentCommissionUseCase: GetAgentCommissionUseCase,
    private val validateCustomerRefUseCase: ValidateCustomerRefUseCase
) : BaseViewModel<BillDetailsViewModel.ViewState, BillDetailsViewModel.ViewState>(ViewState.Initial) {

    fun loadBill(billId: String) {
        launchAndRegisterJob {
            fetchBillUseCase(billId).collect {
                when (it) {
                    is NetworkResult.Loading -> sendAction(ViewState.Loading)
                    is NetworkResult.Success -> sendAction(ViewState.Bill(it.data))
                    is NetworkResult.Error -> {
                        // Initial lets the fragment hide the spinner; the retry handed to the base
                        // failure handling calls loadBill again with the same id.
                        sendAction(ViewState.Initial)
                        handleFailure(it.error) { loadBill(billId) }
                    }
                }
            }
        }
    }

    /** Pays the bill from the user's wallet: the amount, fee and customer of customerRef. */
    fun submit(customerRef: CustomerRef) {
        launchAndRegisterJob {
            // Sent before the wallet is read and the request built, so the pay button is disabled
            // at once.
            sendAction(ViewState.Loading)
            // The fields fall back the way the summary screen does: customerReference before
            // reference, and displayName before title. The paid reference is therefore the one the
            // user saw. A null amount is sent as 0.
            val newBill = NewBill(
                amount = customerRef.amount ?: 0,
                serviceId = customerRef.cin,
                provider = customerRef.cashin ?: customerRef.merchantType,
                customerRef = customerRef.customerReference ?: customerRef.reference,
                customerName = customerRef.name,
                // The biller finds the customer by the reference sent as the payment's product code.
                requestRef = customerRef.customerReference ?: customerRef.reference,
                transactionRef = null,
                merchantDisplayName = customerRef.displayName ?: customerRef.title,
                charge = customerRef.fee,
                sbCharge = null,
                serviceName = customerRef.packageName,
                phoneNumber = customerRef.agentPhoneNumber,
                wallet = interactorProvider.interactor.getUserWallet(false),
                merchantName = customerRef.merchant ?: customerRef.merchantCode
            )
            // Loading from the use case is ignored because Loading was already sent above.
            billSubmitUseCase(newBill).collect {
                when (it) {
                    is NetworkResult.Loading -> Unit
                    is NetworkResult.Success -> {
                        // The callback is told before the state changes, on success and on error
                        // alike.
                        communicationChannel.notifyPurchaseSuccess()
                        sendAction(ViewState.Completed(it.data))
                    }
                    is NetworkResult.Error -> {
                        communicationChannel.notifyPurchaseFailure()
                        sendAction(ViewState.Failed)
                    }
                }
            }
        }
    }

    /** Every action is the next state itself. */
    override fun onReduceState(currentState: ViewState, viewAction: ViewState): ViewState = viewAction

    /**
     * Each state doubles as the action that produces it, by implementing both base interfaces, so
     * sendAction can carry a state directly.
     */
    sealed class ViewState : BaseViewModel.ViewState, BaseViewModel.ViewAction {
        object Initial : ViewState()
        object Loading : ViewState()
        data class Bill(val details: BillDetails) : ViewState()
        /**
         * Carries the payment result whose id, when present, selects the receipt screen.
         */
        data class Completed(val result: CreateBillResult) : ViewState()
        object Failed : ViewState()
    }
}
