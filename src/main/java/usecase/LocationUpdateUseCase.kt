/*
 * Streams device locations without end. It reads the update interval and the network-GPS flag from
 * configuration, uses the flag to choose between two LocationUpdates providers, and maps each
 * update to its most accurate location. All work is subscribed on a new thread.
 */
package usecase

import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.location.SbLocation
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import location.LocationUpdates
import logging.AppLogger

class LocationUpdateUseCase(private val locationProvider: LocationUpdates,
                            private val locationProviderLegacy: LocationUpdates,
                            private val configurationRepository: ConfigurationRepository2) {

    fun updateLocation(params: Unit): Observable<SbLocation> =
            configurationRepository.getConfiguration().map {
                it.locationUpdatesInterval to it.isNetworkGps
            }.onErrorReturn {
                // Any configuration error falls back here: (5000L, false) selects the legacy
                // provider with a 5000 interval.
                5000L to false
            }.flatMapObservable { (intervalGps, networkGps) ->
                when (networkGps) {
                    true -> locationProvider.observeLocations(intervalTime = intervalGps, singleLocation = false)
                    false -> locationProviderLegacy.observeLocations(intervalTime = intervalGps, singleLocation = false)
                }
            }.map {
                AppLogger.log("TEST_LOCATION USE_CASE UPDATE_LOCATION SUCCESS ${it.mostAccuracyLocation}")
                // A null most-accurate location throws NullPointerException here, ending the
                // stream with an error.
                it.mostAccuracyLocation!!
            }.doOnError {
                AppLogger.log("TEST_LOCATION USE_CASE UPDATE_LOCATION ERROR ${it.message}")
            }.subscribeOn(Schedulers.newThread())
}
