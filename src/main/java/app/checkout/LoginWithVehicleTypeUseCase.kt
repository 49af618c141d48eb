/*
 * Finishes registering a new account. It reads the stored supported vehicle type and completes
 * registration with the user's names, country and that type. It then clears the account mode flag
 * and saves the user. Each step is a Single chained with flatMap, so a later step starts only when
 * the earlier one succeeds, and ignoreElement drops the final user value. Analytics follow the
 * same pattern as LoginUseCase: one event on completion, or a timeout or error event, without
 * swallowing the error.
 */
package app.checkout

import analytics.CompositeAnalytics
import analytics4.LoginAnalyticsEvents
import app.analytics.PhoneVerification
import app.analytics.UserNameData
import auth2.AuthRepository
import com.gartara.domain.entity.base.Failure
import country.findCountry
import io.reactivex.Completable
import user.repository.UserRepository
import vehicletype.GetSupportedVehicleTypeUseCase

/**
 * Login with supported [VehicleType]
 */
class LoginWithVehicleTypeUseCase(
    private val loginRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val analyticsService: CompositeAnalytics,
    private val vehicleType: GetSupportedVehicleTypeUseCase
) {
    /**
     * city is derived rather than passed in: countryISOCode is looked up with findCountry, and
     * that country's defaultCity is sent with the registration.
     */
    fun login(params: RegisterParams): Completable {
        return vehicleType.execute(Unit)
            .flatMap { type ->
                loginRepository.completeRegistration(
                    firstName = params.firstName,
                    lastName = params.lastName,
                    countryCode = params.countryISOCode,
                    city = params.countryISOCode.findCountry().defaultCity,
                    vehicleType = type)
            }
            .flatMap { user ->
                userRepository.updateAccountMode(user, false)
            }.flatMap { newUser ->
                userRepository.updateUser(newUser)
            }.ignoreElement()
            .doOnComplete {
                // Runs only after updateUser succeeds. A failure in any earlier step reports
                // through reportLoginError instead.
                reportLoginSuccess(params)
            }.doOnError { throwable ->
                reportLoginError(params, throwable)
            }
    }

    private fun reportLoginSuccess(params: RegisterParams) {
        analyticsService.trackEvent(LoginAnalyticsEvents.newAccountRideData(
            PhoneVerification(params), UserNameData(params)))
    }

    /**
     * Errors from the type lookup, registration, account mode update or user save all land here;
     * only Failure.Timeout is split out.
     */
    private fun reportLoginError(params: RegisterParams, throwable: Throwable) {
        when (throwable) {
            is Failure.Timeout -> {
                analyticsService.trackEvent(
                    LoginAnalyticsEvents.newAccountRideDataTimeout(
                        PhoneVerification(params), UserNameData(params)))
            }
            else -> {
                analyticsService.trackEvent(
                    LoginAnalyticsEvents.newAccountRideDataError(
                        PhoneVerification(params), UserNameData(params), throwable))
            }
        }
    }

}
