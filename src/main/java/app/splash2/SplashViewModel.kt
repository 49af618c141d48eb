/*
 * Holds the state behind the splash flow as LiveData: app update state, the loaded user, privacy
 * policy and terms acceptance, app signature validity, and whether a dialog should show after
 * loading vehicles. loadSplashState fetches the update state, and when a user is already held in
 * mutableUser it first sends that user's metadata. As a result, metadata goes out only if
 * loadRemoteUser finished earlier. loadRemoteUser refreshes the auth token, restarts an open
 * WebSocket and then fetches the user. Each loader routes failures to handleFailure with a retry
 * that calls the same loader again.
 */
package app.splash2

import acceptance.AcceptanceState
import acceptance.toAcceptanceState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.acceptance.AcceptanceStatus
import app.acceptance.toAcceptanceStatus
import app.cancellation.LoginUI
import app.dispatch.BaseViewModel
import app.startup.SendMetaDataParams
import app.startup.SendMetaDataUseCase
import app.startup.SplashStartupUseCase
import app.startup.UpdateState
import app.startup.normalizeVersion
import app.user.CheckAppSignatureUseCase
import app.user.UserLoader
import app.user.SignatureParams
import app.vehicle.GetCarVehicles
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.privacypolicy.PrivacyPolicyStatus
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.termsandconditions.TermsAndConditionsStatus
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import app.checkout.AuthTokenState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import realtimestatus.DisconnectUseCase
import realtimestatus.GetWebSocketStateUseCase

