package sos.usecase

import app.configuration2.ConfigurationRepository2
import app.orders2.OrderRepository

import com.gartara.domain.entity.location.SbLocation

import io.reactivex.Single

import realtimestatus.ObserveRealTimeStatusUseCase

import usecase.LocationUseCase

class GetCityForLocationUseCase(
        private val orderRepository: OrderRepository,
        private val configurationRepository: ConfigurationRepository2,
        private val getLocationRefreshesUseCase: LocationUseCase,
        private val getCurrentServiceUseCase: ObserveRealTimeStatusUseCase
) {
    fun getCityForCurrentLocation(params: Unit): Single<String> {
        // The city name comes from configuration, not from the location; the location only goes
        // into the SOS.
        return getLocationRefreshesUseCase.getLocation(params).flatMap { location ->
            configurationRepository.getCountryCity().map { it.cityName }
                    .flatMap { sendServiceLocation(location, it) }
        }
    }

    private fun sendServiceLocation(location: SbLocation, cityName: String): Single<String> {
        // Only the first real-time status is used; if that stream completes without emitting,
        // firstOrError fails the Single.
        val currentService = getCurrentServiceUseCase.execute(Unit).firstOrError().flatMap {
            // With no current service, the SOS carries an empty trip id.
            val serviceId = it.currentService?.tripId ?: ""
            orderRepository.createSos(serviceId, location.latitude, location.longitude, cityName)
        }
        return currentService
    }
}
