/*
 * Changes the PIN through the use case, then reloads the remote user once the change succeeds.
 * loadingState emits Unit when the user load ends, whether it succeeds or fails. A failed change
 * goes to handleFailure with a retry that uses the same two PINs.
 */
package app.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.domain.ChangePinUseCase
import app.domain.PinChangeParams
import app.user.UserLoader
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DorraLioPinViewModel(
        private val createOrChangeDorraLioPinUseCase: ChangePinUseCase,
        private val getRemoteUserUseCase: UserLoader
) : BaseViewModel() {

    private val loadingState = MutableLiveData<Unit>()

    val getLoadingState: LiveData<Unit>
        get() = loadingState

    fun changePin(currentPin: String, newPin: String) {
        // The change call runs on the io scheduler and its result is delivered on the main thread.
        // Success publishes nothing directly; it chains into loadUser.
        createOrChangeDorraLioPinUseCase
                .changePin(PinChangeParams(currentPin, newPin))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setLoading(true) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { loadUser() },
                        { onPinChangeError(currentPin, newPin, it) }
                )
                .addTo(disposables)
    }

    private fun onPinChangeError(currentPin: String, newPin: String, it: Throwable) {
        it.printStackTrace()
        handleFailure(
                it
        ) { changePin(currentPin, newPin) }
    }

    private fun loadUser() {
        // doAfterTerminate calls setLoading(false) after either outcome, following the
        // onUserLoaded or onUserLoadError handler.
        getRemoteUserUseCase.load(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                        { onUserLoaded(it) },
                        { onUserLoadError(it) }
                )
                .addTo(disposables)
    }

    private fun onUserLoadError(it: Throwable) {
        // postValue may be called from any thread. Both outcomes post the same Unit, so observers
        // learn that the sequence ended but not whether the user loaded.
        loadingState.postValue(Unit)
    }

    private fun onUserLoaded(user: User) {
        loadingState.postValue(Unit)
    }
}
