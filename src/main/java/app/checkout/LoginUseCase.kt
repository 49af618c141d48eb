/*
 * Requests a one-time password for a phone number, then records the chosen vehicle type, all as
 * one Completable. The two steps run in order through andThen. Analytics events are emitted as
 * side effects at the end: one on success, or a timeout or error event for a failure. Callers
 * still receive any error, since doOnError only observes it.
 */
package app.checkout

import analytics.CompositeAnalytics
import analytics4.LoginAnalyticsEvents
import app.analytics.PhoneVerification
import auth2.AuthRepository
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import vehicletype.SetSupportedVehicleTypeUseCase

/**
 * Responsible for requesting an otp for user
 */
class LoginUseCase(
    private val loginRepository: AuthRepository,
    private val analyticsService: CompositeAnalytics,
    private val setSupportedVehicleTypeUseCase: SetSupportedVehicleTypeUseCase
) {
    /**
     * The vehicle type is saved only after requestOtp completes. If that request fails, the save
     * is never subscribed and nothing is stored.
     */
    fun login(params: OtpRequestParams): Completable {
        // For OtpProvider.DEFAULT the key is null, so the repository gets no provider name.
        return loginRepository.requestOtp(params.countryCodeNumber, params.phoneNumber,
            params.otpProvider.key)
            .andThen(setSupportedVehicleTypeUseCase.execute(
                SetSupportedVehicleTypeUseCase.Parameters(
                    vehicleType = params.vehicleType)))

            .doOnComplete { reportLoginSuccess(params) }
            .doOnError { throwable ->
                reportLoginError(params, throwable)
            }

    }

    private fun reportLoginSuccess(params: OtpRequestParams) {
        analyticsService.trackEvent(LoginAnalyticsEvents.loginRidePhoneNumber(
            PhoneVerification(params)))
    }

    /**
     * Failure.Timeout gets its own event. Any other throwable, from either the OTP request or the
     * vehicle type save, goes to the generic error event with the throwable attached.
     */
    private fun reportLoginError(params: OtpRequestParams, throwable: Throwable) {
        when (throwable) {
            is Failure.Timeout -> {
                analyticsService.trackEvent(LoginAnalyticsEvents.loginRidePhoneNumberTimeout(
                    PhoneVerification(params)))
            }
            else -> {
                analyticsService.trackEvent(
                    LoginAnalyticsEvents.loginRidePhoneNumberError(
                        PhoneVerification(params), throwable))
            }
        }

    }
}
