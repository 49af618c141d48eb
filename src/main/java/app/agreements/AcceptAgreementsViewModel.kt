/*
 * Sends acceptance of both the terms of service and the privacy policy through a use case and
 * exposes the result as observable status. acceptAgreements runs the use case, switches to the
 * main thread and sets ACCEPTED on success. Failures go to handleFailure with a retry that calls
 * acceptAgreements again. markAccepted sets the same status without calling the use case.
 */
package app.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.acceptance.AcceptanceStatus
import app.dispatch.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import terms.AcceptTermsUseCase
import terms.TermsParams

class AcceptAgreementsViewModel(
    private val acceptAgreementsUseCase: AcceptTermsUseCase
) : BaseViewModel() {

    /**
     * Written with value rather than postValue, so every write must happen on the main thread.
     */
    private val acceptedState: MutableLiveData<AcceptanceStatus> = MutableLiveData()
    val accepted: LiveData<AcceptanceStatus> = acceptedState

    fun acceptAgreements() {
        val params = TermsParams(
            acceptedTos = true,
            acceptedPP = true
        )
        // The subscription is handed to addDisposable instead of being dropped.
        addDisposable(
            acceptAgreementsUseCase.execute(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { acceptedState.value = AcceptanceStatus.ACCEPTED },
                    ::handleAcceptError
                )
        )
    }

    fun markAccepted() {
        acceptedState.value = AcceptanceStatus.ACCEPTED
    }

    private fun handleAcceptError(throwable: Throwable) {
        handleFailure(throwable) {
            acceptAgreements()
        }
    }
}
