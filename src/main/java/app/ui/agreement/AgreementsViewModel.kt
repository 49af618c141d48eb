/*
 * Sends acceptance of both terms, the two true flags in TermsParams, through the use case. On
 * success it publishes ACCEPTED through accepted on the main thread. A failure goes to
 * handleFailure with a retry that repeats the whole request, and each call adds a new subscription
 * to disposables.
 */
package app.ui.agreement

import acceptance.AcceptanceState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import terms.AcceptTermsUseCase
import terms.TermsParams

class AgreementsViewModel(private val acceptAgreementsUseCase: AcceptTermsUseCase) : BaseViewModel() {

    private val acceptedState = MutableLiveData<AcceptanceState>()

    val accepted: LiveData<AcceptanceState> = acceptedState

    private fun handleAcceptError(e: Throwable) {
        handleFailure(e) { acceptAgreements() }
    }

    private fun onAcceptSuccess() {
        acceptedState.setValue(AcceptanceState.ACCEPTED)
    }

    fun acceptAgreements() {
        acceptAgreementsUseCase
                .execute(TermsParams(true, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAcceptSuccess() }, { handleAcceptError(it) })
                .addTo(disposables)
    }
}
