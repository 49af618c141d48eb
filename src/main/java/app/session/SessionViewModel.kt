/*
 * Loads the signed-in user for the session and handles logout and mobile money withdrawal results.
 * loadLoginState invalidates the old token, reads the current user and runs a vehicle type
 * migration. It then posts the user to observers on the main thread. A failed load other than
 * Failure.NoLogin leads to an automatic logout. Each successful logout calls loadLoginState again,
 * and every subscription is added to disposables.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.LogoutParams
import app.checkout.LogoutReason
import app.dispatch.BaseViewModel
import app.user.CheckLoginUseCase
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import vehicletype.InitSupportedVehicleTypeUseCase
import withdrawal.MobileMoneyResultUseCase

class SessionViewModel(
    private val invalidateOldTokenUseCase: CheckLoginUseCase,
    private val getLocalUserUseCase: GetCurrentUserUseCase,
    private val migrateVehicleTypeUseCase: InitSupportedVehicleTypeUseCase,
    private val handleMobileMoneyWithdrawStatusUseCase: MobileMoneyResultUseCase
) : BaseViewModel() {

    private val mutableUser = MutableLiveData<User>()
    val user: LiveData<User> = mutableUser

    /**
     * Runs the migration as a completable and then emits the same user it was given, so the chain
     * still carries the user.
     */
    private fun migrateVehicleType(user: User) =
        migrateVehicleTypeUseCase.execute(Unit)
            .toSingleDefault(user)

    /**
     * Uses value, not postValue, so it depends on the observeOn main-thread step in
     * loadLoginState.
     */
    private fun postUser(user: User) {
        mutableUser.value = user
    }

    private fun handleLoginStateError(throwable: Throwable) {
        // Any error except NoLogin becomes a logout reason that names the error's class and
        // message. For example, an IOException with message timeout gives "getLoginState Failed
        // (IOException): timeout".
        if (throwable != Failure.NoLogin) {
            logout(
                reason = LogoutReason.AutoLogoutReason(
                    "getLoginState Failed (${throwable::class.java.simpleName}): ${throwable.message}",
                    this::class.java.simpleName
                )
            )
        } else {
            // NoLogin goes to the shared failure handler with a retry that runs loadLoginState
            // again.
            handleFailure(throwable) {
                loadLoginState()
            }
        }
    }

    private fun onWithdrawStatusHandled() {

    }

    private fun onWithdrawStatusError(throwable: Throwable) {
        handleFailure(throwable) {}
    }

    /**
     * Reloading after logout refreshes the user LiveData from the new login state.
     */
    private fun onLogoutSucceeded() {
        loadLoginState()
    }

    private fun handleLogoutError(throwable: Throwable) {
        handleFailure(throwable) {
            logout(
                reason = LogoutReason.AutoLogoutReason(
                    "Logout UseCase Failed",
                    this::class.java.simpleName
                )
            )
        }
    }

    fun loadLoginState() {
        // andThen reads the user only after the invalidation completes, and an error at any step
        // skips to handleLoginStateError.
        invalidateOldTokenUseCase.buildUseCaseCompletable(Unit)
            .andThen(getLocalUserUseCase.getCurrentUser(Unit))
            .flatMap(::migrateVehicleType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postUser, ::handleLoginStateError)
            .addTo(disposables)
    }

    /**
     * Errors go to handleFailure with an empty retry, so a failed withdrawal status is not resent.
     */
    fun handleWithdrawStatus(withdrawn: Boolean) {
        handleMobileMoneyWithdrawStatusUseCase.execute(MobileMoneyResultUseCase.Params(withdrawn))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onWithdrawStatusHandled, ::onWithdrawStatusError)
            .addTo(disposables)
    }

    fun logout() {
        // Sends false as the first LogoutParams argument with an auto-logout reason naming this
        // class. Success reloads login state, and failure goes through handleLogoutError.
        logoutUseCaseProvider.get()
            .logout(
                LogoutParams(
                    false,
                    LogoutReason.AutoLogoutReason(
                        "logoutAndGetLoginState",
                        SessionViewModel::class.java.simpleName
                    )
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLogoutSucceeded, ::handleLogoutError)
            .addTo(disposables)
    }
}