class SplashViewModel(
        private val getSplashStateUseCase: SplashStartupUseCase,
        private val getRemoteUserUseCase: UserLoader,
        private val validateAppPackageUseCase: CheckAppSignatureUseCase,
        private val sendMetaDataAndAnalyticsUseCase: SendMetaDataUseCase,
        private val getUserVehiclesUseCase: GetCarVehicles,
        private val getCurrentWSConnectionStateUseCase: GetWebSocketStateUseCase,
        private val forceReconnectWSUseCase: DisconnectUseCase
) : BaseViewModel() {

    private val mutableSplashState = MutableLiveData<UpdateState>()
    val splashState: LiveData<UpdateState> = mutableSplashState

    private val mutableUser = MutableLiveData<User>()
    val user: LiveData<User> = mutableUser

    private val mutablePrivacyPolicyStatus = MutableLiveData<AcceptanceState>()
    val privacyPolicyStatus = mutablePrivacyPolicyStatus as LiveData<AcceptanceState>

    private val mutableTermsAndConditionsStatus = MutableLiveData<AcceptanceStatus>()
    val termsAndConditionsStatus = mutableTermsAndConditionsStatus as LiveData<AcceptanceStatus>

    private val mutableIsAppValid = MutableLiveData<Boolean>()
    val isAppValid = mutableIsAppValid as LiveData<Boolean>

    private val mutableShowDialog = MutableLiveData<Pair<Boolean, LoginUI>>()
    val showDialog = mutableShowDialog as LiveData<Pair<Boolean, LoginUI>>

    fun loadUserVehicles(loginUI: LoginUI) {
        // The vehicle fetch runs on the io scheduler and its result is delivered on the main
        // thread.
        getUserVehiclesUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            emitEmptyListDialog(loginUI, it)
                        },
                        {
                            retryUserVehiclesOnFailure(loginUI, it)
                        }
                )
                .addTo(disposables)
    }

    private fun emitEmptyListDialog(loginUI: LoginUI, it: List<CarVehicleDetails>) {
        // Posts true when at least one vehicle exists and false for an empty list, paired with the
        // caller's loginUI; e.g. two vehicles give (true, loginUI).
        mutableShowDialog.postValue((it.isEmpty()).not() to loginUI)
    }

    private fun retryUserVehiclesOnFailure(loginUI: LoginUI, it: Throwable) {
        // Retries with the same loginUI, so a later success still posts the dialog for the same
        // login UI.
        handleFailure(it) { loadUserVehicles(loginUI) }
    }

    private fun sendMetadataForUser(it: Pair<UpdateState, CountryCity?>): Single<Pair<UpdateState, CountryCity?>> {
        // Reads the user stored by loadRemoteUser; this decides whether metadata is sent at all.
        val user = mutableUser.value

        // if user is null proceed from here
        if(user == null){
            return Single.just(it)
        }

        // otherwise, send the user's metadata first
        return sendMetaDataAndAnalyticsUseCase(
                SendMetaDataParams(user, it.second?.countryIsoCode?.toUpperCase(Locale.US))
        )
                .toSingleDefault(it)
                .onErrorResumeNext(Single.just(it))

    }

    private fun logCrash(it: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    private fun postSplashState(it: Pair<UpdateState, CountryCity?>) {
        // Only the UpdateState is published; the CountryCity is used solely for the metadata call.
        mutableSplashState.setValue(it.first)
    }

    private fun handleSplashStateError(it: Throwable) {
        handleFailure(it) { loadSplashState() }
    }

    fun loadSplashState() {
        // The version string is fixed here and normalized before being passed to the startup use
        // case.
        val appVersion = normalizeVersion("6.3.4")

        getSplashStateUseCase
                .load(appVersion)
                .flatMap { sendMetadataForUser(it) }
                .doOnError {
                    // Placed after flatMap, so load failures are recorded in Crashlytics before
                    // reaching handleSplashStateError; metadata failures have already been
                    // absorbed upstream.
                    logCrash(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            postSplashState(it)
                        },
                        {
                            handleSplashStateError(it)
                        }
                )
                .addTo(disposables)
    }

    private fun reconnectIfConnected(it: RealTimeWebSocketState): CompletableSource =
            if (it is RealTimeWebSocketState.Connected) forceReconnectWSUseCase.execute(
                    Unit
            ) else Completable.complete()

    private fun postUser(it: User) {
        mutableUser.setValue(it)
    }

    private fun handleUserError(it: Throwable) {
        handleFailure(it) { loadRemoteUser() }
    }

    fun loadRemoteUser() {
        // The steps run strictly in order: token refresh, WebSocket state read and reconnect, then
        // the user fetch. A failure in any step skips the rest and goes to handleUserError.
        config.refreshToken(AuthTokenState(false))
                .andThen(getCurrentWSConnectionStateUseCase.execute(Unit))
                .flatMapCompletable {
                    reconnectIfConnected(it)
                }
                .andThen(getRemoteUserUseCase.load(Unit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            postUser(it)
                        },
                        {
                            handleUserError(it)
                        }
                )
                .addTo(disposables)
    }

    fun updatePolicyStatuses(hasPrivacyPolicyBeenAccepted: Boolean, isTNCAccepted: Boolean) {
        // Wraps each flag in its domain status object and maps its accepted value to the UI enums;
        // setValue means this must be called on the main thread.
        mutableTermsAndConditionsStatus.setValue(
                TermsAndConditionsStatus(isTNCAccepted).accepted.toAcceptanceStatus()
        )

        mutablePrivacyPolicyStatus.setValue(
                PrivacyPolicyStatus(hasPrivacyPolicyBeenAccepted).accepted.toAcceptanceState()
        )
    }

    fun acceptPrivacyPolicy() {
        // Marks the policy accepted locally without any use case call.
        mutablePrivacyPolicyStatus.setValue(AcceptanceState.ACCEPTED)
    }

    fun acceptTerms(){
        mutableTermsAndConditionsStatus.setValue(AcceptanceStatus.ACCEPTED)
    }

    fun validateAppPackage(key: String) {
        // The signature is only checked for release builds
        if("release" != "release") {
            mutableIsAppValid.postValue(true)
            return
        }

        // Completion marks the app valid, and a different-signature failure marks it invalid. Any
        // other error goes to handleFailure with a retry using the same key.
        validateAppPackageUseCase.buildUseCaseCompletable(SignatureParams(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            postAppValid()
                        },
                        {
                            handleSignatureError(key, it)
                        }
                )
                .addTo(disposables)
    }

    private fun postAppValid() {
        mutableIsAppValid.postValue(true)
    }

    private fun handleSignatureError(key: String, it: Throwable) {
        if (it is Failure.AppHasDifferentSignature) {
            mutableIsAppValid.postValue(false)
        } else {
            handleFailure(it) { validateAppPackage(key) }
        }
    }
}
