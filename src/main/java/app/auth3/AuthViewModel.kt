/*
 * Runs the phone sign-in flow and exposes each outcome as its own LiveData for the screen to
 * observe. register asks loginUseCase to send an OTP, verifyPhone submits the SMS code and
 * publishes either the resolved account or a customer-only signal, and signIn refreshes the token
 * before reporting success. loadVehicles reports whether the user has any vehicles, and the
 * consent methods hold privacy and terms acceptance. Every request switches loading on when
 * subscribed and off when it ends, and sends errors to handleFailure with a block to run. Each
 * subscription is added to disposables.
 */
package app.auth3

import acceptance.AcceptanceState
import acceptance.toAcceptanceState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.acceptance.AcceptanceStatus
import app.acceptance.toAcceptanceStatus
import app.cancellation.LoginUI
import app.checkout.AuthTokenState
import app.checkout.LoginUseCase
import app.checkout.LogoutReason
import app.checkout.OtpProvider
import app.checkout.OtpRequestParams
import app.checkout.SmsVerificationParams
import app.checkout.UserStatus
import app.checkout.VerifyOtpUseCase
import app.dispatch.BaseViewModel
import app.vehicle.GetCarVehicles
import com.gartara.domain.entity.base.DomainObjectWithCode
import com.gartara.domain.entity.privacypolicy.PrivacyPolicyStatus
import com.gartara.domain.entity.termsandconditions.TermsAndConditionsStatus
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AuthViewModel(
    private val loginUseCase: LoginUseCase,
    private val verifyPhoneUseCase: VerifyOtpUseCase,
    private val getUserVehiclesUseCase: GetCarVehicles
) : BaseViewModel() {
    /**
     * Written only by onAccountFetched, pairing the status resolved by verifyPhoneUseCase with the
     * fetched account.
     */
    private val accountResult = MutableLiveData<Pair<UserStatus, Account>>()
    val accountLive: LiveData<Pair<UserStatus, Account>> = accountResult

    /**
     * Emitted in place of accountResult when the verified account's type marks an individual
     * customer.
     */
    private val customerOnlySignal = MutableLiveData<Unit>()
    val customerOnlyLive: LiveData<Unit> = customerOnlySignal

    private val navigationSignal = MutableLiveData<Unit>()
    val navigationSignalLive: LiveData<Unit> = navigationSignal

    /**
     * Carries back the UserStatus given to signIn once the token refresh has completed.
     */
    private val loginSuccess = MutableLiveData<UserStatus>()
    val loginSuccessLive: LiveData<UserStatus> = loginSuccess

    private val privacyPolicyStatus = MutableLiveData<AcceptanceState>()
    val privacyPolicyLive: LiveData<AcceptanceState> = privacyPolicyStatus

    private val termsStatus = MutableLiveData<AcceptanceStatus>()
    val termsLive: LiveData<AcceptanceStatus> = termsStatus

    /**
     * The flag is true when the user has at least one vehicle, and loginUI is passed through
     * unchanged so the observer knows which flow asked.
     */
    private val accountVerification = MutableLiveData<Pair<Boolean, LoginUI>>()
    val accountVerificationLive: LiveData<Pair<Boolean, LoginUI>> = accountVerification

    fun loadVehicles(loginUI: LoginUI) {
        // On failure, handleFailure receives a block that repeats this same call with the same
        // loginUI.
        getUserVehiclesUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onVehiclesLoaded(loginUI, it) }, { onVehiclesLoadFailed(loginUI, it) })
            .addTo(disposables)
    }

    private fun onVehiclesLoaded(loginUI: LoginUI, list: List<*>) {
        // An empty list posts (false, loginUI), and any element posts (true, loginUI).
        accountVerification.postValue(list.isNotEmpty() to loginUI)
    }

    private fun onVehiclesLoadFailed(loginUI: LoginUI, ex: Throwable) {
        handleFailure(ex) { loadVehicles(loginUI) }
    }

    /**
     * The unused Disposable parameter lets this method serve directly as the doOnSubscribe
     * consumer.
     */
    private fun showLoadingForLogin(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingForLogin() {
        setLoading(false)
    }

    private fun onLoginSucceeded(userStatus: UserStatus) {
        loginSuccess.value = userStatus
    }

    private fun onLoginFailed(ex: Throwable) {
        // Unlike the other failure handlers, the block here logs out instead of retrying, with a
        // reason built from "Auth Failed: " plus the exception message and this class's simple
        // name.
        handleFailure(ex) {
            logout(
                reason = LogoutReason.AutoLogoutReason(
                    "Auth Failed: " + ex.message,
                    javaClass.simpleName
                )
            )
        }
    }


    /**register-begin*/
    private fun showLoadingForRegister(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingForRegister() {
        setLoading(false)
    }

    private fun onRegisterSucceeded() {
    }

    private fun onRegisterFailed(
        countryCodeNumber: String,
        countryISOCode: String,
        phoneNumber: String,
        vehicleType: VehicleType,
        otpProvider: OtpProvider,
        ex: Throwable
    ) {
        // The block captures all five arguments, so a retry sends the same phone number, vehicle
        // type and OTP provider again.
        handleFailure(ex) {
            register(
                countryCodeNumber,
                countryISOCode,
                phoneNumber,
                vehicleType,
                otpProvider
            )
        }
    }

    fun register(
        countryCodeNumber: String,
        countryISOCode: String,
        phoneNumber: String,
        vehicleType: VehicleType,
        otpProvider: OtpProvider
    ) {
        val params = OtpRequestParams(
            countryISOCode = countryISOCode,
            countryCodeNumber = countryCodeNumber,
            phoneNumber = phoneNumber,
            vehicleType = vehicleType,
            otpProvider = otpProvider
        )
        // doAfterTerminate runs after both success and error, so loading is always switched back
        // off.
        loginUseCase.login(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::showLoadingForRegister)
            .doAfterTerminate(this::hideLoadingForRegister)
            .subscribe(
                this::onRegisterSucceeded,
                { ex ->
                    onRegisterFailed(
                        countryCodeNumber,
                        countryISOCode,
                        phoneNumber,
                        vehicleType,
                        otpProvider,
                        ex
                    )
                }
            )
            .addTo(disposables)
    }

    fun acceptPrivacyPolicy() {
        // This is set with value rather than postValue, so it must be called on the main thread.
        privacyPolicyStatus.value = AcceptanceState.ACCEPTED
    }

    fun acceptTerms() {
        termsStatus.value = AcceptanceStatus.ACCEPTED
    }


    /**verify-phone-begin*/
    fun verifyPhone(
        countryCodeNumber: String,
        countryISOCode: String,
        phoneNumber: String,
        smsCode: String,
        vehicleType: VehicleType
    ) {
        val params = SmsVerificationParams(
            countryISOCode = countryISOCode,
            countryCodeNumber = countryCodeNumber,
            phoneNumber = phoneNumber,
            smsCode = smsCode,
            vehicleType = vehicleType
        )
        // Follows the same pattern as register: success goes to onAccountFetched, and a retry
        // resends the same SMS code.
        verifyPhoneUseCase.verifyOtp(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::showLoadingForPhone)
            .doAfterTerminate(this::hideLoadingForPhone)
            .subscribe(
                this::onAccountFetched,
                { ex ->
                    onVerifyPhoneFailed(
                        countryCodeNumber,
                        countryISOCode,
                        phoneNumber,
                        smsCode,
                        vehicleType,
                        ex
                    )
                }
            )
            .addTo(disposables)
    }

    private fun showLoadingForPhone(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingForPhone() {
        setLoading(false)
    }

    private fun onAccountFetched(code: DomainObjectWithCode<Account>) {
        val account = code.domainObject as Account
        val type = account.type
        // Accounts of individual customers are only signalled, not resolved
        if (!type.isNullOrEmpty() && type.contains("individual.customer")) {
            customerOnlySignal.postValue(Unit)
        } else {
            // The status is derived from the whole coded result, not from the account alone.
            val resolution = verifyPhoneUseCase.resolveUserStatus(code)
            accountResult.value = Pair(resolution, account)
        }
    }

    private fun onVerifyPhoneFailed(
        countryCodeNumber: String,
        countryISOCode: String,
        phoneNumber: String,
        smsCode: String,
        vehicleType: VehicleType,
        ex: Throwable
    ) {
        handleFailure(ex) {
            verifyPhone(
                countryCodeNumber,
                countryISOCode,
                phoneNumber,
                smsCode,
                vehicleType
            )
        }
    }

    fun updateConsentStatuses(privacyAccepted: Boolean, termsAccepted: Boolean) {
        // Each boolean is wrapped in its domain status and then mapped. Terms and privacy map to
        // different UI types, and both overwrite any earlier acceptTerms or acceptPrivacyPolicy
        // value.
        termsStatus.value = TermsAndConditionsStatus(termsAccepted).accepted.toAcceptanceStatus()
        privacyPolicyStatus.value = PrivacyPolicyStatus(privacyAccepted).accepted.toAcceptanceState()
    }

    /**sign-in-begin*/
    fun signIn(userStatus: UserStatus) {
        // Work runs on the io scheduler and results arrive on the main thread. The userStatus
        // argument is kept in the success lambda and emitted unchanged after the refresh.
        config
            .refreshToken(AuthTokenState(isAccessTokenUnAuthorized = false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::showLoadingForLogin)
            .doAfterTerminate(this::hideLoadingForLogin)
            .subscribe({ onLoginSucceeded(userStatus) }, this::onLoginFailed)
            .addTo(disposables)
    }

}
