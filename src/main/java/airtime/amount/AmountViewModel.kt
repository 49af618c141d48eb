/*
 * Drives the airtime purchase screen by turning use-case results into ViewAction values, which
 * onReduceState folds into a single immutable ViewState. Construction starts three loads: the
 * saved phone, the amount suggestions and the default wallet. A purchase runs as a chain:
 * findProvider matches the phone, checkAndBuyAirtime validates the transaction, and buyAirtime
 * optionally saves the phone and then buys. Each step starts only after the previous step emits
 * Success. The UI reads balance, phone and the purchase flags from the state that this chain
 * updates.
 */
package airtime.amount

import airtime.amount.AmountViewModel.ViewAction.BuyAirtimeError
import airtime.amount.AmountViewModel.ViewAction.BuyAirtimeLoading
import airtime.amount.AmountViewModel.ViewAction.BuyAirtimeSuccess
import airtime.amount.AmountViewModel.ViewAction.PhoneEntered
import airtime.amount.AmountViewModel.ViewAction.SavedPhoneLoaded
import airtime.amount.AmountViewModel.ViewAction.SuggestionsLoaded
import airtime.amount.AmountViewModel.ViewAction.ValidationError
import airtime.amount.AmountViewModel.ViewAction.WalletLoaded
import airtime.analytics.AirtimeCompleteInfo
import model.AirtimeAmount
import airtime.provider.MatchPhoneWithProviderUseCase
import airtime.purchase.BuyAirtimeUseCase
import airtime.purchase.CheckAirtimeTransactionUseCase
import airtime.purchase.SavePhoneNumberUseCase
import airtime.usecase.GetAirtimeUseCase
import airtime.usecase.GetDefaultWalletUseCase
import airtime.usecase.GetSuggestionsUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult

