/*
 * Sends the current, new and confirmation PIN to the use case off the main thread and reports back
 * on the main thread. Success emits successEvent, and failure goes to handleFailure.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.domain.ChangePinUseCase
import app.domain.PinChangeParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Changes the wallet PIN from the current one; successEvent fires once the change is accepted.
 */
class PinChangeViewModel(
    private val changePinUseCase: ChangePinUseCase
) : BaseViewModel() {

    private val mutableSuccessEvent = MutableLiveData<Unit>()
    val successEvent: LiveData<Unit> = mutableSuccessEvent

    fun submitPinChange(currentPin: String, newPin: String, confirmPin: String) {
        // Each call starts its own request, added to disposables. Loading is shown on subscribe
        // and hidden after success or failure, and the retry given to handleFailure resubmits the
        // same three PINs.
        changePinUseCase
            .changePin(PinChangeParams(currentPin, newPin, confirmPin))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { mutableSuccessEvent.value = Unit },
                { handleFailure(it) { submitPinChange(currentPin, newPin, confirmPin) } }
            )
            .addTo(disposables)
    }
}
