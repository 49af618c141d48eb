/*
 * Picks the next step of the transfer flow by loading the current user. It publishes
 * TRANSFER_STATE through flowState when the account is PIN-protected, and PIN_SETUP_STATE
 * otherwise.
 */
package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.transfer.TransferFlowState
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers

class TransferViewModel(
    private val getLocalUserUseCase: GetCurrentUserUseCase
) : BaseViewModel() {


    private val mutableFlowState = MutableLiveData<TransferFlowState>()
    val flowState: LiveData<TransferFlowState> = mutableFlowState


    private fun handleUserError(it: Throwable) {
        handleFailure(it) { loadUser() }
    }

    private fun handleUserLoaded(it: User) {
        if (it.protectedByPin) {
            mutableFlowState.value = TransferFlowState.TRANSFER_STATE
        } else {
            mutableFlowState.value = TransferFlowState.PIN_SETUP_STATE

        }
    }


    /**
     * Results are moved to the main thread because LiveData.value may only be set there. On
     * failure, loadUser itself is handed to handleFailure as the retry.
     */
    fun loadUser() {
        addDisposable(
            getLocalUserUseCase.getCurrentUser(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleUserLoaded(it) }, { handleUserError(it) })
        )
    }
}
