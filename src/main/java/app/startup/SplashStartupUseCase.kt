/*
 * Runs the splash start-up sequence and reduces it to an update state plus the detected country
 * and city. It gets a location, uses it to request splash init, and derives the state from the
 * returned version status. Every failure is sent to analytics first. Known Failure types then
 * become fixed states with a null country; any other error still propagates.
 */
package app.startup

import analytics.CompositeAnalytics
import analytics4.SplashEvents
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.SplashInit
import io.reactivex.Single
import usecase.LocationUseCase

class SplashStartupUseCase(
    private val getLocationRefreshesUseCase: LocationUseCase,
    private val getSplashInitUseCase: SplashInitUseCase,
    private val analyticsService: CompositeAnalytics,
) {

    /**
     * doOnError runs before onErrorResumeNext, so failures that are later turned into a state are
     * still tracked.
     */
    fun load(params: String): Single<Pair<UpdateState, CountryCity?>> {
        return getLocationRefreshesUseCase.getLocation(Unit)
            .flatMap { location ->
                getSplashInitUseCase.execute(
                    GetSplashInitParams(
                        latitude = location.latitude,
                        longitude = location.longitude,
                    ),
                )
            }
            .flatMap(this::checkVersion)
            .doOnError(this::trackError)
            .onErrorResumeNext { failure ->
                when (failure) {
                    is Failure.NotSupportedCountry -> Single.just(UpdateState.Checking to null)
                    is Failure.ForceUpdate -> Single.just(UpdateState.Update(failure.checkVersion) to null)
                    is Failure.GpsDetectError -> Single.just(UpdateState.Failed to null)
                    is Failure.BlockedUser -> Single.just(UpdateState.NotRequired to null)
                    is Failure.NotSupportedDriver -> Single.just(UpdateState.Finished to null)
                    is Failure.Jailbroken -> Single.just(UpdateState.Unavailable to null)
                    else -> Single.error(failure)
                }
            }
    }

    private fun checkVersion(splashInit: SplashInit): Single<Pair<UpdateState, CountryCity?>> {
        val version = splashInit.version

        return Single.fromCallable {
            // Suggested and forced updates both give Update carrying the version, and DO_NOTHING
            // gives Available.
            val updateState = when (version.status) {
                CheckVersion.CheckVersionStatus.SUGGEST,
                CheckVersion.CheckVersionStatus.FORCE,
                -> UpdateState.Update(version)
                CheckVersion.CheckVersionStatus.DO_NOTHING -> UpdateState.Available
            }
            // A country and city is only paired on this success path; every recovered failure
            // pairs null.
            Pair(updateState, splashInit.countryCity)
        }
    }

    private fun trackError(error: Throwable) {
        // Timeouts are reported as their own event, and every other error goes to the generic
        // error event with the throwable attached.
        if (error is Failure.Timeout) {
            analyticsService.trackEvent(SplashEvents.splashScreenTimeout())
        }
        else {
            analyticsService.trackEvent(SplashEvents.splashScreenError(error))
        }
    }
}
