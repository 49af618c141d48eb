/*
 * Switches driver mode through the repository, passing the Boolean as the online flag. On failure
 * it logs an analytics event that pairs the flag and the error with the supported vehicle type.
 * The original error still reaches the caller.
 */
package usecase

import analytics.CompositeAnalytics
import analytics4.DriverAnalyticsEvents
import com.gartara.domain.entity.user.User
import io.reactivex.Single
import user.repository.UserRepository
import vehicletype.GetSupportedVehicleTypeUseCase

class UserUseCase(private val userRepository: UserRepository,
                  private val analyticsService: CompositeAnalytics,
                  private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase) {

    fun getUser(params: Boolean): Single<User> {
        // doOnError does not consume the error; the side effect runs and the Single still fails.
        return userRepository.switchDriverMode(params).doOnError {
            logUserError(params, it)
        }
    }

    private fun logUserError(online: Boolean, throwable: Throwable) {
        // Fire-and-forget: the Disposable is dropped, and a failed vehicle type lookup is ignored.
        getSupportedVehicleTypeUseCase.execute(Unit)
                .map {
                    // map is used only for its side effect; the event carries the online flag, the
                    // looked-up vehicle type and the original throwable.
                    analyticsService.trackEvent(DriverAnalyticsEvents.driverStatusFailure(online, it, throwable))
                }
                .subscribe({}, {})
    }
}
