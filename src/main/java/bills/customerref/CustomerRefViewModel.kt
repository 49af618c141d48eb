package bills.customerref

import app.bill.AmountOptionUI
import app.bill.RecentBill
import app.model4.UserWallet
import app.provision.data.AmountRangesUseCase
import bill.GetBillDetailsUseCase
import bill.ValidateCustomerRef
import bill.ValidateCustomerRefUseCase
import bills.MerchantAccountType
import bills.MerchantCategory
import billsrequests.RecentBillsParams
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import merchant.CustomerRef
import network.result.NetworkResult
import wallet5.InteractorProvider

/**
 * Serves the customer reference screen (recent bills, wallet balance, customer lookup) and the
 * payment options screen (wallet, amount grid, customer check before the summary). Each screen
 * gets its own instance. The wallet is loaded once when the model is made.
 */
class CustomerRefViewModel(
    private val validateCustomerRefUseCase: ValidateCustomerRefUseCase,
    private val amountRangesUseCase: AmountRangesUseCase,
    private val getRecentBillsUseCase: GetBillDetailsUseCase,
    private val interactorProvider: InteractorProvider
) : BaseViewModel<CustomerRefViewModel.ViewState, CustomerRefViewModel.ViewState>(ViewState.Initial) {

    init {
        launch {
            loadWallet()?.let { sendAction(ViewState.Wallet(it)) }
        }
    }

    /** Publishes the wallet balance (Balance), read before a bill is paid. */
    fun start() {
        launch {
            loadWallet()?.let { sendAction(ViewState.Balance(it)) }
        }
    }

    /** Lists the bills paid before to the given merchant from the user's wallet. */
    fun loadRecentBills(merchant: String?) {
        launchAndRegisterJob {
            val wallet = loadWallet() ?: return@launchAndRegisterJob
            getRecentBillsUseCase(RecentBillsParams(wallet.denariusWalletId, merchant)).collect {
                when (it) {
                    is NetworkResult.Success -> sendAction(ViewState.Success(it.data))
                    is NetworkResult.Error -> sendAction(ViewState.Error(it.error ?: Throwable(it.message)))
                    else -> Unit
                }
            }
        }
    }

    /** Validates the customer reference; the validated customer arrives as Bill. */
    fun fetch(
        merchant: String?,
        cashin: MerchantAccountType?,
        displayName: String?,
        prePaid: Boolean,
        customerReference: String?,
        cin: String?,
        category: MerchantCategory?,
        paymentCategory: String?,
        provider: Int?,
        agentPhoneNumber: String?,
        image: String?
    ) {
        launchAndRegisterJob {
            val wallet = loadWallet() ?: return@launchAndRegisterJob
            val request = ValidateCustomerRef(
                merchant, cashin, displayName, prePaid, customerReference, wallet.currency,
                cin, category, provider, paymentCategory, agentPhoneNumber, image
            )
            validate(request) { customerRef -> ViewState.Bill(customerRef) }
        }
    }

    /** The fixed amounts offered in the given currency, the "other amount" entry last. */
    fun loadAmountOptions(currencyCode: String) {
        val options = amountRangesUseCase.execute(currencyCode).map {
            AmountOptionUI(amount = it.amount, currency = it.currency)
        }
        sendAction(ViewState.Options(options))
    }

    /**
     * Checks the customer for the picked amount. When the payer goes on to the account
     * (transferredToAccount), the checked customer is sent on to the summary (Navigate); otherwise
     * its details are shown (Details).
     */
    fun submitPayment(
        merchantCode: String?,
        merchantType: MerchantAccountType?,
        title: String?,
        reference: String?,
        description: String?,
        currencyCode: String?,
        category: MerchantCategory?,
        accountNumber: String?,
        amount: Int,
        customerId: String?,
        icon: String?,
        transferredToAccount: Boolean
    ) {
        launchAndRegisterJob {
            val request = ValidateCustomerRef(
                merchantCode, merchantType, title, true, reference, currencyCode,
                customerId, category, amount, accountNumber, null, icon
            )
            validate(request) { customerRef ->
                if (transferredToAccount) ViewState.Navigate(customerRef) else ViewState.Details(customerRef, request)
            }
        }
    }

    private suspend fun validate(request: ValidateCustomerRef, toState: (CustomerRef) -> ViewState) {
        validateCustomerRefUseCase(request).collect {
            when (it) {
                is NetworkResult.Loading -> sendAction(ViewState.Loading)
                is NetworkResult.Success -> sendAction(toState(it.data))
                is NetworkResult.Error -> sendAction(ViewState.Error(it.error ?: Throwable(it.message)))
            }
        }
    }

    private suspend fun loadWallet(): UserWallet? = try {
        interactorProvider.interactor.getUserWallet(false)
    } catch (e: Exception) {
        sendAction(ViewState.Error(e))
        null
    }

    /** Every action is the next state itself. */
    override fun onReduceState(currentState: ViewState, viewAction: ViewState): ViewState = viewAction

    sealed class ViewState : BaseViewModel.ViewState, BaseViewModel.ViewAction {
        object Initial : ViewState()
        object Loading : ViewState()
        data class Success(val bills: List<RecentBill>) : ViewState()
        data class Error(val error: Throwable) : ViewState()
        data class Balance(val wallet: UserWallet) : ViewState()
        data class Wallet(val wallet: UserWallet) : ViewState()
        data class Bill(val bill: CustomerRef) : ViewState()
        data class Details(val customerRef: CustomerRef, val bill: ValidateCustomerRef) : ViewState()
        data class Options(val options: List<AmountOptionUI>) : ViewState()
        data class Navigate(val customerRef: CustomerRef) : ViewState()
    }
}
