/*
 * Loads the merchant groups once, on creation. Each network result becomes an Action, and
 * onReduceState folds that action into a new ViewState for the fragment to render. Loading gives
 * error false with no data, and success wraps the list in a DataHolder. Failure clears the data,
 * sets error to true and hands handleFailure a retry that restarts the whole load.
 */
package billpayments.merchants

import app.billers.FetchAltItemsUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import kotlinx.coroutines.flow.collect
import network.result.NetworkResult
import wb.Biller
import za.DataHolder

internal class MerchantsViewModel(private val getMerchantsUseCase: FetchAltItemsUseCase) :
    BaseViewModel<MerchantsViewModel.ViewState, MerchantsViewModel.Action>(
        ViewState()
    ) {
    init {
        getMerchants()
    }

    private fun getMerchants() {
        launchAndRegisterJob {
            getMerchantsUseCase(Unit).collect {
                when (it) {
                    is NetworkResult.Loading -> sendAction(Action.Loading)
                    is NetworkResult.Success -> sendAction(Action.Merchants(it.data))
                    is NetworkResult.Error -> {
                        sendAction(Action.Failed)
                        // The retry calls getMerchants again, which launches a new collection of
                        // the use case.
                        handleFailure(it.error) { getMerchants() }
                    }
                }
            }
        }
    }

    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when (viewAction) {
            // Every branch builds a fresh state and ignores currentState. Data from an earlier
            // success is therefore dropped as soon as a new Loading arrives.
            Action.Loading -> ViewState(error = false)
            Action.Failed -> ViewState(merchants = null, error = true)
            is Action.Merchants -> ViewState(
                merchants = DataHolder(viewAction.merchants),
                error = false
            )
        }
    }

    internal sealed class Action : BaseViewModel.ViewAction {
        object Loading : Action()
        object Failed : Action()
        data class Merchants(val merchants: List<Biller>) : Action()
    }

    /**
     * error starts as null, which differs from false. The fragment shows placeholders only when
     * error is false, so the initial state renders nothing until Loading is sent.
     */
    data class ViewState(
        val merchants: DataHolder<List<Biller>>? = null,
        val error: Boolean? = null
    ) : BaseViewModel.ViewState
}
