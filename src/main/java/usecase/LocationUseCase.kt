package usecase

import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.location.SbLocation
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import location.LocationUpdates
import logging.AppLogger
import playservices.PlayServicesChecker

class LocationUseCase(
        private val checkGooglePlayServices: PlayServicesChecker,
        private val configurationRepository: ConfigurationRepository2,
        private val locationProvider: LocationUpdates,
        private val locationProviderLegacy: LocationUpdates
) {

    /**
     * Emits one location. The Play Services check runs first, then configuration is read, then a
     * single update is taken.
     */
    fun getLocation(params: Unit): Single<SbLocation> =
            checkGooglePlayServices.checkAvailability(Unit).flatMap {
                configurationRepository.getConfiguration().map {
                    it.locationUpdatesInterval to it.isNetworkGps
                }.onErrorReturn {
                    5000L to false
                }
            }.flatMap { (intervalGps, networkGps) ->
                when (networkGps) {
                    true -> locationProvider.observeLocations(intervalTime = intervalGps, singleLocation = true)
                    false -> locationProviderLegacy.observeLocations(intervalTime = intervalGps, singleLocation = true)
                }.map {
                    AppLogger.log("TEST_LOCATION USE_CASE GET_LOCATION SUCCESS ${it.mostAccuracyLocation}")
                    it.mostAccuracyLocation
                }.doOnError {
                    AppLogger.log("TEST_LOCATION USE_CASE GET_LOCATION ERROR ${it.message}")
                }.singleOrError()
            }.subscribeOn(Schedulers.newThread())
}