class AmountViewModel(
    private val getSuggestionsUseCase: GetSuggestionsUseCase,
    private val getDefaultWalletUseCase: GetDefaultWalletUseCase,
    private val getSavedPhoneAndCountryISOUseCase: GetAirtimeUseCase,
    private val buyAirtimeUseCase: BuyAirtimeUseCase,
    private val savePhoneNumberUseCase: SavePhoneNumberUseCase,
    private val checkAirtimeTransactionUseCase: CheckAirtimeTransactionUseCase,
    private val matchPhoneWithProviderUseCase: MatchPhoneWithProviderUseCase
) : BaseViewModel<AmountViewModel.ViewState, AmountViewModel.ViewAction>(ViewState()) {

    /**
     * Each of the three loads writes disjoint state fields, so whichever result arrives first
     * cannot overwrite another load's data.
     */
    init {
        loadSavedPhoneAndCountry()
        loadSuggestions()
        loadWalletInfo()
    }

    /**
     * The reducer also clears validationError, so a failed check disappears as soon as the user
     * edits the number.
     */
    fun enterPhone(phone: String) {
        sendAction(PhoneEntered(phone))
    }

    /**
     * Only Success and Error emissions are handled; Loading emissions from the match are ignored.
     * The matched data is forwarded through checkAndBuyAirtime into the purchase parameters. The
     * phone and amount come from the arguments, not from ViewState.
     */
    fun findProvider(countryCode: String, phone: String, amount: Double, savePhone: Boolean) {
        launchAndRegisterJob {
            matchPhoneWithProviderUseCase(MatchPhoneWithProviderUseCase.Params(phone))
                .collect { result ->
                    if (result is NetworkResult.Success) {
                        checkAndBuyAirtime(countryCode, phone, amount, savePhone, result.data)
                    }
                    if (result is NetworkResult.Error) {
                        handleFailure(error = result.error, message = result.message)
                    }
                }
        }
    }


    /**
     * Balance comes from currentBalance, so it is 0.0 until a WalletLoaded action has been
     * reduced.
     */
    fun createTransaction(amount: Double): AirtimeCompleteInfo {
        return AirtimeCompleteInfo(
            airtimeNumber = currentState.phone,
            balance = currentBalance,
            amount = amount
        )
    }

    /**
     * Balance is read through state.value with a safe call, so it is null when that value is
     * absent. The amount defaults to null when omitted.
     */
    fun createTransactionForAmount(amount: Double? = null): AirtimeCompleteInfo {
        return AirtimeCompleteInfo(
            airtimeNumber = currentState.phone,
            balance = state.value?.balance,
            amount = amount
        )
    }

    /**
     * collect() on the save flow suspends until that flow completes, so the phone is saved before
     * the purchase request starts. The save results themselves are discarded.
     */
    private fun buyAirtime(
        countryCode: String,
        phone: String,
        amount: Double,
        savePhone: Boolean,
        currency: String
    ) {
        // Loading sets the busy flag and clears both errors, Success records the bought amount,
        // and Error stores the throwable.
        launch {
            if (savePhone) {
                savePhoneNumberUseCase(SavePhoneNumberUseCase.Params(countryCode, phone))
                    .collect()
            }
            buyAirtimeUseCase(BuyAirtimeUseCase.Params(phone, amount, currency))
                .collect { result ->
                    if (result is NetworkResult.Success) {
                        sendAction(BuyAirtimeSuccess(amount))
                    }
                    if (result is NetworkResult.Loading) {
                        sendAction(BuyAirtimeLoading)
                    }
                    if (result is NetworkResult.Error) {
                        sendAction(BuyAirtimeError(result.error))
                    }
                }
        }
    }

    /**
     * A purchase is launched for each Success emitted by the check. A check Error becomes a
     * ValidationError, and no purchase is launched for that emission.
     */
    private fun checkAndBuyAirtime(
        countryCode: String,
        phone: String,
        amount: Double,
        savePhone: Boolean,
        itemCode: String
    ) {
        launchAndRegisterJob {
            checkAirtimeTransactionUseCase(CheckAirtimeTransactionUseCase.Params(phone, amount))
                .collect { result ->
                    if(result is NetworkResult.Success){
                        buyAirtime(countryCode, phone, amount, savePhone, itemCode)
                    }
                    if (result is NetworkResult.Error) {
                        sendAction(ValidationError(result.error))
                    }
                }
        }
    }

    /**
     * Only Success is handled, so a failed or empty lookup leaves savedPhone at null without
     * reporting anything.
     */
    private fun loadSavedPhoneAndCountry() {
        launchAndRegisterJob {
            getSavedPhoneAndCountryISOUseCase(Unit).collect { result ->
                if (result is NetworkResult.Success) {
                    sendAction(SavedPhoneLoaded(result.data))
                }
            }
        }
    }

    /**
     * Failures go to handleFailure instead of a ViewAction, so a load error does not change any
     * ViewState field.
     */
    private fun loadSuggestions() {
        launchAndRegisterJob {
            getSuggestionsUseCase(Unit).collect { result ->
                if (result is NetworkResult.Error) {
                    handleFailure(error = result.error, message = result.message)
                } else if (result is NetworkResult.Success) {
                    val data = result.data
                    sendAction(SuggestionsLoaded(data))
                }
            }
        }
    }

    /**
     * Reads the reduced state, so the value reflects the last WalletLoaded action.
     */
    private val currentBalance: Double
        get() = currentState.balance


    /**
     * Null wallet fields fall back to defaults. For example, balance 1500.0 with currency and
     * blockedWallet both null reduces to balance 1500.0, an empty currency and blockedBalance 0.0.
     */
    private fun loadWalletInfo() {
        launch {
            getDefaultWalletUseCase(Unit).collect { result ->
                if (result is NetworkResult.Error) {
                    handleFailure(
                        error = result.error,
                        message = result.message
                    )
                } else if (result is NetworkResult.Success) {
                    val data = result.data
                    val balance = data.balance ?: 0.0
                    val currency = data.currency ?: ""
                    val blockedBalance = data.blockedWallet ?: 0.0
                    sendAction(
                        WalletLoaded(
                            balance,
                            currency,
                            blockedBalance
                        )
                    )
                }
            }

        }
    }


    /**
     * The class is sealed, so the when in onReduceState covers every subtype without an else
     * branch. A new action fails to compile until it is reduced there.
     */
    sealed class ViewAction : BaseViewModel.ViewAction {
        object BuyAirtimeLoading : ViewAction()
        class PhoneEntered(val phone: String) : ViewAction()
        class SuggestionsLoaded(val suggestions: List<AirtimeAmount>) : ViewAction()
        class WalletLoaded(
            val balance: Double,
            val currency: String,
            val blockedBalance: Double
        ) :
            ViewAction()

        class SavedPhoneLoaded(val savedPhone: Pair<String, String>) : ViewAction()
        class BuyAirtimeSuccess(val amount: Double) : ViewAction()
        /**
         * A null error is stored as is, so isAirtimeBuyError can be true while error is null.
         */
        class BuyAirtimeError(val error: Throwable?) : ViewAction()
        class ValidationError(val validationError: Throwable?) : ViewAction()

    }

    /**
     * No action changes countryCode, so it keeps its default. No action resets isAirtimeBuySuccess
     * or isAirtimeBuyError to false, so once either is set it stays true for this ViewModel.
     */
    data class ViewState(
        val phone: String = "",
        val countryCode: String = "+256",
        val balance: Double = 0.0,
        val amount: Double = 0.0,
        val currency: String = "",
        val savedPhone: Pair<String, String>? = null,
        val suggestions: List<AirtimeAmount> = listOf(),
        val isAirtimeBuyLoading: Boolean = false,
        val isAirtimeBuySuccess: Boolean = false,
        val isAirtimeBuyError: Boolean = false,
        val error: Throwable? = null,
        val validationError: Throwable? = null,
        val blockedBalance: Double = 0.0
    ) : BaseViewModel.ViewState


    /**
     * Each branch copies only the fields that its action owns. For example, BuyAirtimeLoading
     * followed by BuyAirtimeError(e) goes from loading true and error null to loading false,
     * isAirtimeBuyError true and error e. ValidationError leaves isAirtimeBuyLoading unchanged.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is WalletLoaded -> currentState.copy(
                balance = viewAction.balance,
                currency = viewAction.currency,
                blockedBalance = viewAction.blockedBalance
            )
            is SuggestionsLoaded -> currentState.copy(
                suggestions = viewAction.suggestions
            )
            is SavedPhoneLoaded -> currentState.copy(savedPhone = viewAction.savedPhone)
            is PhoneEntered -> currentState.copy(
                phone = viewAction.phone,
                validationError = null
            )
            is BuyAirtimeError -> currentState.copy(
                isAirtimeBuyLoading = false,
                isAirtimeBuyError = true,
                error = viewAction.error
            )
            is BuyAirtimeLoading -> currentState.copy(
                isAirtimeBuyLoading = true,
                error = null,
                validationError = null
            )
            is ValidationError -> currentState.copy(
                validationError = viewAction.validationError
            )
            is BuyAirtimeSuccess -> currentState.copy(
                isAirtimeBuyLoading = false,
                isAirtimeBuySuccess = true,
                amount = viewAction.amount,
                error = null,
                validationError = null
            )
        }
    }

}
