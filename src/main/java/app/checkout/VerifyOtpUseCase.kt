/*
 * Checks the SMS code with the backend and returns the verified account inside its code wrapper.
 * After a successful check it starts a separate update that clears the account mode flag and saves
 * the user. It then classifies the account as new, returning or unapproved to pick the login
 * analytics event. Verification failures are reported as timeout or generic error events and
 * passed on to the caller.
 */
package app.checkout

import analytics.CompositeAnalytics
import analytics4.LoginAnalyticsEvents
import app.analytics.PhoneVerification
import auth2.AuthRepository
import com.gartara.domain.entity.base.DomainObjectWithCode
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.Account
import io.reactivex.Single
import user.repository.UserRepository

class VerifyOtpUseCase(
    private val loginRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val analyticsService: CompositeAnalytics
) {
    /**
     * The user update is subscribed independently with empty handlers. The returned Single
     * therefore emits code right away, without waiting for the update and unaffected by its
     * errors.
     */
    fun verifyOtp(params: SmsVerificationParams): Single<DomainObjectWithCode<Account>> {
        return loginRepository.verifyOtp(
            smsCode = params.smsCode,
            countryCode = params.countryCodeNumber,
            phoneNumber = params.phoneNumber,
            vehicleType = params.vehicleType)
            .flatMap { code ->
                userRepository.updateAccountMode(code.domainObject, false).flatMap { newUser ->
                    userRepository.updateUser(newUser)
                }.subscribe({ }, { })

                Single.just(code)
            }
            .doOnSuccess { code ->
                code.let { routeByUserStatus(params, resolveUserStatus(it)) }
            }
            .doOnError { throwable ->
                reportFetchError(params, throwable)
            }
    }

    private fun reportFetchError(
        params: SmsVerificationParams, throwable: Throwable
    ) {
        when (throwable) {
            is Failure.Timeout -> {
                analyticsService.trackEvent(
                    LoginAnalyticsEvents.loginSendPhoneNumberVerificationTimeout(
                        PhoneVerification(params), ""))
            }
            else -> {
                analyticsService.trackEvent(
                    LoginAnalyticsEvents.loginSendPhoneNumberVerificationError(
                        PhoneVerification(params), verificationCode = "", throwable = throwable))
            }
        }

    }

    fun resolveUserStatus(response: DomainObjectWithCode<Account>): UserStatus {
        return when {
            // Checked first, so an unapproved account counts as UNAPPROVED_USER even when it has a
            // first name.
            response.domainObject.status == "unapproved" -> {
                UserStatus.UNAPPROVED_USER
            }
            // A null individual, a null first name or a first name of only spaces makes
            // isNullOrBlank true, giving NEW_USER. For example, status "active" with firstName "A"
            // gives OLD_USER.
            !response.domainObject.individual?.firstName.isNullOrBlank() -> UserStatus.OLD_USER

            else -> UserStatus.NEW_USER
        }
    }

    /**
     * NEW_USER and UNAPPROVED_USER share the new-account event. onLogin is called before the event
     * is tracked.
     */
    private fun routeByUserStatus(params: SmsVerificationParams,
                                  userStatus: UserStatus) {
        val event = when (userStatus) {
            UserStatus.OLD_USER -> LoginAnalyticsEvents.loginSendPhoneNumberVerification(
                PhoneVerification(params), "")
            UserStatus.NEW_USER -> LoginAnalyticsEvents.newAccountSendPhoneNumberVerification(
                PhoneVerification(params), "")
            UserStatus.UNAPPROVED_USER -> LoginAnalyticsEvents.newAccountSendPhoneNumberVerification(
                PhoneVerification(params), "")
        }
        analyticsService.onLogin()
        analyticsService.trackEvent(event)
    }
}
