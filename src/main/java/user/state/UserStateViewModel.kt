package user.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Exposes whether the current user is protected by a PIN as LiveData. It subscribes as soon as it
 * is constructed, delivers results on the main thread, and hands errors to handleFailure with a
 * resubscribe action.
 */
class UserStateViewModel(private val localUserUseCase: GetCurrentUserUseCase) :
    app.dispatch.BaseViewModel() {
    private val userFlag = MutableLiveData<Boolean>()
    val userFlagLive: LiveData<Boolean> = userFlag

    init {
        subscribeToUser()
    }

    private fun subscribeToUser() {
        addDisposable(
            localUserUseCase.getCurrentUser(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onUserLoaded, ::onUserError))
    }

    private fun onUserLoaded(user: User) {
        userFlag.value = user.protectedByPin
    }

    private fun onUserError(throwable: Throwable) {
        // The lambda is handleFailure's action. Calling it starts a fresh subscription through
        // addDisposable.
        handleFailure(throwable) {
            subscribeToUser()
        }
    }
}
