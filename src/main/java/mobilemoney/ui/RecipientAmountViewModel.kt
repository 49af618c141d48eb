/*
 * Backs the withdrawal amount screen through one reducer: every public call either launches a job
 * or sends a ViewAction, and onReduceState turns each action into one ViewState. The init job
 * loads the wallet, then the limits, then sends the balance and the preset amounts. Selecting a
 * card stores it in selected, which the bound checks read. calculateFee stores the fee on that
 * card and checks the daily limits, and validateAmount adds that stored fee before asking whether
 * the wallet allows the total.
 */
package mobilemoney.ui

import app.model4.TransactionLimits
import app.model4.UserWallet
import app.wallet.mobilemoney.CalculateFeeUseCase
import app.wallet.mobilemoney.CheckAmountAllowedUseCase
import app.wallet.mobilemoney.CheckTransactionLimitsUseCase
import app.wallet.mobilemoney.GetDefaultWalletUseCase
import app.wallet.mobilemoney.ValidatePhoneUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import entity.Transaction2
import navigation.ViewFactory
import network.result.NetworkResult
import repository.TransactionRepository

/**
 * The amount screen's data: the wallet, the withdrawal limits and the preset amounts from the
 * configured range; Next computes the fee, checks the daily limits, then the balance.
 */
class RecipientAmountViewModel(
    private val getDefaultWalletUseCase: GetDefaultWalletUseCase,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val transactionRepository: TransactionRepository,
    private val calculateFeeUseCase: CalculateFeeUseCase,
    private val checkTransactionLimitsUseCase: CheckTransactionLimitsUseCase,
    private val checkAmountAllowedUseCase: CheckAmountAllowedUseCase
) : BaseViewModel<RecipientAmountViewModel.ViewState, RecipientAmountViewModel.ViewAction>(ViewState.Idle) {

    private var wallet: UserWallet? = null
    /**
     * Both bounds are 0.0 until the limits load, so isWithinMaximum holds only for an amount of 0
     * or less.
     */
    private var limits = TransactionLimits(0.0, 0.0)
    private var selected: Transaction2? = null

    init {
        launchAndRegisterJob {
            // collect suspends until the wallet flow completes, so the limits are fetched only
            // after it ends; an Error goes to handleFailure and sets nothing.
            getDefaultWalletUseCase(Unit).collect {
                if (it is NetworkResult.Success) wallet = it.data
                if (it is NetworkResult.Error) handleFailure(it.error, it.message)
            }
            // Without a wallet the job stops here: no balance or preset amounts are sent, and
            // canEnterOtherAmount stays false.
            val wallet = wallet ?: return@launchAndRegisterJob
            validatePhoneUseCase(ValidatePhoneUseCase.Params(null)).collect {
                if (it is NetworkResult.Success) limits = it.data
                if (it is NetworkResult.Error) handleFailure(it.error, it.message)
            }
            sendAction(ViewAction.BalanceLoadedAction(WalletBalance(wallet.currency, wallet.balance, wallet.blockedWallet)))
            val amounts = transactionRepository.getAmountSuggestions()
                .map { Transaction2(it.amount, it.currency, isEnabled = it.hasSufficientBalance) }
            sendAction(ViewAction.AmountsLoadedAction(amounts))
        }
    }

    /**
     * With no card selected the amount is 0.0, and with no wallet the balance is 0.0.
     */
    private val amount: Double get() = selected?.amount ?: 0.0
    private val balance: Double get() = wallet?.balance ?: 0.0

    fun getCurrency(): String = wallet?.currency ?: ""

    /**
     * Both checks are inclusive: an amount equal to the balance, or equal to the minimum, passes.
     */
    fun isWithinBalance(amount: Double) = amount <= balance

    fun isAboveMinimum(amount: Double) = amount >= limits.min

    fun isWithinMaximum() = amount <= limits.max

    fun isBalanceInsufficient() = !isWithinBalance(amount)

    fun isBelowMinimum() = !isAboveMinimum(amount)

    /** The bound the chosen amount breaks: the maximum, the balance or the minimum. */
    fun getBalanceLimit(): Transaction2 = Transaction2(
        when {
            // The checks run in this order, so an exceeded maximum wins over the balance. With min
            // 10, max 500 and balance 200, an amount of 600 reports 500, 300 reports 200 and 5
            // reports 10. An amount that breaks no bound also reports the minimum.
            !isWithinMaximum() -> limits.max
            isBalanceInsufficient() -> balance
            else -> limits.min
        },
        getCurrency()
    )

    fun canEnterOtherAmount() = wallet != null

    /**
     * Throws NullPointerException while the wallet is still null, which canEnterOtherAmount
     * reports as false.
     */
    fun getAmountLimits(): UserWallet = wallet!!

    fun updateAmounts(item: Transaction2, list: List<Transaction2>) {
        // Marks by reference, so only the passed instance is selected even if another card holds
        // equal values; the same list is then re-emitted.
        list.forEach { it.isSelected = it === item }
        sendAction(ViewAction.AmountsLoadedAction(list))
    }

    fun refreshBalanceInfo(item: Transaction2) {
        // Changing selected changes amount, so every bound check and getBalanceLimit now judge
        // this card.
        selected = item
        sendAction(ViewAction.BalanceRefreshAction)
    }

    /** The fee of the amount goes onto the chosen card; then the daily limits are checked. */
    fun calculateFee(phone: String, network: String?, name: String?, amount: Double) {
        launchAndRegisterJob {
            var fee: Double? = null
            calculateFeeUseCase(CalculateFeeUseCase.Params(amount)).collect {
                if (it is NetworkResult.Success) fee = it.data
            }
            // A flow with no Success leaves fee null; the screen then gets
            // AmountLimitAction(false) and no limits check runs.
            val computed = fee ?: return@launchAndRegisterJob sendAction(ViewAction.AmountLimitAction(false))
            // The fee is kept on the selected card so that validateAmount can add it; with no card
            // selected, the fee is dropped.
            selected?.fee = computed
            // A null network or name is sent as an empty string, and a passing check sends
            // AmountLimitAction(true).
            checkTransactionLimitsUseCase(CheckTransactionLimitsUseCase.Params(network.orEmpty(), phone, name.orEmpty(), amount)).collect {
                if (it is NetworkResult.Success) sendAction(ViewAction.AmountLimitAction(true))
                if (it is NetworkResult.Error) handleFailure(it.error, it.message)
            }
        }
    }

    /** The amount with its fee must be covered by the wallet. */
    fun validateAmount(amount: Double) {
        launchAndRegisterJob {
            // Example: amount 100 with a stored fee of 2.5 asks about 102.5; before calculateFee
            // has stored a fee, the amount alone is checked.
            checkAmountAllowedUseCase(amount + (selected?.fee ?: 0.0)).collect {
                if (it is NetworkResult.Success) sendAction(ViewAction.ConfirmationAction(it.data))
                if (it is NetworkResult.Error) handleFailure(it.error, it.message)
            }
        }
    }

    /**
     * Each action maps to exactly one state; this reducer never produces Idle or ShowError.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when (viewAction) {
        is ViewAction.AmountsLoadedAction -> ViewState.AmountsLoaded(viewAction.amounts)
        is ViewAction.BalanceLoadedAction -> ViewState.BalanceLoaded(viewAction.walletBalance)
        is ViewAction.AmountLimitAction -> ViewState.AmountLimit(viewAction.isLimitReached)
        is ViewAction.ConfirmationAction -> ViewState.Confirmation(viewAction.isAllowed)
        is ViewAction.BalanceRefreshAction -> ViewState.BalanceRefresh
    }

    data class WalletBalance(val currency: String?, val amount: Double?, val availableAmount: Double?)

    sealed class ViewState : BaseViewModel.ViewState {
        object Idle : ViewState()
        data class AmountsLoaded(val amountsVelocity: List<Transaction2>) : ViewState()
        data class BalanceLoaded(val walletBalance: WalletBalance) : ViewState()
        data class AmountLimit(val isLimitReached: Boolean) : ViewState()
        data class Confirmation(val isAllowed: Boolean) : ViewState()
        object BalanceRefresh : ViewState()
        data class ShowError(val viewFactory: ViewFactory) : ViewState()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class AmountsLoadedAction(val amounts: List<Transaction2>) : ViewAction()
        data class BalanceLoadedAction(val walletBalance: WalletBalance) : ViewAction()
        data class AmountLimitAction(val isLimitReached: Boolean) : ViewAction()
        data class ConfirmationAction(val isAllowed: Boolean) : ViewAction()
        object BalanceRefreshAction : ViewAction()
    }
}
