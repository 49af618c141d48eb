/*
 * Fetches two flags when the view model is created: the Boolean from the withdraw eligibility use
 * case and whether the current user is protected by a PIN. Both are fetched together and published
 * as one pair. If either fails, nothing is posted and handleFailure gets a block that fetches both
 * again.
 */
package app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import withdrawal.GetWithdrawEligibilityUseCase

class WithdrawTutorialViewModel(
    private val isWithdrawTutorialCompletedUseCase: GetWithdrawEligibilityUseCase,
    private val getLocalUserUseCase: GetCurrentUserUseCase,
) : BaseViewModel() {

    private val mutableTutorialState = MutableLiveData<Pair<Boolean, Boolean>>()
    val tutorialState: LiveData<Pair<Boolean, Boolean>> = mutableTutorialState

    init {
        fetchTutorialState()
    }

    private fun fetchTutorialState() {
        // Registering with the base class ties the subscription to its cleanup.
        addDisposable(
            Single.zip(
                    isWithdrawTutorialCompletedUseCase.execute(Unit),
                    getLocalUserUseCase.getCurrentUser(Unit),
                    ::combineTutorialAndUser
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ::postTutorialState,
                        ::onTutorialStateError,
                )
        )
    }

    private fun combineTutorialAndUser(
        tutorial: Boolean,
        user: User
    ): Pair<Boolean, Boolean> {
        // The pair's first value is the use case result and its second is the PIN flag, so (true,
        // false) means the use case returned true and the user has no PIN.
        return tutorial to user.protectedByPin
    }

    private fun postTutorialState(pair: Pair<Boolean, Boolean>) {
        mutableTutorialState.postValue(pair)
    }

    private fun onTutorialStateError(error: Throwable) {
        handleFailure(error) {
            fetchTutorialState()
        }
    }
}
